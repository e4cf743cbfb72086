package com.brinofen.sportreview.ui.matchdetail

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.brinofen.sportreview.databinding.FragmentTeamLineUpBinding
import com.brinofen.sportreview.response.LineUp
import com.brinofen.sportreview.util.DensityUtils

/**
 * Shows one team's line-up as one view per player inside conParent, placed over ivLinUpBg. The
 * rows are chosen by a formation string.
 */
class TeamLineUpFragment : Fragment() {
    /**
     * Reading _binding before it is assigned throws UninitializedPropertyAccessException, so
     * createZdPlayerLayout may run only after the binding is set.
     */
    private lateinit var _binding: FragmentTeamLineUpBinding
    /**
     * Holds the views of the most recent createZdPlayerLayout call in list1 order. The formation
     * branches index it directly from 0 to 10.
     */
    private val viewList: MutableList<ConstraintLayout> = mutableListOf()

    // Adds one view per player and places the views on the pitch according to the formation.
    private fun createZdPlayerLayout( list1: ArrayList<LineUp.ZdLineUps>, formation: String ){
        // The branches address views by absolute index, so this list must start empty. Without the
        // clear, indexes 0 to 10 would still name the views of an earlier call, and the new views
        // would land at 11 and up where no branch looks.
        viewList.clear()
        // Removal fires only when the child count is exactly 12. That is the first child plus the
        // 11 views an earlier call adds for an 11-entry list. With any other count every existing
        // child stays, and the new views are added next to them.
        if (_binding.conParent.childCount == 12) { // drop the player views of an earlier layout, keeping the first child
            // removeViews takes a start index and a count. Start 1 with count 11 removes child
            // indexes 1 through 11 and leaves index 0 in place.
            _binding.conParent.removeViews(1, 11)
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
}
