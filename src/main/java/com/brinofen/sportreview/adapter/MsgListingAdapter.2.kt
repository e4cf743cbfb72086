package com.brinofen.sportreview.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_PACKED
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_SPREAD
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.response.LineUp
import com.brinofen.sportreview.util.DensityUtils

class MsgListingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //球员相关
    private val viewList = mutableListOf<ConstraintLayout>()

    // Adds one cell per player with its number and events, then positions the cells
    // over the lineup background with constraints chosen by the formation string.
    private fun createZdPlayerLayout(lineUps: ArrayList<LineUp.ZdLineUps>, formation : String, conParent: ConstraintLayout, ivLinUpBg: ImageView){
        // The list is reset so that indexes 0 to 10 in the branches below always refer to cells
        // built in this call. Clearing the list does not detach any views; only the removal step
        // below does that.
        viewList.clear()

        // Removal runs only when the parent holds exactly 12 children: the child at index 0 plus
        // the 11 cells left by an earlier call. removeViews(1, 11) drops indexes 1 through 11 and
        // keeps the first child. With any other count nothing is removed, and the new cells are
        // added next to whatever children are already there.
        if(conParent.childCount == 12){
            conParent.removeViews(1,11)
        }

        // The order of lineUps decides placement. Entry 0 becomes viewList[0], and so on. Every
        // branch below reads viewList[0] through viewList[10], so a matching formation needs at
        // least 11 entries, or the lookup throws IndexOutOfBoundsException. Entries past the
        // eleventh still get cells, but no branch gives those cells any constraints.
        for(it in lineUps){
            val childView = ConstraintLayout(conParent.context)
            // Each cell wraps its content, so a cell that carries events can be larger than one
            // without. The chains below share out free space after the cells have been measured.
            val childParam = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            viewList.add(childView)
            // ConstraintSet addresses views only by id. A view that is never given an id keeps
            // View.NO_ID, so without a fresh id per cell the connections below could not tell the
            // cells apart.
            childView.id = View.generateViewId()
            // The cell has to be a child of conParent before clone runs. That way the cloned set
            // already holds an entry for its id, and applyTo finds the view when it writes the
            // connections.
            conParent.addView(childView, childParam)

            // The number view is added to the cell first. Event views follow only when the events
            // list is non-null and non-empty, so a player without events gets a cell holding just
            // the number.
            createNumberText(0, it.number, childView)
            if(!it.events.isNullOrEmpty()) createEventLayout(it.events, childView)

        }

        // Cloning copies the constraints that every current child already has. The set therefore
        // starts from what the parent shows now, including the child kept at index 0, and the
        // connections below only add to it.
        val constraintSet = ConstraintSet()
        constraintSet.clone(conParent)

        // The formation must equal one of these literals exactly, for example "4-3-3". Any other
        // string matches no branch, so the set gets no connections for the new cells and applyTo
        // leaves them unconstrained. In every branch the digits of the formation add up to 10, and
        // cell 0 makes the eleventh. Rows are numbered from the bottom of the background upward,
        // so lower indexes sit lower on the picture.
        when(formation){
            "5-3-2" -> {
                // Every branch places cell 0 alone in the lowest row. Its bottom sits a 24F
                // margin, converted by DensityUtils.dpToPxInt, above the background's bottom. Its
                // START and END both tie to the background's START and END, which centres it
                // horizontally.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id), null, CHAIN_SPREAD)
                // Cells 1 to 5 form the second row, chained with CHAIN_SPREAD so the free space is
                // shared evenly around the five cells. Cell 1 leads the row: its top ties to cell
                // 6 in the row above and its bottom to cell 0, so it sits between those two. Cells
                // 2 to 5 copy cell 1's TOP and BOTTOM, so the whole row shares one vertical
                // position.
                constraintSet.connect(viewList[1].id, TOP, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                // Each cell's END meets the next cell's START, and that START meets this END.
                // These two-way links are what ConstraintLayout reads as a chain, with the
                // background's START and END closing the two outer ends.
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, viewList[4].id, START, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                constraintSet.connect(viewList[4].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, END, viewList[5].id, START, 0)
                constraintSet.connect(viewList[4].id, START, viewList[3].id, END, 0)

                constraintSet.connect(viewList[5].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[5].id, START, viewList[4].id, END, 0)

                //第三排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id), null, CHAIN_SPREAD)
                // Cells 6 to 8 form the middle row of three. Cell 6 hangs between cell 9 above and
                // cell 1 below, so where this row lands depends on both neighbouring rows.
                constraintSet.connect(viewList[6].id, TOP, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[6].id, END, viewList[7].id, START, 0)
                constraintSet.connect(viewList[6].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[7].id, TOP, viewList[6].id, TOP, 0)
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[7].id, END, viewList[8].id, START, 0)
                constraintSet.connect(viewList[7].id, START, viewList[6].id, END, 0)

                constraintSet.connect(viewList[8].id, TOP, viewList[6].id, TOP, 0)
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[8].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[8].id, START, viewList[7].id, END, 0)

                //第四排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[9].id, viewList[10].id), null, CHAIN_SPREAD)
                // The top row is pinned a 24F margin, converted by dpToPxInt, below the
                // background's top, mirroring cell 0 at the bottom. The rows in between are held
                // only by their links to the rows next to them, so together they share the height
                // between these two anchors.
                constraintSet.connect(viewList[9].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[9].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)

                // The four-argument connect sets no margin. Here that gives the same alignment as
                // the calls that pass 0.
                constraintSet.connect(viewList[10].id, TOP, viewList[9].id, TOP)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
            }

            "5-4-1" -> {
                // Rows in this branch, from the bottom up: cell 0; cells 1 to 5; cells 6 to 9; and
                // cell 10 alone on top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[1].id, TOP, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, viewList[4].id, START, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                constraintSet.connect(viewList[4].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, END, viewList[5].id, START, 0)
                constraintSet.connect(viewList[4].id, START, viewList[3].id, END, 0)

                constraintSet.connect(viewList[5].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[5].id, START, viewList[4].id, END, 0)

                //第三排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id), null, CHAIN_SPREAD)
                // Cell 6 leads the row of four and sits between the lone top cell 10 and cell 1
                // below.
                constraintSet.connect(viewList[6].id, TOP, viewList[10].id, BOTTOM, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[6].id, END, viewList[7].id, START, 0)
                constraintSet.connect(viewList[6].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[7].id, TOP, viewList[6].id, TOP, 0)
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[7].id, END, viewList[8].id, START, 0)
                constraintSet.connect(viewList[7].id, START, viewList[6].id, END, 0)

                constraintSet.connect(viewList[8].id, TOP, viewList[6].id, TOP, 0)
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[8].id, END, viewList[9].id, START, 0)
                constraintSet.connect(viewList[8].id, START, viewList[7].id, END, 0)

                constraintSet.connect(viewList[9].id, TOP, viewList[6].id, TOP, 0)
                constraintSet.connect(viewList[9].id, BOTTOM, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[9].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[9].id, START, viewList[8].id, END, 0)

                //第四排
                constraintSet.connect(viewList[10].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[10].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "4-5-1" -> {
                // Rows in this branch, from the bottom up: cell 0; cells 1 to 4; cells 5 to 9; and
                // cell 10 alone on top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[1].id, TOP, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, viewList[4].id, START, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                constraintSet.connect(viewList[4].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[4].id, START, viewList[3].id, END, 0)

                //第三排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id), null, CHAIN_SPREAD)
                // Cell 5 leads the row of five. Its top ties to cell 10 and its bottom to cell 1,
                // which places this row between the back row and the lone top cell.
                constraintSet.connect(viewList[5].id, TOP, viewList[10].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, END, viewList[6].id, START, 0)
                constraintSet.connect(viewList[5].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[6].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[6].id, END, viewList[7].id, START, 0)
                constraintSet.connect(viewList[6].id, START, viewList[5].id, END, 0)

                constraintSet.connect(viewList[7].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[7].id, END, viewList[8].id, START, 0)
                constraintSet.connect(viewList[7].id, START, viewList[6].id, END, 0)

                constraintSet.connect(viewList[8].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[8].id, END, viewList[9].id, START, 0)
                constraintSet.connect(viewList[8].id, START, viewList[7].id, END, 0)

                constraintSet.connect(viewList[9].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[9].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[9].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[9].id, START, viewList[8].id, END, 0)

                //第四排
                constraintSet.connect(viewList[10].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[10].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "4-4-2" -> {
                // Rows in this branch, from the bottom up: cell 0; cells 1 to 4; cells 5 to 8; and
                // the pair 9 and 10 on top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_PACKED)
                // This row of four uses CHAIN_PACKED, where the other four-cell rows use
                // CHAIN_SPREAD. Cells 1 to 4 therefore sit side by side in the middle, and the
                // free space goes to both ends of the row.
                constraintSet.connect(viewList[1].id, TOP, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, viewList[4].id, START, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                constraintSet.connect(viewList[4].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[4].id, START, viewList[3].id, END, 0)

                //第三排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[5].id, TOP, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, END, viewList[6].id, START, 0)
                constraintSet.connect(viewList[5].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[6].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[6].id, END, viewList[7].id, START, 0)
                constraintSet.connect(viewList[6].id, START, viewList[5].id, END, 0)

                constraintSet.connect(viewList[7].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[7].id, END, viewList[8].id, START, 0)
                constraintSet.connect(viewList[7].id, START, viewList[6].id, END, 0)

                constraintSet.connect(viewList[8].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[8].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[8].id, START, viewList[7].id, END, 0)

                //第四排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[9].id, viewList[10].id), null, CHAIN_SPREAD)
                // Cell 9 leads the top pair. Cell 10 copies its TOP and BOTTOM, so both cells sit
                // at the same height.
                constraintSet.connect(viewList[9].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)
                constraintSet.connect(viewList[9].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[10].id, TOP, viewList[9].id, TOP)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
            }

            "4-1-4-1" -> {
                // Rows in this branch, from the bottom up: cell 0; cells 1 to 4; cell 5 alone;
                // cells 6 to 9; and cell 10 alone on top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[1].id, TOP, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, viewList[4].id, START, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                constraintSet.connect(viewList[4].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[4].id, START, viewList[3].id, END, 0)

                //第三排
                constraintSet.connect(viewList[5].id, TOP, viewList[6].id, BOTTOM, 0)
                // Cell 5 is alone in its row. Its top ties to cell 6 above and its bottom to cell
                // 1 below, and START and END on the background centre it between the two rows of
                // four.
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[5].id, END, ivLinUpBg.id, END, 0)

                //第四排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[6].id, TOP, viewList[10].id, BOTTOM, 0)
                // The upper row of four rests on the single cell 5 rather than on cell 1, which
                // keeps cell 5's row between the two rows of four.
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[6].id, END, viewList[7].id, START, 0)
                constraintSet.connect(viewList[6].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[7].id, TOP, viewList[6].id, TOP, 0)
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[7].id, END, viewList[8].id, START, 0)
                constraintSet.connect(viewList[7].id, START, viewList[6].id, END, 0)

                constraintSet.connect(viewList[8].id, TOP, viewList[6].id, TOP, 0)
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[8].id, END, viewList[9].id, START, 0)
                constraintSet.connect(viewList[8].id, START, viewList[7].id, END, 0)

                constraintSet.connect(viewList[9].id, TOP, viewList[6].id, TOP, 0)
                constraintSet.connect(viewList[9].id, BOTTOM, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[9].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[9].id, START, viewList[8].id, END, 0)

                //第五排
                constraintSet.connect(viewList[10].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[10].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "4-2-1-3" -> {
                // Rows in this branch, from the bottom up: cell 0; cells 1 to 4; the pair 5 and 6;
                // cell 7 alone; and cells 8 to 10 on top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[1].id, TOP, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, viewList[4].id, START, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                constraintSet.connect(viewList[4].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[4].id, START, viewList[3].id, END, 0)

                //第三排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[5].id, viewList[6].id), null, CHAIN_PACKED)
                // Cells 5 and 6 form a CHAIN_PACKED pair. The pair stays together in the centre
                // instead of spreading to the background's edges.
                constraintSet.connect(viewList[5].id, TOP, viewList[7].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[5].id, END, viewList[6].id, START, 0)

                constraintSet.connect(viewList[6].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                // The 60F margin, converted by dpToPxInt, is the only gap between cell 5 and cell
                // 6. The packed chain centres the pair with that gap inside it.
                constraintSet.connect(viewList[6].id, START, viewList[5].id, END, DensityUtils.dpToPxInt(conParent.context, 60F))
                constraintSet.connect(viewList[6].id, END, ivLinUpBg.id, END, 0)

                //第四排
                constraintSet.connect(viewList[7].id, TOP, viewList[8].id, BOTTOM, 0)
                // Cell 7's bottom ties to cell 6 rather than to cell 5. Cell 6's top is tied to
                // cell 5's top with no margin, so both links refer to the same edge.
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[6].id, TOP, 0)
                constraintSet.connect(viewList[7].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[7].id, END, ivLinUpBg.id, END, 0)

                //第五排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id), null, CHAIN_PACKED)
                // Cells 8 to 10 form a packed top row, so the three cells sit together in the
                // centre rather than across the full width.
                constraintSet.connect(viewList[8].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[8].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[8].id, END, viewList[9].id, START, 0)

                constraintSet.connect(viewList[9].id, TOP, viewList[8].id, TOP, 0)
                constraintSet.connect(viewList[9].id, BOTTOM, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[9].id, START, viewList[8].id, END, 0)
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)

                constraintSet.connect(viewList[10].id, TOP, viewList[8].id, TOP, 0)
                // Cell 10 ties only its top to cell 8, so in this row the tops line up while cell
                // 10's bottom is left unconstrained.
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
            }

            "3-3-1-3" -> {
                // Rows in this branch, from the bottom up: cell 0; cells 1 to 3; cells 4 to 6;
                // cell 7 alone; and cells 8 to 10 on top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[1].id, TOP, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                //第三排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[4].id, TOP, viewList[7].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, END, viewList[5].id, START, 0)
                constraintSet.connect(viewList[4].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[5].id, TOP, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, END, viewList[6].id, START, 0)
                constraintSet.connect(viewList[5].id, START, viewList[4].id, END, 0)

                constraintSet.connect(viewList[6].id, TOP, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[6].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[6].id, START, viewList[5].id, END, 0)

                //第四排
                constraintSet.connect(viewList[7].id, TOP, viewList[8].id, BOTTOM, 0)
                // The lone cell 7 sits between cell 8 above and cell 4 below, and is centred on
                // the background.
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[7].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[7].id, END, ivLinUpBg.id, END, 0)

                //第五排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[8].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[8].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[8].id, END, viewList[9].id, START, 0)

                constraintSet.connect(viewList[9].id, TOP, viewList[8].id, TOP, 0)
                constraintSet.connect(viewList[9].id, BOTTOM, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[9].id, START, viewList[8].id, END, 0)
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)

                constraintSet.connect(viewList[10].id, TOP, viewList[8].id, TOP, 0)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "3-4-2-1" -> {
                // Rows in this branch, from the bottom up: cell 0; cells 1 to 3; cells 4 to 7; the
                // pair 8 and 9; and cell 10 alone on top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[1].id, TOP, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                //第三排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[4].id, TOP, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[4].id, END, viewList[5].id, START, 0)

                constraintSet.connect(viewList[5].id, TOP, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, END, viewList[6].id, START, 0)
                constraintSet.connect(viewList[5].id, START, viewList[4].id, END, 0)

                constraintSet.connect(viewList[6].id, TOP, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[6].id, END, viewList[7].id, START, 0)
                constraintSet.connect(viewList[6].id, START, viewList[5].id, END, 0)

                constraintSet.connect(viewList[7].id, TOP, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[7].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[7].id, START, viewList[6].id, END, 0)

                //第四排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[8].id, viewList[9].id), null, CHAIN_SPREAD)
                // Cell 8 leads the pair and sits between cell 10 and cell 4, so the pair stays
                // below the lone top cell.
                constraintSet.connect(viewList[8].id, TOP, viewList[10].id, BOTTOM, 0)
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[8].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[8].id, END, viewList[9].id, START, 0)

                constraintSet.connect(viewList[9].id, TOP, viewList[8].id, TOP, 0)
                constraintSet.connect(viewList[9].id, BOTTOM, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[9].id, START, viewList[8].id, END, 0)
                constraintSet.connect(viewList[9].id, END, ivLinUpBg.id, END, 0)

                //第五排
                constraintSet.connect(viewList[10].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[10].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "3-4-1-2" -> {
                // Rows in this branch, from the bottom up: cell 0; cells 1 to 3; cells 4 to 7;
                // cell 8 alone; and the pair 9 and 10 on top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[1].id, TOP, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                //第三排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[4].id, TOP, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, END, viewList[5].id, START, 0)
                constraintSet.connect(viewList[4].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[5].id, TOP, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, START, viewList[4].id, END, 0)
                constraintSet.connect(viewList[5].id, END, viewList[6].id, START, 0)

                constraintSet.connect(viewList[6].id, TOP, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[6].id, END, viewList[7].id, START, 0)
                constraintSet.connect(viewList[6].id, START, viewList[5].id, END, 0)

                constraintSet.connect(viewList[7].id, TOP, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[7].id, START, viewList[6].id, END, 0)
                constraintSet.connect(viewList[7].id, END, ivLinUpBg.id, END, 0)

                //第四排
                constraintSet.connect(viewList[8].id, TOP, viewList[9].id, BOTTOM, 0)
                // The lone cell 8 is centred on the background and held between the top pair and
                // the row of four below.
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[8].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[8].id, END, ivLinUpBg.id, END, 0)

                //第五排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[9].id, viewList[10].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[9].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)
                constraintSet.connect(viewList[9].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[10].id, TOP, viewList[9].id, TOP, 0)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
            }

            "3-5-2" -> {
                // Rows in this branch, from the bottom up: cell 0; cells 1 to 3; cells 4 to 8,
                // chained together; and the pair 9 and 10 on top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[1].id, TOP, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                //第三排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id), null, CHAIN_SPREAD)
                // Cell 4 leads the chained row of five. Its top ties to cell 9 and its bottom to
                // cell 1.
                constraintSet.connect(viewList[4].id, TOP, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[4].id, END, viewList[5].id, START, 0)

                constraintSet.connect(viewList[5].id, TOP, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[5].id, START, viewList[4].id, END, 0)

                constraintSet.connect(viewList[6].id, TOP, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[6].id, END, viewList[7].id, START, 0)
                constraintSet.connect(viewList[6].id, START, viewList[5].id, END, 0)

                constraintSet.connect(viewList[7].id, TOP, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[7].id, END, viewList[8].id, START, 0)
                constraintSet.connect(viewList[7].id, START, viewList[6].id, END, 0)

                constraintSet.connect(viewList[8].id, TOP, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[8].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[8].id, START, viewList[7].id, END, 0)

                //第四排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[9].id, viewList[10].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[9].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[9].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)

                constraintSet.connect(viewList[10].id, TOP, viewList[9].id, TOP)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)

            }

            "4-1-2-3" -> {
                // Rows in this branch, from the bottom up: cell 0; cells 1 to 4; cell 5 alone; the
                // pair 6 and 7; and cells 8 to 10 on top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[1].id, TOP, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, viewList[4].id, START, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                constraintSet.connect(viewList[4].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[4].id, START, viewList[3].id, END, 0)

                //第三排
                constraintSet.connect(viewList[5].id, TOP, viewList[7].id, BOTTOM, 0)
                // The lone cell 5 sits between the pair above and the back row below, and is
                // centred on the background.
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[5].id, END, ivLinUpBg.id, END, 0)

                //第四排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[6].id, viewList[7].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[6].id, TOP, viewList[8].id, BOTTOM, 0)
                // The pair rests on the single cell 5, not on the back row, so its row lands
                // between cell 5 and the top row.
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[6].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[6].id, END, viewList[7].id, START, 0)

                constraintSet.connect(viewList[7].id, TOP, viewList[6].id, TOP, 0)
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[7].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[7].id, START, viewList[6].id, END, 0)

                //第五排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[8].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[8].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[8].id, END, viewList[9].id, START, 0)

                constraintSet.connect(viewList[9].id, TOP, viewList[8].id, TOP, 0)
                constraintSet.connect(viewList[9].id, BOTTOM, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[9].id, START, viewList[8].id, END, 0)
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)

                constraintSet.connect(viewList[10].id, TOP, viewList[8].id, TOP, 0)
                // Cell 10 ties only its top to cell 8, so in this row the tops line up while cell
                // 10's bottom is left unconstrained.
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "4-3-3" -> {
                // Rows in this branch, from the bottom up: cell 0; cells 1 to 4; cells 5 to 7; and
                // cells 8 to 10 on top, each row chained with CHAIN_SPREAD.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[1].id, TOP, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, viewList[4].id, START, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                constraintSet.connect(viewList[4].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[4].id, START, viewList[3].id, END, 0)

                //第三排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[5].id, TOP, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[5].id, END, viewList[6].id, START, 0)

                constraintSet.connect(viewList[6].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[6].id, END, viewList[7].id, START, 0)
                constraintSet.connect(viewList[6].id, START, viewList[5].id, END, 0)

                constraintSet.connect(viewList[7].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[7].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[7].id, START, viewList[6].id, END, 0)

                //第四排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id), null, CHAIN_SPREAD)
                // Cell 8 leads the top row. Cells 9 and 10 copy its TOP and BOTTOM, so the three
                // share one height.
                constraintSet.connect(viewList[8].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[8].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[8].id, END, viewList[9].id, START, 0)

                constraintSet.connect(viewList[9].id, TOP, viewList[8].id, TOP)
                constraintSet.connect(viewList[9].id, BOTTOM, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[9].id, START, viewList[8].id, END, 0)
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)

                constraintSet.connect(viewList[10].id, TOP, viewList[8].id, TOP)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "4-3-1-2" -> {
                // Rows in this branch, from the bottom up: cell 0; cells 1 to 4; cells 5 to 7;
                // cell 8 alone; and the pair 9 and 10 on top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[1].id, TOP, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, viewList[4].id, START, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                constraintSet.connect(viewList[4].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[4].id, START, viewList[3].id, END, 0)

                //第三排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[5].id, TOP, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[5].id, END, viewList[6].id, START, 0)

                constraintSet.connect(viewList[6].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[6].id, END, viewList[7].id, START, 0)
                constraintSet.connect(viewList[6].id, START, viewList[5].id, END, 0)

                constraintSet.connect(viewList[7].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[7].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[7].id, START, viewList[6].id, END, 0)

                //第四排
                constraintSet.connect(viewList[8].id, TOP, viewList[9].id, BOTTOM, 0)
                // The lone cell 8 sits between the top pair and the row of three, and is centred
                // on the background.
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[8].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[8].id, END, ivLinUpBg.id, END, 0)

                //第五排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[9].id, viewList[10].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[9].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[9].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)

                constraintSet.connect(viewList[10].id, TOP, viewList[9].id, TOP)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "4-2-2-2" -> {
                // Rows in this branch, from the bottom up: cell 0; cells 1 to 4; the packed pair 5
                // and 6; cells 7 and 8; and cells 9 and 10 on top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[1].id, TOP, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, viewList[4].id, START, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                constraintSet.connect(viewList[4].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[4].id, START, viewList[3].id, END, 0)

                //第三排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[5].id, viewList[6].id), null, CHAIN_PACKED)
                constraintSet.connect(viewList[5].id, TOP, viewList[7].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[5].id, END, viewList[6].id, START, 0)

                constraintSet.connect(viewList[6].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                // The 60F margin, converted by dpToPxInt, is the only gap inside the packed pair.
                // Cells 7 to 10 use cells 5 and 6 as their columns.
                constraintSet.connect(viewList[6].id, START, viewList[5].id, END, DensityUtils.dpToPxInt(conParent.context, 60F))
                constraintSet.connect(viewList[6].id, END, ivLinUpBg.id, END, 0)

                //第四排
                constraintSet.connect(viewList[7].id, TOP, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[5].id, TOP, 0)
                // Cells 7 and 8 have no chain and no END link. Each takes only the START of the
                // cell below it, cell 5 or cell 6, so its start edge lines up with that cell
                // instead of being centred over it.
                constraintSet.connect(viewList[7].id, START, viewList[5].id, START, 0)

                constraintSet.connect(viewList[8].id, TOP, viewList[7].id, TOP, 0)
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[7].id, BOTTOM, 0)
                constraintSet.connect(viewList[8].id, START, viewList[6].id, START, 0)

                //第五排
                constraintSet.connect(viewList[9].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                // Cells 9 and 10 also align their starts with cells 5 and 6, which gives two
                // columns of three. Cell 9 is pinned by the 24F top margin, and cell 10 copies
                // cell 9's TOP and BOTTOM.
                constraintSet.connect(viewList[9].id, START, viewList[5].id, START, 0)

                constraintSet.connect(viewList[10].id, TOP, viewList[9].id, TOP)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[10].id, START, viewList[6].id, START, 0)
            }

            "4-2-3-1" -> {
                // Rows in this branch, from the bottom up: cell 0; cells 1 to 4; the pair 5 and 6;
                // cells 7 to 9; and cell 10 alone on top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[1].id, TOP, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[2].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[2].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[2].id, END, viewList[3].id, START, 0)
                constraintSet.connect(viewList[2].id, START, viewList[1].id, END, 0)

                constraintSet.connect(viewList[3].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[3].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[3].id, END, viewList[4].id, START, 0)
                constraintSet.connect(viewList[3].id, START, viewList[2].id, END, 0)

                constraintSet.connect(viewList[4].id, TOP, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[4].id, BOTTOM, viewList[1].id, BOTTOM, 0)
                constraintSet.connect(viewList[4].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[4].id, START, viewList[3].id, END, 0)

                //第三排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[5].id, viewList[6].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[5].id, TOP, viewList[7].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[5].id, END, viewList[6].id, START, 0)

                constraintSet.connect(viewList[6].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                constraintSet.connect(viewList[6].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[6].id, START, viewList[5].id, END, 0)

                //第四排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[7].id, viewList[8].id, viewList[9].id), null, CHAIN_SPREAD)
                constraintSet.connect(viewList[7].id, TOP, viewList[10].id, BOTTOM, 0)
                // Cell 7 leads the row of three and rests on cell 5, the lead of the pair below.
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[7].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[7].id, END, viewList[8].id, START, 0)

                constraintSet.connect(viewList[8].id, TOP, viewList[7].id, TOP, 0)
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[7].id, BOTTOM, 0)
                constraintSet.connect(viewList[8].id, START, viewList[7].id, END, 0)
                constraintSet.connect(viewList[8].id, END, viewList[9].id, START, 0)

                constraintSet.connect(viewList[9].id, TOP, viewList[7].id, TOP, 0)
                constraintSet.connect(viewList[9].id, BOTTOM, viewList[7].id, BOTTOM, 0)
                constraintSet.connect(viewList[9].id, START, viewList[8].id, END, 0)
                constraintSet.connect(viewList[9].id, END, ivLinUpBg.id, END, 0)

                //第五排
                constraintSet.connect(viewList[10].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[10].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }
        }
        // None of the connections above moves a view until this call. applyTo writes every
        // connection in the set to the children in one pass.
        constraintSet.applyTo(conParent)
    }
}
