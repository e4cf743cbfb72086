package com.brinofen.sportreview.ui.matchdetail

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.brinofen.sportreview.R
import com.brinofen.sportreview.adapter.TeamBackupListingAdapter
import com.brinofen.sportreview.databinding.FragmentTeamLineUpBinding
import com.brinofen.sportreview.response.LineUp
import com.brinofen.sportreview.response.TeamBackup
import com.brinofen.sportreview.viewmodel.MatchDetailsViewModel
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brinofen.sportreview.model.PositionPlayer
import kotlinx.coroutines.launch
import androidx.constraintlayout.widget.ConstraintSet
import com.brinofen.sportreview.util.DensityUtils
import android.view.View.generateViewId
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.brinofen.sportreview.sealed.Event
import com.google.gson.Gson

/**
 * Shows one team's line-up as one view per player inside conParent, placed over ivLinUpBg. The
 * rows are chosen by a formation string.
 *
 * Shows one team's lineup on the pitch image ivLinUpBg. It builds one ConstraintLayout cell per
 * player and places the cells with a ConstraintSet picked by the formation string. The arguments
 * decide which team's formation string is used.
 */
class TeamLineUpFragment : Fragment() {
    private val matchDetailsViewModel: MatchDetailsViewModel by activityViewModels()
    private var matchId = ""
    lateinit var teamBackupListingAdapter: TeamBackupListingAdapter
    var zdLineUp: ArrayList<LineUp.ZdLineUps>? = null
    var kdLineUp: ArrayList<LineUp.KdLineUps>? = null
    var zdBitmap: Bitmap? = null
    var kdBitmap: Bitmap? = null
    val homeBackupList: ArrayList<TeamBackup.TeamBackUps> = ArrayList()
    val awayBackupList: ArrayList<TeamBackup.TeamBackUps> = ArrayList()
    val teamBackupList: ArrayList<TeamBackup.TeamBackUps> = ArrayList()
    var lineUpZd = ""
    var lineUpKd = ""
    var imgLogoZd = ""
    private var imgLogoKd = ""
    var nameZd = ""
    private var nameKd = ""
    private val viewList: MutableList<ConstraintLayout> = ArrayList()
    private val viewList2: MutableList<LinearLayout> = ArrayList()

    lateinit var _binding: FragmentTeamLineUpBinding
    var refresh = false
    var selectIndex = 0
    /**
     * Pixel size of one player cell, taken from 41dp by 59dp. It is set in onCreateView and stays
     * 0 until then.
     */
    private var playerWidth = 0

    private var playerHeight = 0

    /**
     * Width of ivLinUpBg after pxToDp, so this value is in dp, not pixels.
     */
    private var bgWidth = 0f

    /**
     * Team index from arguments. It stays 0, the host side, when arguments or the key are missing.
     */
    private var type = 0
    private lateinit var lineUpData: LineUp
    private var param1: String? = null
    private var param2: String? = null
    private var param3: String? = null
    private var param4: String? = null
    private var param5: String? = null

    companion object {
        /**
         * Bundle key for the team index. createLineUp maps 0 to hostFormation and 1 to
         * guestFormation.
         */
        const val TEAM_INDEX_KEY = "teamIndex"

        /**
         * Build the fragment through this factory. The index goes into arguments, which the
         * framework restores when it recreates the fragment; a constructor parameter would not
         * survive that.
         */
        fun newInstance(index: Int) = TeamLineUpFragment().also {
            it.arguments = bundleOf(
                TEAM_INDEX_KEY to index
            )
        }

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument is read as an empty string.
            matchId = it.getString("match_id") ?: ""
            imgLogoZd = it.getString("img_zd") ?: ""
            imgLogoKd = it.getString("img_kd") ?: ""
            nameZd = it.getString("name_zd") ?: ""
            nameKd = it.getString("name_kd") ?: ""
            type = it.getInt(TEAM_INDEX_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTeamLineUpBinding.inflate(inflater, container, false)
        // Cell sizes are given in dp so a player keeps the same physical size across screen
        // densities.
        playerWidth = DensityUtils.dpToPxInt(requireActivity(), 41f)
        playerHeight = DensityUtils.dpToPxInt(requireActivity(), 59f)
        bgWidth = DensityUtils.pxToDp(requireActivity(), _binding.ivLinUpBg.width.toFloat())
        ViewTreeObserver.OnGlobalLayoutListener {
            bgWidth = DensityUtils.pxToDp(requireActivity(), _binding.ivLinUpBg.width.toFloat())
        }

        // The first screen shows the home team, so both logo views start with the home logo.
        Glide.with(requireContext()).load(imgLogoZd).error(R.drawable.default_avatar)
            .into(_binding.imgTeam)
        Glide.with(requireContext()).load(imgLogoZd).error(R.drawable.default_avatar)
            .into(_binding.imgTeamList)

        _binding.txtHost.setOnClickListener {
            // selectIndex is 0 for the home tab and 1 for the away tab. It starts at 0, so tapping
            // the home tab first does nothing until the away tab has been chosen.
            if (selectIndex == 0) {
                return@setOnClickListener
            }
            selectIndex = 0
            _binding.txtHost.setBackgroundResource(R.drawable.shape_white4_radius4)

            _binding.txtHost.backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), R.color.colorGreenMain)
            _binding.txtHost.backgroundTintMode = PorterDuff.Mode.SCREEN

            // Resource 0 removes the other tab's highlighted background, leaving only the selected
            // tab marked.
            _binding.txtAway.setBackgroundResource(0)
            _binding.txtZd.text = nameZd
            _binding.txtZd.setTextColor(resources.getColor(R.color.colorGreenMain))
            _binding.divider.setBackgroundColor(resources.getColor(R.color.colorGreenMain))
            _binding.txtLineUp.text = lineUpZd

            // The player layout is only rebuilt when a lineup exists. Any exception while building
            // it switches to the empty-state view instead of showing a partial pitch.
            if (zdLineUp.isNullOrEmpty().not()) {
                try {
                    createZdPlayerLayout2(zdLineUp!!)
                    _binding.noTeamData.visibility = View.GONE
                    _binding.hasTeamData.visibility = View.VISIBLE
                } catch (e: Exception) {
                    _binding.noTeamData.visibility = View.VISIBLE
                    _binding.hasTeamData.visibility = View.GONE
                }
            }

            Glide.with(requireContext()).load(imgLogoZd).error(R.drawable.default_avatar)
                .into(_binding.imgTeam)

            Glide.with(requireContext()).load(imgLogoZd).error(R.drawable.default_avatar)
                .into(_binding.imgTeamList)

            // The old size is read before clear() so the removal covers every old row. For
            // example, 5 old and 3 new rows means removing positions 0 to 4, then inserting 0 to
            // 2.
            teamBackupListingAdapter.notifyItemRangeRemoved(0, teamBackupList.size)
            teamBackupList.clear()
            teamBackupList.addAll(homeBackupList)
            teamBackupListingAdapter.notifyItemRangeInserted(0, teamBackupList.size)
        }

        _binding.txtAway.setOnClickListener {

            if (selectIndex == 1) {
                return@setOnClickListener
            }
            selectIndex = 1

            _binding.txtAway.setBackgroundResource(R.drawable.shape_white4_radius4)

            _binding.txtAway.backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), R.color.colorOrangeMain)
            _binding.txtAway.backgroundTintMode = PorterDuff.Mode.SCREEN

            _binding.txtHost.setBackgroundResource(0)
            _binding.txtZd.text = nameKd
            _binding.txtZd.setTextColor(resources.getColor(R.color.colorOrangeMain))
            _binding.divider.setBackgroundColor(resources.getColor(R.color.colorOrangeMain))
            _binding.txtLineUp.text = lineUpKd

            if (kdLineUp.isNullOrEmpty().not()) {
                try {
                    createKdPlayerLayout2(kdLineUp!!)
                    _binding.noTeamData.visibility = View.GONE
                    _binding.hasTeamData.visibility = View.VISIBLE
                } catch (e: Exception) {
                    _binding.noTeamData.visibility = View.VISIBLE
                    _binding.hasTeamData.visibility = View.GONE
                }
            }

            Glide.with(requireContext()).load(imgLogoKd).error(R.drawable.default_avatar)
                .into(_binding.imgTeam)

            Glide.with(requireContext()).load(imgLogoKd).error(R.drawable.default_avatar)
                .into(_binding.imgTeamList)

            teamBackupListingAdapter.notifyItemRangeRemoved(0, teamBackupList.size)
            teamBackupList.clear()
            teamBackupList.addAll(awayBackupList)
            teamBackupListingAdapter.notifyItemRangeInserted(0, teamBackupList.size)
        }

        // The click listeners above use this adapter. They can only fire after onCreateView
        // returns, so the lateinit is always set by then.
        teamBackupListingAdapter = TeamBackupListingAdapter(teamBackupList)
        _binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        _binding.recyclerView.adapter = teamBackupListingAdapter

        _binding.txtZd.text = nameZd
        initViewModel()
        var params = HashMap<String, String>()
        params["matchId"] = matchId
        matchDetailsViewModel.teamLineUp(params)

        _binding.refreshLayout.setOnRefreshListener {
            // The spinner is stopped at once rather than when the response arrives. The request is
            // sent again with a new map holding the same matchId.
            _binding.refreshLayout.isRefreshing = false
            refresh = true
            params = HashMap<String, String>()
            params["matchId"] = matchId
            matchDetailsViewModel.teamLineUp(params)
        }
        return _binding.root
    }

    private fun initViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and runs again each
            // time it returns, so observeLineUp restarts on every start and ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeLineUp()
            }
        }
    }

    /**
     * Renders one team's formation onto a 300x380 pitch bitmap. A position of 0 draws the zd rows
     * in green; any other value draws the kd rows in orange.
     */
    fun drawBitmap(team: PositionPlayer.Team, position: Int): Bitmap {
        val textPaint = Paint()
        textPaint.color = resources.getColor(R.color.white, requireContext().theme)
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        val kdPainter = Paint()
        kdPainter.color = resources.getColor(R.color.colorOrangeMain, requireContext().theme)
        kdPainter.style = Paint.Style.FILL
        kdPainter.isAntiAlias = true
        val zdPainter = Paint()
        zdPainter.color = resources.getColor(R.color.colorGreenMain, requireContext().theme)
        zdPainter.style = Paint.Style.FILL
        zdPainter.isAntiAlias = true
        val textColor = Paint()
        textColor.color = Color.WHITE
        textColor.textSize = 12F
        textColor.textAlign = Paint.Align.CENTER
        textColor.isAntiAlias = true

        val drawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.svg_field,
            requireContext().theme
        )

        var bitMapBattleGround = drawable!!.toBitmap()
        // Scaling is done without filtering. The 300 and 380 here must match canvasWith and the
        // initial marginTop, or the layout leaves the bitmap.
        bitMapBattleGround = Bitmap.createScaledBitmap(
            bitMapBattleGround, 300,
            380, false
        )

        // Must equal the scaled bitmap width above.
        val canvasWith = 300
        val battleGround = Canvas(bitMapBattleGround)
        val paint = Paint()
        paint.isAntiAlias = true

        battleGround.drawBitmap(bitMapBattleGround, 0f, 0f, paint)

        var marginTop = 380f
        if(position == 0){
            // Float division, so an empty row list gives Infinity instead of throwing, and no rows
            // are drawn. With 4 rows this gives 95.
            marginTop /= team.zd.size
        }
        else{
            marginTop /= team.kd.size
        }
        // The radius follows the row count: 4 rows give 95 / 6 ≈ 15.8 px, and 5 rows give 76 / 6 ≈
        // 12.7 px.
        val circleRadius = marginTop / 6
        if (position == 0) {
            team.zd.forEachIndexed { indexTeam, zd ->
                var marginLeft = canvasWith.toFloat() / zd.zdLineUpsCount
                val turningLeft = marginLeft / 2

                if (indexTeam == 0)
                    // Only the first row is shifted up. With 4 rows the row centres land at 45,
                    // 115, 185 and 255; with 5 rows they start at 26.
                    marginTop -= 50f

                // Inside this loop, position is the player index in the row and hides the
                // function's position parameter, so team selection cannot be read here.
                for (position in 0 until zd.zdLineUpsCount) {
                    // zdLineUps must hold at least zdLineUpsCount entries, otherwise this index
                    // throws.
                    val name = zd.zdLineUps[position].number
                    val fullName = zd.zdLineUps[position].playerName
                    // split always returns at least one element, so a name without a space is
                    // drawn whole and an empty name draws an empty string.
                    val splitFullName = fullName.split(" ")

                    if (position == 0) {
                        // First player of the row
                        // Draw player circle, number and first name
                        battleGround.drawCircle(
                            turningLeft,
                            marginTop,
                            circleRadius + 1,
                            textPaint
                        )
                        // Drawn after the white circle that is 1 px larger, leaving a white ring.
                        // Swapping the two calls would hide the team colour.
                        battleGround.drawCircle(turningLeft, marginTop, circleRadius, zdPainter)
                        // Shifts the baseline down by half the 12 px text size so the number sits
                        // roughly centred in the circle.
                        battleGround.drawText(
                            name,
                            turningLeft,
                            marginTop + textColor.textSize / 2,
                            textColor
                        )
                        // The first word goes 36 px below the centre, under the circle.
                        battleGround.drawText(
                            splitFullName[0],
                            turningLeft,
                            marginTop + textColor.textSize * 3,
                            textColor
                        )
                        /*
                        *  Logic Draw Status Event Goal, Change Player, Red Card etc.
                        *  Status Event position X,Y
                        * */
                        var statusMarginTop =
                            25 //Offset of Y above the player circle, starting at 25

                        var statusMarginLeft =
                            10 //Offset of X right of the player, starting at 10

                        // Null events draw nothing. groupBy keeps first-appearance order, so each
                        // event type is drawn once, in the order it first occurs.
                        zd.zdLineUps[position].events?.let { listEvent ->
                            val uniqueList = listEvent.groupBy { it.type }.map { it.value.first() }
                            for (index in uniqueList.indices) {
                                val eventType = uniqueList[index].type  // List Type Event
                                //Draw Event Goal, Change Player, Red Card etc.
                                battleGround.drawBitmap(
                                    statusEventBitmap(eventType),
                                    statusMarginLeft + turningLeft,// Cord X
                                    marginTop - statusMarginTop, // Cord Y
                                    Paint()
                                )
                                // Icons are 16 px tall and step 18 px down, leaving a 2 px gap.
                                // Relative to the circle centre the first column's top edges are
                                // at -25, -7 and +11.
                                statusMarginTop -= 18

                                // After three events, start a second column
                                if (index == 2) {
                                    // Overrides the decrement above. Icons four to six go in a
                                    // second column at -20, -2 and +16. No further reset follows,
                                    // so a seventh type keeps going down the same column.
                                    statusMarginTop = 20
                                    statusMarginLeft = 30
                                }
                            }
                        }

                        // Each player sits at the centre of its own slot, x = (i + 0.5) * 300 /
                        // count. With 4 players that is 37.5, 112.5, 187.5 and 262.5.
                        marginLeft += turningLeft
                    }
                    else {
                        // Other players of the row
                        // Draw player circle, number and first name
                        battleGround.drawCircle(marginLeft, marginTop, circleRadius + 1, textPaint)
                        battleGround.drawCircle(marginLeft, marginTop, circleRadius, zdPainter)
                        battleGround.drawText(
                            name,
                            marginLeft,
                            marginTop + textColor.textSize / 2,
                            textColor
                        )
                        battleGround.drawText(
                            splitFullName[0],
                            marginLeft,
                            marginTop + textColor.textSize * 3,
                            textColor
                        )

                        /*
                        *  Logic Draw Status Event Goal, Change Player, Red Card etc.
                        *  Status Event position X,Y
                        * */
                        var statusMarginTop =
                            25 //Offset of Y above the player circle, starting at 25
                        var statusMarginLeft =
                            10 //Offset of X right of the player, starting at 10

                        zd.zdLineUps[position].events?.let { listEvent ->
                            val uniqueList = listEvent.groupBy { it.type }.map { it.value.first() }
                            for (index in uniqueList.indices) {
                                val eventType = uniqueList[index].type  // List Type Event
                                //Draw Event Goal, Change Player, Red Card etc.
                                battleGround.drawBitmap(
                                    statusEventBitmap(eventType),
                                    statusMarginLeft + marginLeft,
                                    marginTop - statusMarginTop,
                                    Paint()
                                )
                                statusMarginTop -= 18
                                if (index == 2) {
                                    statusMarginTop = 20
                                    // For players after the first, the second column sits 25 px
                                    // right of the centre; for the first player it sits 30 px
                                    // right.
                                    statusMarginLeft = 25
                                }
                            }
                        }
                        // Moves one whole slot width to the next player's centre.
                        marginLeft += 2 * turningLeft
                    }
                }
                // The row step is a fixed 70 px whatever the row count, so only the first row and
                // the radius depend on team.zd.size.
                marginTop += 70
            }
        }
        else {
            // Same layout as the zd branch, using the kd rows and the orange paint.
            team.kd.forEachIndexed { indexTeam, kd ->
                var marginLeft = canvasWith.toFloat() / kd.kdLineUpsCount
                val turningLeft = marginLeft / 2

                if (indexTeam == 0)
                    marginTop -= 50f

                for (position in 0 until kd.kdLineUpsCount) {
                    val name = kd.kdLineUps[position].number
                    val fullName = kd.kdLineUps[position].playerName
                    val splitFullName = fullName.split(" ")

                    if (position == 0) {
                        // First player of the row
                        // Draw player circle, number and first name
                        battleGround.drawCircle(
                            turningLeft,
                            marginTop,
                            circleRadius + 1,
                            textPaint
                        )
                        battleGround.drawCircle(
                            turningLeft,
                            marginTop,
                            circleRadius,
                            kdPainter
                        )
                        battleGround.drawText(
                            name,
                            turningLeft,
                            marginTop + textColor.textSize / 2,
                            textColor
                        )
                        battleGround.drawText(
                            splitFullName[0],
                            turningLeft,
                            marginTop + textColor.textSize * 3,
                            textColor
                        )
                        /*
                        *  Logic Draw Status Event Goal, Change Player, Red Card etc.
                        *  Status Event position X,Y
                        * */
                        var statusMarginTop =
                            25 //Offset of Y above the player circle, starting at 25
                        var statusMarginLeft =
                            10 //Offset of X right of the player, starting at 10
                        kd.kdLineUps[position].events?.let { listEvent ->
                            val uniqueList = listEvent.groupBy { it.type }.map { it.value.first() }
                            for (index in uniqueList.indices) {
                                val eventType = uniqueList[index].type  // List Type Event
                                //Draw Event Goal, Change Player, Red Card etc.
                                battleGround.drawBitmap(
                                    statusEventBitmap(eventType),
                                    statusMarginLeft + turningLeft,
                                    marginTop - statusMarginTop,
                                    Paint()
                                )
                                statusMarginTop -= 18
                                if (index == 2) {
                                    statusMarginTop = 20
                                    statusMarginLeft = 30
                                }
                            }
                        }
                        marginLeft += turningLeft
                    }
                    else {
                        // Other players of the row
                        // Draw player circle, number and first name
                        battleGround.drawCircle(marginLeft, marginTop, circleRadius + 1, textPaint)
                        battleGround.drawCircle(marginLeft, marginTop, circleRadius, kdPainter)
                        battleGround.drawText(
                            name,
                            marginLeft,
                            marginTop + textColor.textSize / 2,
                            textColor
                        )
                        battleGround.drawText(
                            splitFullName[0],
                            marginLeft,
                            marginTop + textColor.textSize * 3,
                            textColor
                        )
                        /*
                        *  Logic Draw Status Event Goal, Change Player, Red Card etc.
                        *  Status Event position X,Y
                        * */
                        var statusMarginTop =
                            25 //Offset of Y above the player circle, starting at 25
                        var statusMarginLeft =
                            10 //Offset of X right of the player, starting at 10

                        kd.kdLineUps[position].events?.let { listEvent ->
                            val uniqueList = listEvent.groupBy { it.type }.map { it.value.first() }
                            for (index in uniqueList.indices) {
                                val eventType = uniqueList[index].type  // List Type Event
                                //Draw Event Goal, Change Player, Red Card etc.
                                battleGround.drawBitmap(
                                    statusEventBitmap(eventType),
                                    statusMarginLeft + marginLeft,
                                    marginTop - statusMarginTop,
                                    Paint()
                                )
                                statusMarginTop -= 18
                                if (index == 2) {
                                    statusMarginTop = 20
                                    statusMarginLeft = 25
                                }
                            }
                        }
                        marginLeft += 2 * turningLeft
                    }
                }
                marginTop += 70
            }
        }
        return bitMapBattleGround
    }

    //Set Bitmap for Event Goal, Yellow Card, Red Card etc.
    private fun statusEventBitmap(type: Int): Bitmap {
        val drawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.svg_status_event_goal,
            requireContext().theme
        )
        // All five icons are decoded and scaled to 16x16 on every call, whatever the type, and
        // this happens once per drawn event. Each !! throws if its drawable is missing.
        var bitMapstatusEvent = Bitmap.createScaledBitmap(drawable!!.toBitmap(), 16, 16, false)
        var changePlayer = Bitmap.createScaledBitmap(ResourcesCompat.getDrawable(
            resources,
            R.drawable.svg_status_event_change_player,
            requireContext().theme
        )!!.toBitmap(), 16, 16, false)

        var redCard = Bitmap.createScaledBitmap(ResourcesCompat.getDrawable(
            resources,
            R.drawable.svg_status_event_red_card,
            requireContext().theme
        )!!.toBitmap(), 16, 16, false)

        var yellowCard = Bitmap.createScaledBitmap(ResourcesCompat.getDrawable(
            resources,
            R.drawable.svg_status_event_yellow_card,
            requireContext().theme
        )!!.toBitmap(), 16, 16, false)

        var redYellowCard = Bitmap.createScaledBitmap(ResourcesCompat.getDrawable(
            resources,
            R.drawable.svg_status_red_yellow_card,
            requireContext().theme
        )!!.toBitmap(), 16, 16, false)

        val statusEvent: Bitmap


        // Type 1 is a goal, 2 a red card, 3 a yellow card and 9 a red-yellow card. Every other
        // value, including unknown ones, gets the change-player icon.
        when(type){
            1 -> statusEvent = bitMapstatusEvent
            2 -> statusEvent = redCard
            3 -> statusEvent = yellowCard
            9 -> statusEvent = redYellowCard
            else -> statusEvent = changePlayer
        }

        return statusEvent
    }

    private fun displayIcon(typeEvent: Int, image: ImageFilterView) {
        // Type 9 shows the red-yellow icon, as statusEventBitmap does.
        when (typeEvent) {
            1 -> {
                Glide.with(requireActivity())
                    .load(resources.getDrawable(R.drawable.svg_status_event_goal))
                    .into(image)
            }
            2 -> {
                Glide.with(requireActivity())
                    .load(resources.getDrawable(R.drawable.svg_status_event_red_card))
                    .into(image)
            }
            3 -> {
                Glide.with(requireActivity())
                    .load(resources.getDrawable(R.drawable.svg_status_event_yellow_card))
                    .into(image)
            }
            9 -> {
                Glide.with(requireActivity())
                    .load(resources.getDrawable(R.drawable.svg_status_red_yellow_card))
                    .into(image)
            }
            else -> {
                Glide.with(requireActivity())
                    .load(resources.getDrawable(R.drawable.svg_status_event_change_player))
                    .into(image)
            }
        }
    }


    // Adds one view per player and places the views on the pitch according to the formation.
    private fun createZdPlayerLayout( list1: ArrayList<LineUp.ZdLineUps>, formation: String ){
        // The branches address views by absolute index, so this list must start empty. Without the
        // clear, indexes 0 to 10 would still name the views of an earlier call, and the new views
        // would land at 11 and up where no branch looks.
        viewList.clear()
        // The child at index 0 survives, and every later child, left from a previous render, is
        // removed before the new cells are appended.
        if (_binding.conParent.childCount > 1) {
            _binding.conParent.removeViews(1, _binding.conParent.childCount - 1)
        }
        // This adds one view per entry in list order, so viewList[i] always belongs to list1[i].
        // Entries past index 10 get a view that no branch constrains. An empty list adds nothing,
        // and any known formation then fails on viewList[0].
        for (item in list1){
            // requireActivity() throws IllegalStateException when the fragment is not attached to
            // an activity, so this loop runs only while attached. Each view uses the activity as
            // its context.
            val childView = ConstraintLayout(requireActivity())
            // WRAP_CONTENT with no margins means each view takes the size of its content, and that
            // size drives both the chain spacing and the row gaps below. The zero margins are also
            // the ones the four-argument connect calls keep.
            val childParam = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            viewList.add(childView)
            childView.apply {
                // The id must be set before clone() below. ConstraintSet keys every constraint by
                // view id, and clone() throws if any child of the layout has no id.
                // generateViewId() never returns the same value twice in a process, so views from
                // different calls cannot share an id.
                id = View.generateViewId()
                // The view is appended after the existing children. When the first child is the
                // only one left, the new views take child indexes 1 to 11 in list order, which is
                // the range the removal above expects on the next call.
                _binding.conParent.addView(this,childParam)
                createNumberText(0,item.number,this)
                // The null check lets isNotEmpty() run on a non-null list. A null or empty events
                // list adds no event layout to this view.
                if (item.events != null && item.events.isNotEmpty()){ createEventLayout(item.events,this) }
            }
        }
        // A new set is built on each call, so constraints from an earlier formation never carry
        // over through the set itself.
        val constraintSet1 = ConstraintSet()
        // clone() copies the current layout params of every child, both the views from the layout
        // file such as ivLinUpBg and the views just added. applyTo() therefore keeps their
        // existing constraints and changes only what the branch connects. Cloning after the loop
        // is what puts the new views into the set.
        constraintSet1.clone(_binding.conParent)
        // This is 24 dp in screen pixels. One dp is one px at density 1.0, so 24 dp is 48 px at
        // density 2.0 and 72 px at 3.0. Each branch uses it twice: the bottom view sits this far
        // above ivLinUpBg's bottom edge, and the top row this far below its top edge.
        val pxInt = DensityUtils.dpToPxInt(requireActivity(), 24.0f)

        // Every branch expects list1 to start with the lone bottom view at index 0. It then goes
        // one row at a time toward the top of ivLinUpBg, each row listed left to right, and the
        // formation digits give the row sizes. For "4-2-3-1" that is 0 | 1-4 | 5-6 | 7-9 | 10.
        // Every branch reads up to viewList[10], so list1 needs at least 11 entries or the branch
        // throws IndexOutOfBoundsException. A string that matches no branch exactly sets no
        // constraints, so the new views stay unconstrained and ConstraintLayout draws them at its
        // top-left corner.
        when(formation){
            "3-3-1-3" -> {
                // "3-3-1-3" is laid out as 0 | 1-3 | 4-6 | 7 alone | 8-10 at the top. Index 0 has
                // a BOTTOM tie and both side ties only, so it is centered horizontally 24 dp above
                // ivLinUpBg's bottom.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                // createHorizontalChain links the listed views and sets the chain style. The
                // connects that follow restate those links with START/END and tie the outer views
                // to ivLinUpBg's edges. CHAIN_SPREAD shares the free width equally among the gaps:
                // three 60 px views in 1080 px leave 900 px, which splits into four gaps of 225
                // px.
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id),null,ConstraintSet.CHAIN_SPREAD)

                // Each middle row hangs between its neighbours. The row's first view ties its TOP
                // to the bottom of a view in the row ahead and its BOTTOM to the top of a view
                // behind, so it centers in that space. Every middle row does this between the
                // fixed bottom view and the fixed top row, so the edge-to-edge gaps between
                // consecutive rows come out equal, measured on the views that carry these ties.
                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                // Copying viewList[1]'s TOP and BOTTOM centers this view on the same horizontal
                // line, so the row stays level even when its views differ in height.
                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)

                // Row 4-6 is chained like row 1-3, and 4 carries the vertical ties for the whole
                // row.
                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[4].id,viewList[5].id,viewList[6].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[7].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,viewList[5].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,viewList[4].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,viewList[6].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,viewList[5].id,ConstraintSet.END,0)

                // 7 has START and END both on ivLinUpBg, so it is centered across it. Its TOP and
                // BOTTOM ties put it midway between row 4-6 and the top row.
                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)

                // 8 is the only view here tied to ivLinUpBg's top, 24 dp down. Every other row's
                // vertical position follows from it and from index 0 at the bottom.
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[8].id,viewList[9].id,viewList[10].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[8].id, ConstraintSet.TOP, _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[8].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.BOTTOM,viewList[8].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.END,viewList[10].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.START,viewList[8].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.BOTTOM,viewList[8].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.START,viewList[9].id,ConstraintSet.END,0)
            }
            "3-4-1-2" -> {
                // "3-4-1-2" is laid out as 0 | 1-3 | 4-7 | 8 alone, centered | 9-10 at the top.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id),null,ConstraintSet.CHAIN_SPREAD)

                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)

                // With four views in spread, four 60 px views in 1080 px leave 840 px, which
                // splits into five gaps of 168 px.
                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[4].id,viewList[5].id,viewList[6].id,viewList[7].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,viewList[5].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,viewList[4].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,viewList[6].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,viewList[7].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,viewList[5].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,viewList[6].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)

                // The lone 8 is centered across ivLinUpBg and hangs between 9, the top anchor, and
                // row 4-7.
                constraintSet1.connect(viewList[8].id,ConstraintSet.TOP,viewList[9].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)

                // With two views in spread, two 60 px views in 1080 px leave 960 px, which splits
                // into three gaps of 320 px.
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[9].id,viewList[10].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[9].id, ConstraintSet.TOP, _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[9].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.TOP,viewList[9].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.BOTTOM,viewList[9].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.START,viewList[9].id,ConstraintSet.END,0)
            }
            "3-4-2-1" -> {
                // "3-4-2-1" is laid out as 0 | 1-3 | 4-7 | 8-9 | 10 alone at the top. The top
                // anchor is index 10 here, so 8's TOP ties to 10's bottom.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id),null,ConstraintSet.CHAIN_SPREAD)

                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)

                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[4].id,viewList[5].id,viewList[6].id,viewList[7].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,viewList[5].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,viewList[4].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,viewList[6].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,viewList[7].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,viewList[5].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,viewList[6].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)

                // The pair 8-9 spreads across the width and hangs between 10 and row 4-7.
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[8].id,viewList[9].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[8].id,ConstraintSet.TOP,viewList[10].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.END,viewList[9].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.BOTTOM,viewList[8].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.START,viewList[8].id,ConstraintSet.END,0)

                // The lone top view takes the 24 dp top margin and is centered across ivLinUpBg by
                // its START and END ties.
                constraintSet1.connect(viewList[10].id, ConstraintSet.TOP, _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[10].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.connect(viewList[10].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "3-5-2" -> {
                // "3-5-2" is laid out as 0 | 1-3 | 4-8, five across | 9-10 at the top.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id),null,ConstraintSet.CHAIN_SPREAD)

                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)

                // With five views in spread, five 60 px views in 1080 px leave 780 px, which
                // splits into six gaps of 130 px.
                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[4].id,viewList[5].id,viewList[6].id,viewList[7].id,viewList[8].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[9].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,viewList[5].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,viewList[6].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,viewList[4].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,viewList[5].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,viewList[7].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.END,viewList[8].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,viewList[6].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.TOP,viewList[4].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.BOTTOM,viewList[4].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.START,viewList[7].id,ConstraintSet.END,0)

                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[9].id,viewList[10].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[9].id, ConstraintSet.TOP, _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[9].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                // The four-argument connect sets no margin and keeps the one already in the set.
                // For these views that is the zero margin they were created with, so the view is
                // placed the same as if 0 were passed.
                constraintSet1.connect(viewList[10].id,ConstraintSet.TOP,viewList[9].id,ConstraintSet.TOP)
                constraintSet1.connect(viewList[10].id,ConstraintSet.BOTTOM,viewList[9].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.START,viewList[9].id,ConstraintSet.END,0)
            }
            "4-3-3" -> {
                // "4-3-3" is laid out as 0 | 1-4 | 5-7 | 8-10 at the top. 1's TOP ties to 6, the
                // middle view of the row ahead, and 5's TOP ties to 9. The rows stay level because
                // the other views copy 1's and 5's vertical ties.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id,viewList[4].id),null,ConstraintSet.CHAIN_SPREAD)

                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,viewList[4].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,viewList[3].id,ConstraintSet.END,0)

                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[5].id,viewList[6].id,viewList[7].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[9].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,viewList[6].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,viewList[5].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,viewList[7].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,viewList[6].id,ConstraintSet.END,0)

                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[8].id,viewList[9].id,viewList[10].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[8].id, ConstraintSet.TOP,  _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[8].id, ConstraintSet.START,  _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                // The four-argument connect keeps the zero margin these views were created with,
                // so 9's top matches 8's.
                constraintSet1.connect(viewList[9].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.TOP)
                constraintSet1.connect(viewList[9].id,ConstraintSet.BOTTOM,viewList[8].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.START,viewList[8].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.END,viewList[10].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.TOP)
                constraintSet1.connect(viewList[10].id,ConstraintSet.BOTTOM,viewList[8].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.START,viewList[9].id,ConstraintSet.END,0)
            }
            "4-4-2" -> {
                // "4-4-2" is laid out as 0 | 1-4 | 5-8 | 9-10 at the top.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                // This row is CHAIN_PACKED while row 5-8 is CHAIN_SPREAD. With every margin at 0,
                // the four views sit edge to edge as one centered group. For example, four 60 px
                // views in 1080 px make a 240 px block with 420 px free on each side.
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id,viewList[4].id),null,ConstraintSet.CHAIN_PACKED)

                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,viewList[4].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,viewList[3].id,ConstraintSet.END,0)

                // Unlike row 1-4 in this branch, this row is spread, so its views fill the width
                // while the row behind stays grouped in the middle.
                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[5].id,viewList[6].id,viewList[7].id,viewList[8].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[9].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,viewList[6].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,viewList[5].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,viewList[7].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.END,viewList[8].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,viewList[6].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.START,viewList[7].id,ConstraintSet.END,0)

                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[9].id,viewList[10].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[9].id, ConstraintSet.TOP, _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[9].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.TOP,viewList[9].id,ConstraintSet.TOP)
                constraintSet1.connect(viewList[10].id,ConstraintSet.BOTTOM,viewList[9].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.START,viewList[9].id,ConstraintSet.END,0)
            }
            "4-5-1" -> {
                // "4-5-1" is laid out as 0 | 1-4 | 5-9, five across | 10 alone at the top, so 5's
                // TOP ties to 10's bottom.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id,viewList[4].id),null,ConstraintSet.CHAIN_SPREAD)

                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,viewList[4].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,viewList[3].id,ConstraintSet.END,0)

                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[5].id,viewList[6].id,viewList[7].id,viewList[8].id,viewList[9].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[10].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,viewList[6].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,viewList[5].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,viewList[7].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.END,viewList[8].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,viewList[6].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.END,viewList[9].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.START,viewList[7].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.START,viewList[8].id,ConstraintSet.END,0)

                constraintSet1.connect(viewList[10].id, ConstraintSet.TOP, _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[10].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.connect(viewList[10].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "5-3-2" -> {
                // "5-3-2" is laid out as 0 | 1-5, five across | 6-8 | 9-10 at the top. The first
                // row holds five, so the next row starts at index 6 and 1's TOP ties to 6.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id,viewList[4].id,viewList[5].id),null,ConstraintSet.CHAIN_SPREAD)

                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,viewList[4].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,viewList[5].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,viewList[3].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,viewList[4].id,ConstraintSet.END,0)

                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[6].id,viewList[7].id,viewList[8].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[9].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,viewList[7].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.END,viewList[8].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,viewList[6].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.BOTTOM,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.START,viewList[7].id,ConstraintSet.END,0)

                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[9].id,viewList[10].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[9].id, ConstraintSet.TOP, _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[9].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.TOP,viewList[9].id,ConstraintSet.TOP)
                constraintSet1.connect(viewList[10].id,ConstraintSet.BOTTOM,viewList[9].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.START,viewList[9].id,ConstraintSet.END,0)
            }
            "5-4-1" -> {
                // "5-4-1" is laid out as 0 | 1-5 | 6-9 | 10 alone at the top.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id,viewList[4].id,viewList[5].id),null,ConstraintSet.CHAIN_SPREAD)

                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,viewList[4].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,viewList[5].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,viewList[3].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,viewList[4].id,ConstraintSet.END,0)

                // Row 6-9 takes its vertical position from 10 above and 1 below through 6's ties.
                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[6].id,viewList[7].id,viewList[8].id,viewList[9].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[10].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,viewList[7].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.END,viewList[8].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,viewList[6].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.BOTTOM,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.START,viewList[7].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.END,viewList[9].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.BOTTOM,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.START,viewList[8].id,ConstraintSet.END,0)

                constraintSet1.connect(viewList[10].id, ConstraintSet.TOP, _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[10].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.connect(viewList[10].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
            }

            "4-1-2-3" -> {
                // "4-1-2-3" is laid out as 0 | 1-4 | 5 alone | 6-7 | 8-10 at the top.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id,viewList[4].id),null,ConstraintSet.CHAIN_SPREAD)

                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,viewList[4].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,viewList[3].id,ConstraintSet.END,0)

                // The lone 5 is centered across ivLinUpBg. Its TOP goes to 7, the right-hand view
                // of the pair ahead, which sits level with 6.
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[7].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)

                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[6].id,viewList[7].id),null,ConstraintSet.CHAIN_SPREAD)
                // 6 carries the pair's vertical ties, from 8 in the top row down to 5.
                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,viewList[7].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,viewList[6].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)

                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[8].id,viewList[9].id,viewList[10].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[8].id, ConstraintSet.TOP, _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[8].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet1.connect(viewList[9].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.BOTTOM,viewList[8].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.END,viewList[10].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.START,viewList[8].id,ConstraintSet.END,0)

                // 10 copies only 8's TOP and not its BOTTOM, so it lines up by top edge. If 8 is
                // taller or shorter, the tops still match but the centers differ. 9 keeps both
                // ties and is centered on 8.
                constraintSet1.connect(viewList[10].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.START,viewList[9].id,ConstraintSet.END,0)

            }

            "4-1-4-1" -> {
                // "4-1-4-1" is laid out as 0 | 1-4 | 5 alone | 6-9 | 10 alone at the top.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id,viewList[4].id),null,ConstraintSet.CHAIN_SPREAD)

                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,viewList[4].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,viewList[3].id,ConstraintSet.END,0)

                // The lone 5 sits centered between row 6-9 and row 1-4.
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)

                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[6].id,viewList[7].id,viewList[8].id,viewList[9].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[10].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,viewList[7].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,viewList[6].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.END,viewList[8].id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[8].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.BOTTOM,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.START,viewList[7].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.END,viewList[9].id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[9].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.BOTTOM,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.START,viewList[8].id,ConstraintSet.END,0)


                constraintSet1.connect(viewList[10].id, ConstraintSet.TOP, _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[10].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.connect(viewList[10].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "4-2-1-3" -> {
                // "4-2-1-3" is laid out as 0 | 1-4 | 5-6 packed pair | 7 alone | 8-10 packed top
                // row.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id,viewList[4].id),null,ConstraintSet.CHAIN_SPREAD)

                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,viewList[4].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,viewList[3].id,ConstraintSet.END,0)

                // The pair is packed, with a 60 dp START margin on 6 as its only inner spacing, so
                // it forms one centered block with a fixed gap instead of spreading. At density
                // 3.0 with 60 px views that is 60 + 180 + 60 = 300 px, leaving 390 px on each side
                // of 1080 px.
                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[5].id,viewList[6].id),null,ConstraintSet.CHAIN_PACKED)
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[7].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,viewList[6].id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                // 60 dp is converted on each call like pxInt, so it is 120 px at density 2.0 and
                // 180 px at density 3.0. Setting it to 0 would make the pair touch.
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,viewList[5].id,ConstraintSet.END,DensityUtils.dpToPxInt(requireActivity(), 60.0f))

                // 7 is centered across ivLinUpBg and hangs between 8 in the top row and 6. The
                // pair's row in turn takes its height from 7 through 5's TOP.
                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[6].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)

                // This chain is packed and all its margins are 0, so the three top views touch and
                // are centered as a group rather than spread across the width.
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[8].id,viewList[9].id,viewList[10].id),null,ConstraintSet.CHAIN_PACKED)
                constraintSet1.connect(viewList[8].id, ConstraintSet.TOP, _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[8].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSet1.connect(viewList[9].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.BOTTOM,viewList[8].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.END,viewList[10].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.START,viewList[8].id,ConstraintSet.END,0)

                // As with the other front rows of three, 10 aligns with 8 by top edge only, while
                // 9 is centered on 8.
                constraintSet1.connect(viewList[10].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.START,viewList[9].id,ConstraintSet.END,0)


            }
            "4-2-2-2" -> {
                // "4-2-2-2" is laid out as 0 | 1-4 | 5-6 packed pair 60 dp apart | 7-8 | 9-10.
                // Rows 7-8 and 9-10 form no chain and take their horizontal position from 5 and 6.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id,viewList[4].id),null,ConstraintSet.CHAIN_SPREAD)

                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)

                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,viewList[4].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)

                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,viewList[3].id,ConstraintSet.END,0)

                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[5].id,viewList[6].id),null,ConstraintSet.CHAIN_PACKED)
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[7].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,viewList[6].id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                // This is the same 60 dp inner gap as in "4-2-1-3". Views 7 to 10 inherit it
                // because they align to 5 and 6.
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,viewList[5].id,ConstraintSet.END,DensityUtils.dpToPxInt(requireActivity(), 60.0f))

                // the two rows in front line up with the two players of this row
                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[9].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.TOP,0)
                // Views 7 to 10 get only a START tie and no END, so the left edges of 7 and 9
                // match 5's and those of 8 and 10 match 6's. A view of different width then sits
                // off-center from the one below it rather than centered on it.
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,viewList[5].id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[8].id,ConstraintSet.TOP,viewList[7].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.BOTTOM,viewList[7].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.START,viewList[6].id,ConstraintSet.START,0)

                // 9 is the top anchor here, 24 dp below ivLinUpBg's top. Rows 7-8 then center
                // vertically between 9 and the pair 5-6.
                constraintSet1.connect(viewList[9].id, ConstraintSet.TOP, _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[9].id, ConstraintSet.START, viewList[5].id, ConstraintSet.START, 0)
                // The four-argument connect keeps the cloned margin, which is 0 for these views,
                // so 10's top lines up exactly with 9's.
                constraintSet1.connect(viewList[10].id,ConstraintSet.TOP,viewList[9].id,ConstraintSet.TOP)
                constraintSet1.connect(viewList[10].id,ConstraintSet.BOTTOM,viewList[9].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.START,viewList[6].id,ConstraintSet.START,0)
            }
            "4-2-3-1" -> {
                // "4-2-3-1" is laid out as 0 | 1-4 | 5-6 spread pair | 7-9 | 10 alone at the top.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id,viewList[4].id),null,ConstraintSet.CHAIN_SPREAD)

                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)

                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,viewList[4].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)

                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,viewList[3].id,ConstraintSet.END,0)

                // This pair is spread, not packed as in "4-2-1-3", so its two views split the
                // width into three equal gaps.
                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[5].id,viewList[6].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[7].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,viewList[6].id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,viewList[5].id,ConstraintSet.END,0)

                // Row 7-9 hangs between 10 above and the pair 5-6 below through 7's ties.
                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[7].id,viewList[8].id,viewList[9].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[10].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.END,viewList[8].id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[8].id,ConstraintSet.TOP,viewList[7].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.BOTTOM,viewList[7].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.END,viewList[9].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.START,viewList[7].id,ConstraintSet.END,0)

                constraintSet1.connect(viewList[9].id,ConstraintSet.TOP,viewList[7].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.BOTTOM,viewList[7].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.START,viewList[8].id,ConstraintSet.END,0)

                constraintSet1.connect(viewList[10].id, ConstraintSet.TOP, _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[10].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.connect(viewList[10].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "4-3-1-2" -> {
                // "4-3-1-2" is laid out as 0 | 1-4 | 5-7 | 8 alone | 9-10 at the top. 1's TOP ties
                // to 6, the middle view of the row ahead.
                constraintSet1.connect(viewList[0].id, ConstraintSet.BOTTOM, _binding.ivLinUpBg.id, ConstraintSet.BOTTOM, pxInt)
                constraintSet1.connect(viewList[0].id, ConstraintSet.START, _binding.ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSet1.connect(viewList[0].id, ConstraintSet.END, _binding.ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[1].id,viewList[2].id,viewList[3].id,viewList[4].id),null,ConstraintSet.CHAIN_SPREAD)

                constraintSet1.connect(viewList[1].id,ConstraintSet.TOP,viewList[6].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.BOTTOM,viewList[0].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.END,viewList[2].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[1].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[2].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.END,viewList[3].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[2].id,ConstraintSet.START,viewList[1].id,ConstraintSet.END,0)

                constraintSet1.connect(viewList[3].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.END,viewList[4].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[3].id,ConstraintSet.START,viewList[2].id,ConstraintSet.END,0)

                constraintSet1.connect(viewList[4].id,ConstraintSet.TOP,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[4].id,ConstraintSet.START,viewList[3].id,ConstraintSet.END,0)

                constraintSet1.createHorizontalChain( ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[5].id,viewList[6].id,viewList[7].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[5].id,ConstraintSet.TOP,viewList[8].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.BOTTOM,viewList[1].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.END,viewList[6].id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[5].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[6].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.START,viewList[5].id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[6].id,ConstraintSet.END,viewList[7].id,ConstraintSet.START,0)

                constraintSet1.connect(viewList[7].id,ConstraintSet.TOP,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[7].id,ConstraintSet.START,viewList[6].id,ConstraintSet.END,0)

                // The lone 8 is centered across ivLinUpBg and sits between the top pair and row
                // 5-7.
                constraintSet1.connect(viewList[8].id,ConstraintSet.TOP,viewList[9].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.BOTTOM,viewList[5].id,ConstraintSet.TOP,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[8].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)

                constraintSet1.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,intArrayOf(viewList[9].id,viewList[10].id),null,ConstraintSet.CHAIN_SPREAD)
                constraintSet1.connect(viewList[9].id, ConstraintSet.TOP, _binding.ivLinUpBg.id, ConstraintSet.TOP, pxInt)
                constraintSet1.connect(viewList[9].id,ConstraintSet.START,_binding.ivLinUpBg.id,ConstraintSet.START,0)
                constraintSet1.connect(viewList[9].id,ConstraintSet.END,viewList[10].id,ConstraintSet.START,0)

                // The four-argument connect keeps the zero margin, so 10's top lines up with 9's.
                constraintSet1.connect(viewList[10].id,ConstraintSet.TOP,viewList[9].id,ConstraintSet.TOP)
                constraintSet1.connect(viewList[10].id,ConstraintSet.BOTTOM,viewList[9].id,ConstraintSet.BOTTOM,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.END,_binding.ivLinUpBg.id,ConstraintSet.END,0)
                constraintSet1.connect(viewList[10].id,ConstraintSet.START,viewList[9].id,ConstraintSet.END,0)

            }
        }
        // Nothing set on constraintSet1 reaches the views until this call writes it into
        // conParent's children. The call also reapplies the cloned constraints of the children
        // that came from the layout file.
        constraintSet1.applyTo(_binding.conParent)
    }

    /**
     * Entry point for the fragment's owner. onCreateView must have run first because _binding is
     * read. Every call rebuilds the whole pitch. A type other than 0 or 1 renders nothing. A null
     * formation becomes "", which matches no branch, so the cells are still added but get no
     * placement constraints.
     */
    fun createLineUp(lineUp: LineUp) {
        lineUpData = lineUp
        when (type) {
            0 -> {
                createZdPlayerLayout(
                    ArrayList(lineUp.data.filterIsInstance<LineUp.ZdLineUps>()),
                    lineUp.hostFormation ?: ""
                )
            }

            1 -> {
                createKdPlayerLayout(
                    ArrayList(lineUp.data.filterIsInstance<LineUp.KdLineUps>()),
                    lineUp.guestFormation ?: ""
                )
            }
        }
    }

    /**
     * Adds one cell per entry, then places the cells by formation. Index contract for every
     * branch: 0 is the goalkeeper, then rows from the back line forward, each row listed left to
     * right in chain order. Every listed formation reads indices 0 to 10, so the list needs at
     * least 11 entries. Entries past index 10 get a cell but no constraints.
     */
    private fun createKdPlayerLayout(
        list: ArrayList<LineUp.KdLineUps>,
        formation: String
    ) {
        // Indices must refer to this call's cells only. Stale entries from an earlier call would
        // shift every index the branches read.
        viewList.clear()
        // The child at index 0 survives, and every later child, left from a previous render, is
        // removed before the new cells are appended.
        if (_binding.conParent.childCount > 1) {
            _binding.conParent.removeViews(1, _binding.conParent.childCount - 1)
        }

        // A player's position in the list becomes its index in viewList, and that index alone
        // decides where the player lands.
        list.forEach {
            // WRAP_CONTENT lets the cell size follow its content. Horizontal spacing then comes
            // from the chains, not from fixed widths.
            val playerParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            val playerLayout = ConstraintLayout(requireActivity())
            viewList.add(playerLayout)
            // ConstraintSet addresses views by id, and clone rejects children that have none.
            // generateViewId returns ids that do not clash with resource ids from XML.
            playerLayout.id = generateViewId()
            // The cell must already be a child of conParent when clone and applyTo run; applyTo
            // only repositions existing children.
            _binding.conParent.addView(playerLayout, playerParams)
            createNumberText(
                1,
                it.number,
                playerLayout,
            )
            // A player with a null or empty events list gets no event layout.
            if (!it.events.isNullOrEmpty()) {
                createEventLayout(
                    it.events as ArrayList<LineUp.Events>,
                    playerLayout,
                )
            }
        }

        // Rows run from the goalkeeper at the bottom of ivLinUpBg up to the forwards at its top
        val constraintSet = ConstraintSet()
        // Cloning copies the constraints already on conParent's children. applyTo at the end
        // rewrites the layout params of every child in the set, so without the clone the existing
        // children, the background included, would lose their own placement.
        constraintSet.clone(_binding.conParent)
        // The formation must match one of the strings below exactly. An unlisted formation adds no
        // constraints, and ConstraintLayout then draws every cell at its top-left corner, all
        // overlapping. Every listed branch reads viewList[0] to viewList[10], so fewer than 11
        // players throws IndexOutOfBoundsException inside the branch.
        when (formation) {
            "3-3-1-3" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                // The keeper's START and END both link to ivLinUpBg with zero margins, which
                // centres it at the default 0.5 bias. Its bottom sits 24dp above ivLinUpBg's
                // bottom. No other view links back to its top, so it stays pinned there.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id)
                // createHorizontalChain ties the row ends to the parent's LEFT and RIGHT, while
                // the START/END links below tie the same ends to ivLinUpBg. ConstraintLayout
                // resolves START/END over LEFT/RIGHT when both are set, so the row spans
                // ivLinUpBg. CHAIN_SPREAD makes every gap equal. Example: three 41dp cells on a
                // 360dp-wide ivLinUpBg leave four gaps of (360 − 123) / 4 = 59.25dp.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The defender lead's top links to midfield lead 4's bottom, and 4's bottom links
                // back to this top further down. ConstraintLayout reads such two-way vertical
                // links as a vertical chain. Here cells 7, 4 and 1 form it, and it spreads those
                // rows evenly.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The back line rests on the keeper's top. The keeper does not link back, so it
                // stays outside the chain, and the chain ends at the keeper's top.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                // Non-lead members copy the lead's TOP and BOTTOM, so the whole row follows the
                // lead's vertical position. Only the lead takes part in the vertical chain.
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // These neighbour START/END pairs repeat, in START/END terms, the links
                // createHorizontalChain already set with LEFT/RIGHT. Both sides are needed for the
                // chain to survive the START/END resolution.
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The last cell's END to ivLinUpBg's END closes the chain on the right. Without it
                // the row would no longer be a chain bounded by the pitch.
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )

                // midfielders
                val horizontalChainIds2 = intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id)
                // The three midfielders 4, 5 and 6 spread across ivLinUpBg with the same equal
                // gaps as the back line.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds2,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The midfield lead hangs from the attacking midfielder's bottom, one more link in
                // the vertical chain.
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    viewList[5].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    viewList[6].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    viewList[4].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    0
                )

                // attacking midfielder
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // Together with the link at 251, this makes 7 and 4 two-way linked. 7's top hangs
                // from forward 8's bottom, and 8 has no BOTTOM link back, so chain 7-4-1 spreads
                // between the forward line and the keeper. Example: three 59dp rows in 400dp of
                // height leave four gaps of (400 − 177) / 4 = 55.75dp.
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                // A single attacking midfielder is centred on the pitch by linking both START and
                // END to ivLinUpBg.
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // forwards
                val horizontalChainIds3 = intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id)
                // The three forwards 8, 9 and 10 form the top row, spread like the rows below.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds3,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The top row sits 24dp below ivLinUpBg's top, mirroring the keeper's 24dp at the
                // bottom. connect takes the margin in pixels, hence the dp conversion.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                // Forward 8 links to 9 only by END, and 8 has no BOTTOM link at all. That keeps
                // the forward row out of the vertical chain and pinned to the top.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.END,
                    viewList[9].id,
                    ConstraintSet.START,
                    0
                )

                // 9 and 10 copy 8's TOP and BOTTOM, so the whole forward line sits at the 24dp
                // offset.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.END,
                    viewList[10].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    viewList[8].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    viewList[9].id,
                    ConstraintSet.END,
                    0
                )
            }
            "3-4-1-2" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                // As in every branch, the keeper is centred across ivLinUpBg and pinned 24dp above
                // its bottom.
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id)
                // Back three 1 to 3, spread across ivLinUpBg as in "3-3-1-3".
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // 1's top links to 4's bottom, and 4's bottom links back further down. That puts
                // the back line and the four-man midfield into the vertical chain.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )

                // midfielders
                val horizontalChainIds2 = intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id)
                // Four midfielders 4 to 7. Example: four 41dp cells on a 360dp ivLinUpBg leave
                // five gaps of (360 − 164) / 5 = 39.2dp.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds2,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The midfield lead hangs from attacking midfielder 8's bottom. 8 links back
                // further down, so 8 joins the chain.
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The midfield bottom to the back-line top completes the two-way link with 501.
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    viewList[5].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    viewList[6].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    viewList[4].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    viewList[7].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    viewList[6].id,
                    ConstraintSet.END,
                    0
                )

                // attacking midfielder
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // This closes the 8-4 link, giving chain 8-4-1. 8's top hangs from forward 9's
                // bottom, and 9 has no BOTTOM link back, so the forwards stay pinned to the top.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                // The lone attacking midfielder is centred on the pitch.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // forwards
                val horizontalChainIds3 = intArrayOf(viewList[9].id, viewList[10].id)
                // The two forwards 9 and 10 spread. Example: two 41dp cells on 360dp leave three
                // gaps of (360 − 82) / 3 ≈ 92.7dp.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds3,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The forward lead is pinned 24dp below ivLinUpBg's top. It gets no BOTTOM link,
                // which keeps the forwards out of the vertical chain.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.END,
                    viewList[10].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                // 10 copies 9's vertical position, so both forwards share one line.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    viewList[9].id,
                    ConstraintSet.END,
                    0
                )
            }
            "3-4-2-1" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id)
                // Back three, spread across ivLinUpBg.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // 1 and 4 link both ways, with 4's bottom linking back further down, so they form
                // part of the vertical chain.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )

                // midfielders
                val horizontalChainIds2 =
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id)
                // Four midfielders 4 to 7, spread with equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds2,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The midfield lead hangs from the left attacking midfielder 8. 8's bottom links
                // back to 4 further down, which extends the chain to 8-4-1.
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    viewList[5].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    viewList[6].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    viewList[4].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    viewList[7].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    viewList[6].id,
                    ConstraintSet.END,
                    0
                )

                // attacking midfielders
                val horizontalChainIds3 = intArrayOf(viewList[8].id, viewList[9].id)
                // The two attacking midfielders 8 and 9 share one row and spread across the pitch.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds3,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The row's lead 8 hangs from the lone forward 10's bottom. 10 has no BOTTOM link,
                // so it stays pinned 24dp from the top.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // This completes the two-way 8-4 link. Chain 8-4-1 spreads between the forward and
                // the keeper.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.END,
                    viewList[9].id,
                    ConstraintSet.START,
                    0
                )

                // 9 copies 8's TOP and BOTTOM and stays out of the vertical chain.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    viewList[8].id,
                    ConstraintSet.END,
                    0
                )

                // forward
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                // With the 24dp TOP link above, END and START to ivLinUpBg centre the lone forward
                // at the top of the pitch.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
            }
            "3-5-2" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id)
                // Back three, spread across ivLinUpBg.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // 1's top links to 4's bottom, and 4 links back further down, so the back line and
                // midfield form the vertical chain.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )

                // midfielders
                val horizontalChainIds2 = intArrayOf(
                    viewList[4].id,
                    viewList[5].id,
                    viewList[6].id,
                    viewList[7].id,
                    viewList[8].id
                )
                // Five midfielders 4 to 8. Example: five 41dp cells on 360dp leave six gaps of
                // (360 − 205) / 6 ≈ 25.8dp.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds2,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The midfield lead hangs from forward 9's bottom. 9 has no BOTTOM link, so chain
                // 4-1 spreads between the forward line and the keeper.
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The midfield bottom to the back-line top completes the two-way link with 1198.
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    viewList[5].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    viewList[6].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    viewList[4].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    viewList[7].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.END,
                    viewList[8].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    viewList[6].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[4].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    viewList[7].id,
                    ConstraintSet.END,
                    0
                )

                // forwards
                val horizontalChainIds3 = intArrayOf(viewList[9].id, viewList[10].id)
                // The two forwards 9 and 10 spread across the top row.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds3,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The forward lead is pinned 24dp below ivLinUpBg's top, outside the vertical
                // chain.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.END,
                    viewList[10].id,
                    ConstraintSet.START,
                    0
                )

                // This connect overload sets no margin. The cells were cloned with zero margins,
                // so the result matches the explicit 0 used elsewhere.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    viewList[9].id,
                    ConstraintSet.END,
                    0
                )
            }
            "4-3-3" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(
                    viewList[1].id,
                    viewList[2].id,
                    viewList[3].id,
                    viewList[4].id
                )
                // Back four 1 to 4. Example: four 41dp cells on 360dp leave five gaps of (360 −
                // 164) / 5 = 39.2dp.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The back-line lead's top hangs from midfielder 6's bottom. 6 copies lead 5's
                // line, so the back line sits below the midfield row.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The back line rests on the keeper's top. The keeper does not link back and stays
                // pinned.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    viewList[4].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    viewList[3].id,
                    ConstraintSet.END,
                    0
                )

                // midfielders
                val horizontalChainIds2 = intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id)
                // The three midfielders 5, 6 and 7 spread across ivLinUpBg.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds2,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The midfield lead hangs from forward 9's bottom. 9 copies 8's line, so midfield
                // sits under the forward row.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The midfield bottom rests on the back-line lead's top.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    viewList[6].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    viewList[7].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    viewList[6].id,
                    ConstraintSet.END,
                    0
                )

                // forwards
                val horizontalChainIds3 = intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id)
                // The three forwards 8, 9 and 10 spread across the top row.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds3,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The forward lead is pinned 24dp below ivLinUpBg's top.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.END,
                    viewList[9].id,
                    ConstraintSet.START,
                    0
                )

                // No-margin overload; with the zero margins taken from the clone, this equals
                // passing 0.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.END,
                    viewList[10].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    viewList[8].id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    viewList[9].id,
                    ConstraintSet.END,
                    0
                )
            }
            "4-4-2" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(
                    viewList[1].id,
                    viewList[2].id,
                    viewList[3].id,
                    viewList[4].id
                )
                // Unlike the other back lines, CHAIN_PACKED places the four defenders side by side
                // with no gaps and centres the block. Example: four 41dp cells form 164dp, leaving
                // (360 − 164) / 2 = 98dp on each side of a 360dp ivLinUpBg. The zero margins on
                // the neighbour links keep the cells touching.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // 1 and 5 link both ways, with 5's bottom linking back further down. They form
                // chain 5-1 between the forwards and the keeper.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    viewList[4].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    viewList[3].id,
                    ConstraintSet.END,
                    0
                )

                // midfielders
                val horizontalChainIds2 =
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id)
                // Four midfielders 5 to 8, spread with equal gaps, wider apart than the packed
                // back four.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds2,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The midfield lead hangs from forward 9's bottom. 9 has no BOTTOM link, so the
                // forwards stay pinned to the top.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    viewList[6].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    viewList[7].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.END,
                    viewList[8].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    viewList[6].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    viewList[7].id,
                    ConstraintSet.END,
                    0
                )

                // forwards
                val horizontalChainIds3 = intArrayOf(viewList[9].id, viewList[10].id)
                // The two forwards 9 and 10 spread across the top row.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds3,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The forward lead is pinned 24dp below ivLinUpBg's top.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.END,
                    viewList[10].id,
                    ConstraintSet.START,
                    0
                )

                // No-margin overload; with the cloned zero margins, 10 lines up exactly with 9's
                // top.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    viewList[9].id,
                    ConstraintSet.END,
                    0
                )
            }
            "4-5-1" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(
                    viewList[1].id,
                    viewList[2].id,
                    viewList[3].id,
                    viewList[4].id
                )
                // Back four 1 to 4, spread rather than packed.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The back-line lead's top hangs from midfielder 6's bottom. 6 shares lead 5's
                // line.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    viewList[4].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    viewList[3].id,
                    ConstraintSet.END,
                    0
                )

                // midfielders
                val horizontalChainIds2 = intArrayOf(
                    viewList[5].id,
                    viewList[6].id,
                    viewList[7].id,
                    viewList[8].id,
                    viewList[9].id
                )
                // Five midfielders 5 to 9. Example: five 41dp cells on 360dp leave six gaps of
                // about 25.8dp each.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds2,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The midfield lead hangs from the lone forward 10's bottom. 10 has only TOP,
                // START and END links, so it stays pinned at the top.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The midfield bottom rests on the back-line lead's top.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    viewList[6].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    viewList[7].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.END,
                    viewList[8].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    viewList[6].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.END,
                    viewList[9].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    viewList[7].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    viewList[8].id,
                    ConstraintSet.END,
                    0
                )

                // forward
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                // END and START to ivLinUpBg centre the lone forward.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
            }
            "5-3-2" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(
                    viewList[1].id,
                    viewList[2].id,
                    viewList[3].id,
                    viewList[4].id,
                    viewList[5].id
                )
                // Back five 1 to 5. Example: five 41dp cells on 360dp leave six gaps of (360 −
                // 205) / 6 ≈ 25.8dp.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // 1 and 6 link both ways, with 6's bottom linking back further down. They form
                // chain 6-1 between the forwards and the keeper.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    viewList[4].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    viewList[5].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    viewList[3].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    viewList[4].id,
                    ConstraintSet.END,
                    0
                )

                // midfielders
                val horizontalChainIds2 = intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id)
                // The three midfielders 6, 7 and 8 spread across ivLinUpBg.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds2,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The midfield lead hangs from forward 9's bottom. 9 has no BOTTOM link back.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    viewList[7].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.END,
                    viewList[8].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    viewList[6].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    viewList[7].id,
                    ConstraintSet.END,
                    0
                )

                // forwards
                val horizontalChainIds3 = intArrayOf(viewList[9].id, viewList[10].id)
                // The two forwards 9 and 10 spread across the top row.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds3,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The forward lead is pinned 24dp below ivLinUpBg's top.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.END,
                    viewList[10].id,
                    ConstraintSet.START,
                    0
                )

                // No-margin overload; the zero margins from the clone make it equal to passing 0.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    viewList[9].id,
                    ConstraintSet.END,
                    0
                )
            }
            "5-4-1" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(
                    viewList[1].id,
                    viewList[2].id,
                    viewList[3].id,
                    viewList[4].id,
                    viewList[5].id
                )
                // Back five 1 to 5, spread as in "5-3-2".
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // 1 and 6 link both ways, with 6's bottom linking back further down, forming chain
                // 6-1.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    viewList[4].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    viewList[5].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    viewList[3].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    viewList[4].id,
                    ConstraintSet.END,
                    0
                )

                // midfielders
                val horizontalChainIds2 =
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id)
                // Four midfielders 6 to 9, spread with equal gaps.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds2,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The midfield lead hangs from the lone forward 10's bottom. The forward has no
                // BOTTOM link, so it stays pinned to the top.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    viewList[7].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.END,
                    viewList[8].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    viewList[6].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.END,
                    viewList[9].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    viewList[7].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    viewList[8].id,
                    ConstraintSet.END,
                    0
                )

                // forward
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                // END and START to ivLinUpBg centre the lone forward.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
            }
            "4-1-2-3" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(
                    viewList[1].id,
                    viewList[2].id,
                    viewList[3].id,
                    viewList[4].id
                )
                // Back four 1 to 4, spread.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // 1 and 5 link both ways, with 5's bottom linking back further down. The holding
                // midfielder and the back line form chain 5-1.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    viewList[4].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    viewList[3].id,
                    ConstraintSet.END,
                    0
                )

                // holding midfielder
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The holding midfielder's bottom rests on the back-line top, which closes the 5-1
                // link.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                // START and END to ivLinUpBg centre the single holding midfielder.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // central midfielders
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The central pair's lead 6 hangs from forward 8's bottom. 8 has no BOTTOM link,
                // so the forwards stay pinned to the top.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The central pair's bottom rests on the holding midfielder's top.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    viewList[7].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                // 7 copies 6's TOP and BOTTOM, so the pair shares one line.
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    viewList[6].id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // forwards
                val horizontalChainIds3 = intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id)
                // The three forwards 8, 9 and 10 spread across the top row.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds3,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The forward lead is pinned 24dp below ivLinUpBg's top.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.END,
                    viewList[9].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.END,
                    viewList[10].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    viewList[8].id,
                    ConstraintSet.END,
                    0
                )

                // 10 copies only 8's TOP. With equal cell heights that still puts it on the same
                // line as 8.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    viewList[9].id,
                    ConstraintSet.END,
                    0
                )
            }
            "4-1-4-1" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(
                    viewList[1].id,
                    viewList[2].id,
                    viewList[3].id,
                    viewList[4].id
                )
                // Back four 1 to 4, spread.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // 1 and 5 link both ways, with 5's bottom linking back further down, so the back
                // line is part of the vertical chain.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    viewList[4].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    viewList[3].id,
                    ConstraintSet.END,
                    0
                )

                // holding midfielder
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                // START and END to ivLinUpBg centre the holding midfielder between the back four
                // and the midfield four.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // midfielders
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The midfield lead hangs from the lone forward 10's bottom. 10 has no BOTTOM
                // link, so it stays pinned at the top.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // 6's bottom goes to 5's top, and 5's top goes back to 6's bottom. That gives
                // chain 6-5-1 between the forward and the keeper, with three rows spread evenly.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    viewList[7].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.END,
                    viewList[8].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    viewList[6].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.END,
                    viewList[9].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    viewList[7].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    viewList[8].id,
                    ConstraintSet.END,
                    0
                )

                // forward
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                // END and START to ivLinUpBg centre the lone forward.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
            }
            "4-2-1-3" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(
                    viewList[1].id,
                    viewList[2].id,
                    viewList[3].id,
                    viewList[4].id
                )
                // Back four 1 to 4, spread.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // 1 and 5 link both ways, with 5's bottom linking back further down, so the back
                // line joins the vertical chain.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    viewList[4].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    viewList[3].id,
                    ConstraintSet.END,
                    0
                )

                // defensive midfielders, 60dp apart
                val horizontalChainIds2 = intArrayOf(viewList[5].id, viewList[6].id)
                // CHAIN_PACKED keeps the two defensive midfielders together as one centred block,
                // and the 60dp margin below sets the gap between them. Example: two 41dp cells
                // plus 60dp form 142dp, leaving (360 − 142) / 2 = 109dp on each side of a 360dp
                // ivLinUpBg.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds2,
                    null,
                    ConstraintSet.CHAIN_PACKED
                )

                // Defensive lead 5 hangs from the attacking midfielder's bottom.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    viewList[6].id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                // The 60dp START margin is the only non-zero horizontal margin in this branch. In
                // a packed chain margins are kept, so it sets the gap between 5 and 6 exactly.
                // connect takes pixels, hence the conversion.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    (DensityUtils.dpToPxInt(
                        requireActivity(),
                        60F
                    ))
                )

                // attacking midfielder
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // The attacking midfielder rests on 6's top. 6 shares 5's line, so this places 7
                // directly above the pair.
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[6].id,
                    ConstraintSet.TOP,
                    0
                )
                // START and END to ivLinUpBg centre the attacking midfielder.
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // forwards
                val horizontalChainIds3 = intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id)
                // CHAIN_PACKED puts the three forwards side by side with zero gaps and centres
                // them. Example: three 41dp cells form 123dp, leaving (360 − 123) / 2 = 118.5dp on
                // each side.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds3,
                    null,
                    ConstraintSet.CHAIN_PACKED
                )

                // The forward lead is pinned 24dp below ivLinUpBg's top.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.END,
                    viewList[9].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.END,
                    viewList[10].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    viewList[8].id,
                    ConstraintSet.END,
                    0
                )

                // 10 copies only 8's TOP, which keeps the packed forwards on one line.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    viewList[9].id,
                    ConstraintSet.END,
                    0
                )
            }
            "4-2-2-2" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(
                    viewList[1].id,
                    viewList[2].id,
                    viewList[3].id,
                    viewList[4].id
                )
                // Back four 1 to 4, spread.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // 1 and 5 link both ways, with 5's bottom linking back further down, which ties
                // the back line to the defensive pair.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    viewList[4].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    viewList[3].id,
                    ConstraintSet.END,
                    0
                )

                // defensive midfielders, 60dp apart
                val horizontalChainIds2 = intArrayOf(viewList[5].id, viewList[6].id)
                // The defensive pair is packed and centred, with the 60dp gap from the START
                // margin below. The attacking and forward pairs take their columns from this pair.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds2,
                    null,
                    ConstraintSet.CHAIN_PACKED
                )
                // The defensive lead hangs from attacking midfielder 7's bottom. 7 links back
                // further down, giving chain 7-5-1. 7's top hangs from forward 9's bottom, and 9
                // has no BOTTOM link back.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    viewList[6].id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                // The 60dp margin sets the pair's gap. Through the START alignments below, the
                // same gap also sets the columns of both pairs above, so changing it moves all
                // three pairs.
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    (DensityUtils.dpToPxInt(
                        requireActivity(),
                        60F
                    ))
                )

                // attacking midfielders, start-aligned with the pair below
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                // 7 gets only a START link, so its left edge lines up with 5's and it takes no
                // part in any horizontal chain.
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // 8's START aligns to 6's START, so the attacking pair keeps the same columns as
                // the defensive pair.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    viewList[6].id,
                    ConstraintSet.START,
                    0
                )

                // forwards, start-aligned with the defensive midfielders
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                // The forward lead aligns its START with 5's START, keeping the forwards in the
                // defensive pair's columns. With no END link, it is not in a chain.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.START,
                    0
                )

                // No-margin overload; the cloned zero margins make 10's top match 9's exactly.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // 10 takes 6's column, the right-hand column of the pair.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    viewList[6].id,
                    ConstraintSet.START,
                    0
                )
            }
            "4-2-3-1" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(
                    viewList[1].id,
                    viewList[2].id,
                    viewList[3].id,
                    viewList[4].id
                )
                // Back four 1 to 4, spread.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // 1 and 5 link both ways, with 5's bottom linking back further down, so the back
                // line joins the vertical chain.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    viewList[4].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    viewList[3].id,
                    ConstraintSet.END,
                    0
                )

                // defensive midfielders
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Here the defensive pair is a spread chain, not packed with a 60dp gap. Example:
                // two 41dp cells on 360dp leave three gaps of about 92.7dp. 5's top hangs from
                // attacking lead 7's bottom.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    viewList[6].id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    0
                )

                // attacking midfielders
                val horizontalChainIds3 = intArrayOf(viewList[7].id, viewList[8].id, viewList[9].id)
                // The three attacking midfielders 7, 8 and 9 spread across ivLinUpBg.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds3,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The attacking lead hangs from the lone forward 10's bottom. 10 has only TOP,
                // START and END links, so it stays pinned at the top.
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // This completes the two-way 7-5 link, giving chain 7-5-1 between the forward and
                // the keeper.
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.END,
                    viewList[8].id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.END,
                    viewList[9].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    viewList[7].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    viewList[7].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    viewList[8].id,
                    ConstraintSet.END,
                    0
                )

                // forward
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                // END and START to ivLinUpBg centre the lone forward.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
            }
            "4-3-1-2" -> {
                // goalkeeper
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.BOTTOM,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[0].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // defenders
                val horizontalChainIds = intArrayOf(
                    viewList[1].id,
                    viewList[2].id,
                    viewList[3].id,
                    viewList[4].id
                )
                // Back four 1 to 4, spread.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // The back-line lead's top hangs from midfielder 6's bottom. 6 shares lead 5's
                // line.
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.TOP,
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    viewList[0].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.END,
                    viewList[2].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[1].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.END,
                    viewList[3].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[2].id,
                    ConstraintSet.START,
                    viewList[1].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.END,
                    viewList[4].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[3].id,
                    ConstraintSet.START,
                    viewList[2].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.TOP,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[4].id,
                    ConstraintSet.START,
                    viewList[3].id,
                    ConstraintSet.END,
                    0
                )

                // midfielders
                val horizontalChainIds2 = intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id)
                // The three midfielders 5, 6 and 7 spread across ivLinUpBg.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds2,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The midfield lead hangs from the attacking midfielder's bottom. 8 links back
                // further down, so 8 and 5 form a two-way link.
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.TOP,
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    viewList[1].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.END,
                    viewList[6].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[5].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )

                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.END,
                    viewList[7].id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[6].id,
                    ConstraintSet.START,
                    viewList[5].id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.TOP,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[7].id,
                    ConstraintSet.START,
                    viewList[6].id,
                    ConstraintSet.END,
                    0
                )

                // attacking midfielder
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                // This completes the 8-5 link. 8's top hangs from forward 9's bottom, and 9 has no
                // BOTTOM link back.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.BOTTOM,
                    viewList[5].id,
                    ConstraintSet.TOP,
                    0
                )
                // START and END to ivLinUpBg centre the attacking midfielder.
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[8].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )

                // forwards
                val horizontalChainIds3 = intArrayOf(viewList[9].id, viewList[10].id)
                // The two forwards 9 and 10 spread across the top row.
                constraintSet.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    horizontalChainIds3,
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // The forward lead is pinned 24dp below ivLinUpBg's top.
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.TOP,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.TOP,
                    DensityUtils.dpToPxInt(
                        requireActivity(),
                        24F
                    )
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.START,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    viewList[9].id,
                    ConstraintSet.END,
                    viewList[10].id,
                    ConstraintSet.START,
                    0
                )

                // No-margin overload; the zero margins from the clone keep 10 level with 9.
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.TOP,
                    viewList[9].id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.BOTTOM,
                    viewList[9].id,
                    ConstraintSet.BOTTOM,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.END,
                    _binding.ivLinUpBg.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    viewList[10].id,
                    ConstraintSet.START,
                    viewList[9].id,
                    ConstraintSet.END,
                    0
                )
            }
        }
        // applyTo rewrites the layout params of every child whose id is in the set and requests a
        // layout, so the new positions show on the next layout pass. It runs even when no
        // formation matched; then only the constraints copied by clone are applied.
        constraintSet.applyTo(_binding.conParent)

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
            cst.addView(timeText)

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


    /**
     * Collects the line-up answer: keeps both sides' players, formations and benches, then shows
     * the selected side (home at first). An answer without players, or a failed call, shows
     * noTeamData instead.
     */
    private suspend fun observeLineUp() {
        matchDetailsViewModel.teamLineUp.collect { event ->
            when (event) {
                is Event.SuccessEvent -> {
                    val lineUp = Gson().fromJson(event.result, LineUp.Result::class.java)?.lineUp
                    val teamBackup = Gson().fromJson(event.result, TeamBackup::class.java)
                    if (lineUp == null || lineUp.zdLineUps.isEmpty()) {
                        _binding.noTeamData.visibility = View.VISIBLE
                        _binding.hasTeamData.visibility = View.GONE
                        return@collect
                    }
                    zdLineUp = lineUp.zdLineUps
                    kdLineUp = lineUp.kdLineUps
                    lineUpZd = lineUp.homeFormation
                    lineUpKd = lineUp.awayFormation
                    homeBackupList.clear()
                    homeBackupList.addAll(teamBackup.zdBackUps)
                    awayBackupList.clear()
                    awayBackupList.addAll(teamBackup.kdBackUps)
                    _binding.noTeamData.visibility = View.GONE
                    _binding.hasTeamData.visibility = View.VISIBLE

                    try {
                        if (selectIndex == 0) {
                            _binding.txtLineUp.text = lineUpZd
                            createZdPlayerLayout2(zdLineUp!!)
                        } else {
                            _binding.txtLineUp.text = lineUpKd
                            createKdPlayerLayout2(kdLineUp!!)
                        }
                    } catch (e: Exception) {
                        _binding.noTeamData.visibility = View.VISIBLE
                        _binding.hasTeamData.visibility = View.GONE
                    }

                    teamBackupListingAdapter.notifyItemRangeRemoved(0, teamBackupList.size)
                    teamBackupList.clear()
                    teamBackupList.addAll(if (selectIndex == 0) homeBackupList else awayBackupList)
                    teamBackupListingAdapter.notifyItemRangeInserted(0, teamBackupList.size)
                }

                is Event.ErrorEvent -> {
                    _binding.noTeamData.visibility = View.VISIBLE
                    _binding.hasTeamData.visibility = View.GONE
                }
            }
        }
    }
}
