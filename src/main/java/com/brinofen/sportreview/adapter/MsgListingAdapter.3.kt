package com.brinofen.sportreview.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.response.LineUp
import com.brinofen.sportreview.util.DensityUtils

/**
 * viewList lives on the adapter between calls; each build clears it and refills it.
 */
class MsgListingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index i is the wrapper for list1[i] of the latest call. The formation blocks reach players
     * only through these indexes.
     */
    private val viewList: MutableList<ConstraintLayout> = mutableListOf()

    // Adds one view per player to conParent and places them row by row on ivLinUpBg for the given formation;
    // an unknown formation leaves the views unconstrained.
    private fun createKdPlayerLayout(list1: ArrayList<LineUp.KdLineUps>, formation: String, conParent: ConstraintLayout, ivLinUpBg: ImageView) {
        // viewList is cleared first so that index i always means list1[i] of this call, never a
        // wrapper left over from an earlier call.
        viewList.clear()
        // Children at indexes 1 to 11 are removed only when the parent holds exactly 12, and child
        // 0 is always kept. Twelve is child 0 plus the eleven wrappers that an 11-entry list added
        // on an earlier call. With any other child count nothing is removed, and the new wrappers
        // are added after whatever children are already there.
        if (conParent.childCount == 12) conParent.removeViews(1, 11)
        // One wrapper is made per entry, in list order. Every formation block reads viewList by
        // fixed index, so list1 must already be ordered: index 0 is the view pinned to the bottom
        // of ivLinUpBg, and the rest follow row by row up to the top. Each known formation reads
        // indexes 0 to 10, so a list with fewer than 11 entries throws IndexOutOfBoundsException
        // inside the branch. Entries past index 10 are added but get no constraints from any
        // branch.
        list1.forEach {
            // Each player gets its own ConstraintLayout so the number and event views are laid out
            // inside it. The formation code below positions only the wrapper, never its contents.
            val constraintLayout = ConstraintLayout(conParent.context)
            // With WRAP_CONTENT each wrapper takes the size of its number text and event views.
            // Spread chains then share the remaining width of ivLinUpBg, so a wide wrapper pushes
            // its row neighbours closer to the edges.
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            viewList.add(constraintLayout)
            // ConstraintSet stores and applies constraints by view id, and applyTo throws if a
            // child of a ConstraintLayout has no id. Each wrapper therefore gets an id before it
            // is added and before the set is cloned. generateViewId returns values that never
            // clash with build-time R.id values such as ivLinUpBg's.
            constraintLayout.id = View.generateViewId()
            // Adding the wrapper to conParent here, before the clone, is what gives the cloned set
            // an entry for it.
            conParent.addView(constraintLayout, layoutParams)
            createNumberText(1, it.number, constraintLayout)
            // isNullOrEmpty skips both a null and an empty events list, so such a player gets only
            // the number view.
            if (!it.events.isNullOrEmpty()) {
                createEventLayout(it.events, constraintLayout)
            }
        }
        val constraintSets = ConstraintSet()
        // Cloning copies the current constraints of every child, ivLinUpBg included, so the
        // connects below only add to what the layout already has. The clone must come after the
        // loop; a set cloned earlier would hold no entries for the new wrappers.
        constraintSets.clone(conParent)
        // The formation must equal one of these labels exactly. For any other value no branch
        // runs, and applyTo writes the cloned constraints back unchanged, so the new wrappers stay
        // unconstrained and ConstraintLayout draws them at its top-left corner.
        when (formation) {
            "4-4-2" -> {
                // The key "4-4-2" gives 1 + 4 + 4 + 2 = 11 views at indexes 0 to 10: 0 at the
                // bottom, 1–4 the back row, 5–8 the midfield row, 9–10 the top row. View 0 has
                // only a bottom link, 24f above the bottom of ivLinUpBg. Start and end both on
                // ivLinUpBg with no margin centre it horizontally. Every formation block opens
                // with these same three links.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The back row 1–4 is chained PACKED, so the four sit side by side as a group
                // centred on the parent. Every other block's four-wide back row uses SPREAD. The
                // chain call sets the style on the chain's first view, viewList[1]. The START/END
                // links below repeat the same left-to-right order, with the row's outer ends on
                // ivLinUpBg.
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_PACKED)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                // The back-row head's bottom sits on view 0's top, and its top (the link above)
                // sits on the midfield head's bottom. View 5's bottom points back at view 1's top,
                // so the heads 5 and 1 link both ways and form a vertical chain between the top
                // row and view 0. No vertical style is set, so the chain uses the default spread
                // and the two rows share the free height evenly.
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                // Each member's END goes to the next member's START, and that member's START comes
                // back to this END. These mutual links make the horizontal chain. The first START
                // and the last END go to ivLinUpBg, so the row spans the image's width, not the
                // parent's.
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                // Non-head members copy the head's TOP and BOTTOM, so the whole row moves
                // vertically with viewList[1]. A member of a different height is centred on the
                // head's span.
                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                //Midfield
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id), null, ConstraintSet.CHAIN_SPREAD)
                // View 5 hangs below the top-row head 9 and above the back head 1, which makes it
                // the upper end of the vertical chain of row heads.
                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                //Forward
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id), null, ConstraintSet.CHAIN_SPREAD)
                // The top row's head sits 24f below the top of ivLinUpBg, the same value as view
                // 0's bottom margin, so the two end rows are inset equally. It has no bottom link;
                // the row below hangs from it instead.
                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                // This connect overload takes no margin, which is the same as passing 0.
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-2-3-1" -> {
                // Indexes for "4-2-3-1": 0 at the bottom, 1–4 the back row, 5–6 the CDM pair, 7–9
                // the CAM row, and 10 alone at the top. Bottom-up, the vertical chain runs through
                // heads 1, 5 and 7, and view 10 is pinned to the top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The same four-wide back row as "4-4-2", but SPREAD, so the gaps are shared
                // evenly across the width of ivLinUpBg.
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                //CDM
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id), null, ConstraintSet.CHAIN_SPREAD)
                // View 5's top sits on the CAM head 7 and its bottom (next link) on the back head
                // 1. This links heads 7, 5 and 1 into the vertical chain between view 10 and view
                // 0.
                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)

                //CAM
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[7].id, viewList[8].id, viewList[9].id), null, ConstraintSet.CHAIN_SPREAD)
                // The CAM head's top sits on view 10, the single top-row view, and its bottom sits
                // on view 5.
                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                //Forward
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                // View 10 is alone in its row. With start and end both on ivLinUpBg and no margin,
                // it is centred horizontally.
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "4-3-3" -> {
                // Indexes for "4-3-3": 0 at the bottom, 1–4 the back row, 5–7 the CM row, 8–10 the
                // top row.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                // The back head's top (the link above) goes to viewList[6], the middle of the CM
                // row, not to its head 5. View 6 copies 5's top and bottom, so the height reached
                // is the same.
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                //CM
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id), null, ConstraintSet.CHAIN_SPREAD)
                // The CM head's top sits on view 9, the middle of the top row, which copies view
                // 8's top and bottom. Its bottom sits on the back head 1.
                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                //Forward
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id), null, ConstraintSet.CHAIN_SPREAD)
                // Top-row head, 24f below the top of ivLinUpBg. Views 9 and 10 copy its vertical
                // edges.
                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                // Overload without a margin, equal to 0.
                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP)
                constraintSets.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                // Overload without a margin, equal to 0.
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-1-2-3" -> {
                // Indexes for "4-1-2-3": 0 at the bottom, 1–4 the back row, 5 a single CDM, 6–7
                // the CAM pair, 8–10 the top row.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                //CDM
                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                // View 5 is alone in its row; start and end on ivLinUpBg (next two links) centre
                // it. Its top (the link above) sits on view 7, which copies the CAM head 6's top
                // and bottom, so the height is the same as linking to 6.
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //CAM
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id), null, ConstraintSet.CHAIN_SPREAD)
                // The CAM head's top sits on the top-row head 8, and its bottom sits on the single
                // view 5.
                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //Forward
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id), null, ConstraintSet.CHAIN_SPREAD)
                // Top-row head, 24f below the top of ivLinUpBg. The three top-row views are
                // chained SPREAD across the width of ivLinUpBg.
                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-2-1-3" -> {
                // Indexes for "4-2-1-3": 0 at the bottom, 1–4 the back row, 5–6 the CDM pair, 7 a
                // single CAM, 8–10 the top row.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                //CDM
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id), null, ConstraintSet.CHAIN_PACKED)
                // The CDM pair is chained PACKED, so views 5 and 6 stay together and are centred
                // as a group, not spread to the edges.
                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The 60f start margin is the only gap inside the packed CDM pair. Changing it
                // widens or narrows the pair while it stays centred.
                constraintSets.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, DensityUtils.dpToPxInt(conParent.context, 60f))

                //CAM
                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                // View 7 is alone in its row and is centred by its start and end on ivLinUpBg. Its
                // top (the link above) sits on the top-row head 8, and its bottom sits on view 6,
                // which copies view 5's top, so the height is the same as linking to 5.
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //Forward
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id), null, ConstraintSet.CHAIN_PACKED)
                // The top row is chained PACKED, so the three views sit side by side as a centred
                // group. Its head is 24f below the top of ivLinUpBg.
                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-5-1" -> {
                // Indexes for "4-5-1": 0 at the bottom, 1–4 the back row, 5–9 the CM row, 10 alone
                // at the top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                // The back head's top (the link above) goes to view 6, the second of the five CM
                // views. View 6 copies view 5's top and bottom, so the height is the same as
                // linking to the head.
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                //CM
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id), null, ConstraintSet.CHAIN_SPREAD)
                // The five CM views are chained SPREAD across the width of ivLinUpBg. The head's
                // top sits on the single view 10, and its bottom sits on the back head.
                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                //Forward
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                // View 10 is alone in its row, 24f below the top of ivLinUpBg and centred by start
                // and end.
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "4-1-4-1" -> {
                // Indexes for "4-1-4-1": 0 at the bottom, 1–4 the back row, 5 a single CDM, 6–9
                // the CM row, 10 alone at the top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                //CDM
                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                // View 5's top (the link above) sits on the CM head 6, and its bottom sits on the
                // back head 1. Its start and end on ivLinUpBg centre it in its row.
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //CM
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id), null, ConstraintSet.CHAIN_SPREAD)
                // The CM head's top sits on view 10 and its bottom on view 5. Bottom-up, the
                // vertical chain runs through heads 1, 5 and 6 below view 10.
                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                //Forward
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "5-3-2" -> {
                // Indexes for "5-3-2": 1 + 5 + 3 + 2 = 11, so 0 is at the bottom, 1–5 the back
                // row, 6–8 the midfield row, 9–10 the top row. The chain on this line covers all
                // five back views.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defense
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                // In this five-wide row view 4 links to view 5 instead of to ivLinUpBg. The row's
                // outer end moves to view 5's end.
                constraintSets.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)

                //Midfield
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id), null, ConstraintSet.CHAIN_SPREAD)
                // The midfield head's top sits on the top-row head 9, and its bottom sits on the
                // back head 1.
                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                //Forward
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id), null, ConstraintSet.CHAIN_SPREAD)
                // Top-row head, 24f below the top of ivLinUpBg. View 10 copies its top and bottom.
                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                // Overload without a margin, equal to 0.
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-3-1-2" -> {
                // Indexes for "4-3-1-2": 0 at the bottom, 1–4 the back row, 5–7 the midfield row,
                // 8 a single AMF, 9–10 the top row.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                // The back head's top (the link above) goes to view 6, the middle of the midfield
                // row, which copies view 5's top and bottom.
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                //Midfield
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id), null, ConstraintSet.CHAIN_SPREAD)
                // The midfield head's top sits on the single AMF 8, and its bottom sits on the
                // back head.
                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                //AMF
                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                // View 8 is alone in its row and is centred by its start and end on ivLinUpBg. Its
                // top (the link above) sits on the top-row head 9, and its bottom sits on the
                // midfield head 5.
                constraintSets.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //Forward
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id), null, ConstraintSet.CHAIN_SPREAD)
                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                // Overload without a margin, equal to 0.
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-2-2-2" -> {
                // Indexes for "4-2-2-2": 0 at the bottom, 1–4 the back row, 5–6 the CM pair, 7–8
                // the AMF pair, 9–10 the top pair. Only the back row and the CM pair are chains.
                // Views 7 to 10 take their horizontal place from views 5 and 6.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                //CM
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[5].id, viewList[6].id), null, ConstraintSet.CHAIN_PACKED)
                // The CM pair is PACKED and centred as a group, so the column of views above each
                // CM view follows it horizontally.
                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The 60f start margin sets the gap inside the CM pair. The AMF and top pairs
                // above inherit this spacing through their start links.
                constraintSets.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, DensityUtils.dpToPxInt(conParent.context, 60f))

                //AMF: aligned with the CM pair's start edges
                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                // Views 7 and 8 have only START links and no END links. They line up on the left
                // edges of views 5 and 6 and are not centred over them when their widths differ.
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, viewList[5].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, viewList[6].id, ConstraintSet.START, 0)

                //Forward
                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                // The top-pair head sits 24f below the top of ivLinUpBg, and its start follows
                // view 5's start.
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[5].id, ConstraintSet.START, 0)

                // Overload without a margin, equal to 0.
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                // View 10's start follows view 6's start, so the top pair keeps the CM pair's 60f
                // spacing.
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[6].id, ConstraintSet.START, 0)
            }
            "3-5-2" -> {
                // Indexes for "3-5-2": 1 + 3 + 5 + 2 = 11, so 0 is at the bottom, 1–3 the back
                // row, 4–8 the midfield row, 9–10 the top row. The chain on this line covers the
                // three back views.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defense
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                //Midfield
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id), null, ConstraintSet.CHAIN_SPREAD)
                // The midfield head's top sits on the top-row head 9, and its bottom sits on the
                // back head 1.
                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)

                //Forward
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id), null, ConstraintSet.CHAIN_SPREAD)
                // Top-row head, 24f below the top of ivLinUpBg. View 10 copies its top and bottom.
                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                // Overload without a margin, equal to 0.
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "5-4-1" -> {
                // Indexes for "5-4-1": 0 at the bottom, 1–5 the back row, 6–9 the CM row, 10 alone
                // at the top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, viewList[4].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, viewList[3].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)

                //CM
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id), null, ConstraintSet.CHAIN_SPREAD)
                // The CM head's top sits on the single view 10, and its bottom sits on the back
                // head 1.
                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, viewList[8].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, viewList[7].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                //Forward
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                // View 10 is alone in its row, 24f below the top of ivLinUpBg and centred by start
                // and end.
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "3-3-1-3" -> {
                // Indexes for "3-3-1-3": 0 at the bottom, 1–3 the back row, 4–6 the midfield row,
                // 7 a single AMF, 8–10 the top row.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                //Midfield
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id), null, ConstraintSet.CHAIN_SPREAD)
                // The midfield head's top sits on the single AMF 7, and its bottom sits on the
                // back head 1.
                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)

                //AMF
                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                // View 7 is alone in its row and is centred by start and end. Its top (the link
                // above) sits on the top-row head 8, and its bottom sits on the midfield head 4.
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //Forward
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id), null, ConstraintSet.CHAIN_SPREAD)
                // Top-row head, 24f below the top of ivLinUpBg. The three top-row views are
                // chained SPREAD.
                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "3-4-1-2" -> {
                // Indexes for "3-4-1-2": 0 at the bottom, 1–3 the back row, 4–7 the midfield row,
                // 8 a single AMF, 9–10 the top row.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                //Midfield
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id), null, ConstraintSet.CHAIN_SPREAD)
                // The midfield head's top sits on the single AMF 8, and its bottom sits on the
                // back head 1.
                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //AMF
                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                // View 8 is alone in its row and is centred by start and end. Its top (the link
                // above) sits on the top-row head 9, and its bottom sits on the midfield head 4.
                constraintSets.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //Forward
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id), null, ConstraintSet.CHAIN_SPREAD)
                // Top-row head, 24f below the top of ivLinUpBg. View 10 copies its top and bottom.
                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "3-4-2-1" -> {
                // Indexes for "3-4-2-1": 0 at the bottom, 1–3 the back row, 4–7 the midfield row,
                // 8–9 the AMF pair, 10 alone at the top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.BOTTOM, viewList[0].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.END, viewList[2].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[1].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[2].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.END, viewList[3].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[2].id, ConstraintSet.START, viewList[1].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[3].id, ConstraintSet.TOP, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[3].id, ConstraintSet.START, viewList[2].id, ConstraintSet.END, 0)

                //Midfield
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[4].id, viewList[5].id, viewList[6].id, viewList[7].id), null, ConstraintSet.CHAIN_SPREAD)
                // The midfield head's top sits on the AMF head 8, and its bottom sits on the back
                // head 1.
                constraintSets.connect(viewList[4].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.END, viewList[5].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[4].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, viewList[4].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, viewList[7].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, 0)

                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, viewList[6].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //AMF
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id), null, ConstraintSet.CHAIN_SPREAD)
                // The AMF head's top sits on the single view 10, and its bottom sits on the
                // midfield head 4. Bottom-up, the vertical chain runs through heads 1, 4 and 8.
                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, viewList[10].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                //Forward
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                // View 10 is alone in its row, 24f below the top of ivLinUpBg and centred by start
                // and end.
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
        }
        // This single call writes the whole set onto the children's layout params. None of the
        // connects above affect the screen until it runs, and connects added after it would have
        // no effect.
        constraintSets.applyTo(conParent)
    }
}
