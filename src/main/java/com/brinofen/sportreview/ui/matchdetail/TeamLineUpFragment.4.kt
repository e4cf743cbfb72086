package com.brinofen.sportreview.ui.matchdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.generateViewId
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brinofen.sportreview.databinding.FragmentTeamLineUpBinding
import com.brinofen.sportreview.response.LineUp
import com.brinofen.sportreview.util.DensityUtils

/**
 * Shows one team's lineup on the pitch image ivLinUpBg. It builds one ConstraintLayout cell per
 * player and places the cells with a ConstraintSet picked by the formation string. The arguments
 * decide which team's formation string is used.
 */
class TeamLineUpFragment : Fragment() {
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
    }

    /**
     * Assigned in onCreateView. createLineUp reads it, so calling createLineUp before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentTeamLineUpBinding
    /**
     * Team index from arguments. It stays 0, the host side, when arguments or the key are missing.
     */
    private var type = 0
    /**
     * Player cells of the current render, in the same order as the data list. Each formation
     * branch addresses players only by their index here, so this order is the contract between the
     * data and the layout.
     */
    private val viewList: MutableList<ConstraintLayout> = mutableListOf()
    private lateinit var lineUpData: LineUp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, type keeps its default of 0 and the host formation is used.
        // Bundle.getInt also returns 0 for a missing key.
        arguments?.let {
            type = it.getInt(TEAM_INDEX_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment's container attaches the returned root itself.
        _binding = FragmentTeamLineUpBinding.inflate(inflater)
        // Cell sizes are given in dp so a player keeps the same physical size across screen
        // densities.
        playerWidth = DensityUtils.dpToPxInt(requireActivity(), 41f)
        playerHeight = DensityUtils.dpToPxInt(requireActivity(), 59f)
        bgWidth = DensityUtils.pxToDp(requireActivity(), _binding.ivLinUpBg.width.toFloat())
        ViewTreeObserver.OnGlobalLayoutListener {
            bgWidth = DensityUtils.pxToDp(requireActivity(), _binding.ivLinUpBg.width.toFloat())
        }

        return _binding.root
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
                createKdPlayerLayout(
                    ArrayList(lineUp.data.filterIsInstance<LineUp.KdLineUps>()),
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
        // Only an exact 12-child layout is cleared. The child at index 0 survives, and
        // removeViews(1, 11) drops indices 1 through 11, the eleven cells of a previous render.
        // With any other child count the old children stay, and the new cells are appended after
        // them.
        if (_binding.conParent.childCount == 12) {
            _binding.conParent.removeViews(1, 11)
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

}
