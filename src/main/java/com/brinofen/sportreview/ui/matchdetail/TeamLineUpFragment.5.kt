package com.brinofen.sportreview.ui.matchdetail

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.FragmentTeamLineUpBinding
import com.brinofen.sportreview.response.LineUp
import com.brinofen.sportreview.util.DensityUtils

class TeamLineUpFragment : Fragment() {

    private lateinit var _binding: FragmentTeamLineUpBinding
    private var param1: String? = null
    private var param2: String? = null
    private var param3: String? = null
    private var param4: String? = null
    private var param5: String? = null

    //球员位置布局数组
    private val viewList2 = mutableListOf<LinearLayout>()

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @param param3 Parameter 3.
         * @param param4 Parameter 4.
         * @param param5 Parameter 5.
         * @return A new instance of fragment TeamLineUpFragment.
         */
        @JvmStatic
        fun newInstance(param1: String,
                        param2: String = "",
                        param3: String = "",
                        param4: String = "",
                        param5: String = ""): TeamLineUpFragment {
            // Values go into arguments rather than the constructor so they survive fragment
            // recreation. Only the first is required; the others default to an empty string.
            return TeamLineUpFragment().apply {
                arguments = Bundle().apply {
                    putString("match_id", param1)
                    putString("img_zd", param2)
                    putString("img_kd", param3)
                    putString("name_zd", param4)
                    putString("name_kd", param5)
                }
            }
        }
    }

    /**
     * Adds a 24dp square badge centred in the cell. Any type other than 0 uses the away
     * background.
     */
    private fun createNumberText(
        type: Int,
        number: String,
        constraintLayout: ConstraintLayout
    ){
        val numberText = TextView(requireActivity()).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                DensityUtils.dpToPxInt(requireActivity(),24f),
                DensityUtils.dpToPxInt(requireActivity(),24f)
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            id = View.generateViewId()

            if (type == 0) {
                setBackgroundResource(R.drawable.shape_line_up_home_number)
            } else {
                setBackgroundResource(R.drawable.shape_line_up_away_number)
            }

            text = number
            // Single line with ellipsis keeps a long number from overflowing the fixed 24dp box.
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTypeface(null, Typeface.BOLD)
        }
        constraintLayout.addView(numberText)
    }

    /**
     * Shows at most one icon per event type: later events whose type is already in set are
     * skipped, so two goals give one goal icon.
     */
    private fun createEventLayout(events: ArrayList<LineUp.Events>, cst: ConstraintLayout) {

        //如果布局含有进球图标，则有数字，再加一个数字。
        val set = LinkedHashSet<Int>()
        var index = 0

        events.forEach {
            if (set.contains(it.type)) {
                return@forEach
            }
            val icon = ImageFilterView(requireActivity()).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    DensityUtils.dpToPxInt(requireActivity(),10f),
                    DensityUtils.dpToPxInt(requireActivity(),10f)
                )
                roundPercent = 1f
                // Keeps the aspect ratio and crops the centre; roundPercent 1 makes the 10dp icon
                // a circle.
                scaleType = ImageView.ScaleType.CENTER_CROP  // 保持宽高比并裁剪中心
                id = View.generateViewId()

                // Cloned per icon so the set also knows icons added earlier in this call; the
                // clone only sees children already in cst.
                val constraintSet = ConstraintSet().apply {
                    clone(cst)
                }
                // Shadows the event `it` inside this block; outside the apply, `it` is the event
                // again, which displayIcon relies on.
                val it : Int = constraintSet.knownIds.first()

                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToEnd = it
                    startToEnd  = it

                    // On the first icon, cst holds only the number text from createNumberText, so
                    // knownIds has just that one id and the icon lines up with the badge's top.
                    if(index == 0){
                        topToTop = it
                    }else{
                        val last : Int = constraintSet.knownIds.last()
                        topToBottom  = last
                    }
                }

            }

            displayIcon(it.type, icon)

            cst.addView(icon)
            set.add(it.type)


            val timeText = TextView(requireActivity()).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                text = it.time.toString()
                gravity = Gravity.CENTER


                (layoutParams as ConstraintLayout.LayoutParams).apply {

                    leftMargin = DensityUtils.dpToPxInt(requireActivity(),2f)

                    // Centres the time vertically on its icon and places it 2dp to the icon's
                    // right.
                    topToTop = icon.id
                    startToEnd = icon.id
                    bottomToBottom = icon.id
                }
                setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            }

            // Counts icons actually added, so skipped duplicate types don't move later icons down.
            index++
        }
    }


    private fun createZdPlayerLayout2(list: ArrayList<LineUp.ZdLineUps>) {
        viewList2.clear()
        // Keeps the child at index 0 and drops rows from an earlier call. New rows get new ids, so
        // the old rows would otherwise stay in the layout.
        if (_binding.conParent.childCount > 1)
            _binding.conParent.removeViews(1, _binding.conParent.childCount - 1)

        // groupBy keeps keys in order of first appearance, so rows follow the order in which each
        // position first shows up in list.
        val groupedMap = list.groupBy { it.position }

        val p = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // One shared weight-1, zero-width param gives every cell an equal share of its row, e.g. 4
        // players each take a quarter of the width.
        val layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f   // 权重为1，表示按比例分配空间
            )

        for ((key, value) in groupedMap) {
            val lin = LinearLayout(requireActivity()).apply {
                gravity = Gravity.CENTER_VERTICAL
                this.layoutParams = p
                orientation = LinearLayout.HORIZONTAL
                id = View.generateViewId()
            }

            viewList2.add(lin)

            for (i in value) {
                val cst = ConstraintLayout(requireActivity()).apply {
                    id = View.generateViewId()
                }

                // Type 0 picks the home badge drawable; createKdPlayerLayout2 passes 1 for the
                // away one.
                createNumberText(0, i.number, cst)
                if(!i.events.isNullOrEmpty()){
                    createEventLayout(i.events,cst)
                }

                lin.addView(cst,layoutParams)

            }

            _binding.conParent.addView(lin)
        }

        // Cloned only after all rows are added, because a ConstraintSet clone knows only children
        // present at that moment.
        val con = ConstraintSet().apply { clone(_binding.conParent) }

        // Only 4 or 5 rows get vertical constraints. Row 0 sits 24dp above the background's
        // bottom, the last row 24dp below its top, and the middle rows are chained between them.
        // The first group is drawn lowest.
        when (viewList2.size) {
            4 -> {
                con.connect(
                    viewList2[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(requireActivity(),24f)
                )

                //第一 ，y轴，距离，最后一组。
                con.connect(viewList2[1].id, ConstraintSet.TOP, viewList2[2].id, ConstraintSet.BOTTOM, 0)
                con.connect(viewList2[1].id, ConstraintSet.BOTTOM, viewList2[0].id, ConstraintSet.TOP, 0)

                con.connect(viewList2[2].id, ConstraintSet.TOP, viewList2[3].id, ConstraintSet.BOTTOM, 0)
                con.connect(viewList2[2].id, ConstraintSet.BOTTOM, viewList2[1].id, ConstraintSet.TOP, 0)

                con.connect(
                    viewList2[3].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(requireActivity(),24f)
                )
            }

            5 -> {
                con.connect(
                    viewList2[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(requireActivity(),24f)
                )

                con.connect(viewList2[1].id, ConstraintSet.TOP, viewList2[2].id, ConstraintSet.BOTTOM, 0)
                con.connect(viewList2[1].id, ConstraintSet.BOTTOM, viewList2[0].id, ConstraintSet.TOP, 0)

                con.connect(viewList2[2].id, ConstraintSet.TOP, viewList2[3].id, ConstraintSet.BOTTOM, 0)
                con.connect(viewList2[2].id, ConstraintSet.BOTTOM, viewList2[1].id, ConstraintSet.TOP, 0)

                con.connect(viewList2[3].id, ConstraintSet.TOP, viewList2[4].id, ConstraintSet.BOTTOM, 0)
                con.connect(viewList2[3].id, ConstraintSet.BOTTOM, viewList2[2].id, ConstraintSet.TOP, 0)

                con.connect(
                    viewList2[4].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(requireActivity(),24f)
                )
            }
        }

        con.applyTo(_binding.conParent)
    }

    /**
     * Same as createZdPlayerLayout2 but with away badges. Both share viewList2 and conParent, so
     * whichever runs last replaces the other's rows.
     */
    private fun createKdPlayerLayout2(list: ArrayList<LineUp.KdLineUps>) {
        viewList2.clear()
        if (_binding.conParent.childCount > 1)
            _binding.conParent.removeViews(1, _binding.conParent.childCount - 1)

        val groupedMap = list.groupBy { it.position }

        val p = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f   // 权重为1，表示按比例分配空间
        )

        for ((key, value) in groupedMap) {
            val lin = LinearLayout(requireActivity()).apply {
                gravity = Gravity.CENTER_VERTICAL
                this.layoutParams = p
                orientation = LinearLayout.HORIZONTAL
                id = View.generateViewId()
            }

            viewList2.add(lin)

            for (i in value) {
                val cst = ConstraintLayout(requireActivity()).apply {
                    id = View.generateViewId()
                }

                // Type 1 selects the away badge background.
                createNumberText(1, i.number, cst)
                if (!i.events.isNullOrEmpty()) {
                    createEventLayout(i.events, cst)
                }
                lin.addView(cst, layoutParams)
            }

            _binding.conParent.addView(lin)
        }

        val con = ConstraintSet().apply { clone(_binding.conParent) }

        when (viewList2.size) {
            4 -> {
                con.connect(
                    viewList2[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(requireActivity(),24f)
                )

                //第一 ，y轴，距离，最后一组。
                con.connect(viewList2[1].id, ConstraintSet.TOP, viewList2[2].id, ConstraintSet.BOTTOM, 0)
                con.connect(viewList2[1].id, ConstraintSet.BOTTOM, viewList2[0].id, ConstraintSet.TOP, 0)

                con.connect(viewList2[2].id, ConstraintSet.TOP, viewList2[3].id, ConstraintSet.BOTTOM, 0)
                con.connect(viewList2[2].id, ConstraintSet.BOTTOM, viewList2[1].id, ConstraintSet.TOP, 0)

                con.connect(
                    viewList2[3].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(requireActivity(),24f)
                )
            }

            5 -> {
                con.connect(
                    viewList2[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(requireActivity(),24f)
                )

                con.connect(viewList2[1].id, ConstraintSet.TOP, viewList2[2].id, ConstraintSet.BOTTOM, 0)
                con.connect(viewList2[1].id, ConstraintSet.BOTTOM, viewList2[0].id, ConstraintSet.TOP, 0)

                con.connect(viewList2[2].id, ConstraintSet.TOP, viewList2[3].id, ConstraintSet.BOTTOM, 0)
                con.connect(viewList2[2].id, ConstraintSet.BOTTOM, viewList2[1].id, ConstraintSet.TOP, 0)

                con.connect(viewList2[3].id, ConstraintSet.TOP, viewList2[4].id, ConstraintSet.BOTTOM, 0)
                con.connect(viewList2[3].id, ConstraintSet.BOTTOM, viewList2[2].id, ConstraintSet.TOP, 0)

                con.connect(
                    viewList2[4].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(requireActivity(),24f)
                )
            }
        }

        con.applyTo(_binding.conParent)
    }

    /**
     * Matching is on the exact string, so "01" or a padded value falls through to the default.
     */
    private fun getPlayerNameBg(number: String): Int {

        when (number) {
            "1" -> {
                return R.drawable.shape_position_num_1
            }

            "2" -> {
                return R.drawable.shape_position_num_2
            }

            "3" -> {
                return R.drawable.shape_position_num_3
            }

            "4" -> {
                return R.drawable.shape_position_num_4
            }

            "5" -> {
                return R.drawable.shape_position_num_5
            }

            "6" -> {
                return R.drawable.shape_position_num_6
            }

            "7" -> {
                return R.drawable.shape_position_num_7
            }

            "8" -> {
                return R.drawable.shape_position_num_8
            }

            "9" -> {
                return R.drawable.shape_position_num_9
            }

            "10" -> {
                return R.drawable.shape_position_num_10
            }

            "11" -> {
                return R.drawable.shape_position_num_11
            }

            "14" -> {
                return R.drawable.shape_position_num_s
            }

            "17" -> {
                return R.drawable.shape_position_num_s
            }

            "18" -> {
                return R.drawable.shape_position_num_s
            }

            else -> {
                return R.drawable.shape_position_num_element
            }
        }

    }

}
