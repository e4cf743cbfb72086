/*
 * Renders a chat-style RecyclerView in which every Message.Payload becomes one row. The payload's
 * `user` code picks one of twelve view types, onCreateViewHolder inflates a layout and wraps it in
 * the matching inner holder, and onBindViewHolder hands the payload to that holder's bindItems.
 * Text holders show a time stamp only when the gap to the previous payload in arrPayout exceeds
 * five minutes. Match-data holders either attach nested RecyclerViews with other listing adapters
 * or draw a lineup: they add numbered player cells with event icons to a ConstraintLayout and
 * position them with a ConstraintSet. The lineup builders share the scratch lists viewList and
 * viewList2, and each call clears them first, so their contents are only valid until the next
 * build. A partial rebind carrying the string "refreshMsg" replaces only a receive holder's text
 * and leaves everything else as it was.
 */
package com.brinofen.sportreview.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_PACKED
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_SPREAD
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.response.LineUp
import com.brinofen.sportreview.response.MatchResult
import com.brinofen.sportreview.response.MatchSearch
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.response.RankResult
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.DateTimeUtils
import com.brinofen.sportreview.util.DensityUtils
import com.brinofen.sportreview.util.StringUtils
import com.brinofen.sportreview.weight.ProgressRectanglesView
import com.bumptech.glide.Glide
import java.util.ArrayList

/**
 * Keeps the caller's arrPayout by reference, so the item count, row contents and neighbour
 * time-stamp checks all follow that list, and the caller must send the matching notify calls after
 * changing it. The three listeners may be null. onMatchListener and onMatchResultListener are
 * passed unchanged to the nested MatchListingAdapter and MatchResultListingAdapter, and
 * onMsgListener is called on long presses. leagueId goes into the MatchDetailsActivity intents:
 * the event-statistics detail link does nothing while it is empty, but the lineup detail link
 * passes it whatever its value.
 */
class MsgListingAdapter(
    private val arrPayout: ArrayList<Message.Payload>,
    private val onMatchListener: MatchListingAdapter.OnMatchListener?,
    private val onMatchResultListener: MatchResultListingAdapter.OnMatchResultListener?,
    private val onMsgListener: OnMsgListener?,
    private val leagueId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Constants 0 to 10 carry the same numbers as the payload user codes that select them in
     * getItemViewType. Adding a row kind therefore means adding a constant, a user case, a layout
     * case in onCreateViewHolder and a holder case in onBindViewHolder, all kept in step.
     */
    companion object {

        // Static constant use to pass the type for our view for each items
        // they are use as integer for getItemViewType function
        const val VIEW_TYPE_SENDER = 0
        /**
         * RECEIVER (1) and SENDER (0) are the two text-message types, but their holder classes are
         * paired crosswise in onCreateViewHolder, so read the holder mapping there before changing
         * either binding.
         */
        const val VIEW_TYPE_RECEIVER = 1
        const val VIEW_TYPE_PENDING = 2
        /**
         * Types 3 to 11 all show match data rather than typed text, and none of their holders
         * installs the long-press copy listener.
         */
        const val VIEW_TYPE_MATCH = 3
        const val VIEW_TYPE_MATCH_RESULT = 4
        const val VIEW_TYPE_MATCH_RANK = 5
        const val VIEW_TYPE_MATCH_LINE_UP = 6
        const val VIEW_TYPE_MATCH_PLAYER_STAT = 7
        const val VIEW_TYPE_MATCH_STATISTICS = 8
        const val VIEW_TYPE_MATCH_EVENT_STATISTICS = 9
        const val VIEW_TYPE_MATCH_HISTORY = 10
        /**
         * No user code maps to 11 by its own value: getItemViewType returns it for every user
         * value outside 0 to 10. Any unknown or future payload kind is therefore drawn as a
         * text-live list.
         */
        const val VIEW_TYPE_LIVE_TEXT = 11
    }

    /**
     * Implemented by the host. onTextCopy receives the long-pressed TextView and the text it shows
     * at press time. The adapter consumes the long press (returns true) even when no listener is
     * set, so a null listener makes a long press do nothing.
     */
    interface OnMsgListener {
        fun onTextCopy(v: View, text: String)
    }

    /**
     * Scratch list of row LinearLayouts built by createZdPlayerLayout2 and createKdPlayerLayout2.
     * It is one adapter-wide list, not per holder, and each build clears it first. Its entries
     * therefore describe only the most recently built lineup, and its size (4 or 5) selects the
     * constraint pattern.
     */
    private val viewList2: MutableList<LinearLayout> = mutableListOf()

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Create a new view, which defines the UI of the list item
        // Based on view type pass the inflated layout
        when (viewType) {
            // User-0 rows inflate item_msg_send but are wrapped in ViewHolderReceive. They get the
            // receive binding (a drawable avatar and a plain setText), and they are the only rows
            // that the "refreshMsg" partial update reaches.
            VIEW_TYPE_SENDER -> return ViewHolderReceive(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_send, parent, false))
            // User-1 rows inflate item_msg_receive but are wrapped in ViewHolderSend. Their
            // binding loads the Constant.AVATAR_ID image and runs the text through
            // StringUtils.getFaceContent.
            VIEW_TYPE_RECEIVER -> return ViewHolderSend(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_receive, parent, false))
            // Pending rows carry only an avatar and a conditional time stamp. Their holder never
            // reads the payload's msg.
            VIEW_TYPE_PENDING -> return ViewHolderPending(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_pending, parent, false))
            // Five types share item_msg_match_list: match, result, rank, player stat and text
            // live. Each of their holders looks up imgAvatar and recyclerView in that layout and
            // differs only in the nested adapter it attaches, so any id renamed in this layout
            // affects all five.
            VIEW_TYPE_MATCH -> return ViewHolderMatch(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_list, parent, false))
            VIEW_TYPE_MATCH_RESULT -> return ViewHolderMatchResult(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_list, parent, false))
            VIEW_TYPE_MATCH_RANK -> return ViewHolderMatchRank(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_list, parent, false))
            // The lineup layout must provide txtHost, txtAway, txtLineUp, txtWeather, txtDetail,
            // imgAvatar, imgTeam, ivLinUpBg and conParent. conParent is expected to hold
            // ivLinUpBg-related content as child 0, because the lineup builders keep child 0 and
            // remove everything after it.
            VIEW_TYPE_MATCH_LINE_UP -> return ViewHolderMatchLineUp(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_line_up, parent, false))
            VIEW_TYPE_MATCH_PLAYER_STAT -> return ViewHolderMatchPlayerStat(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_list, parent, false))
            // The statistics layout must hold the fourteen text views that
            // ViewHolderMatchStatistics fills. A missing id makes findViewById return null, and
            // the non-null Kotlin declaration then fails at bind time.
            VIEW_TYPE_MATCH_STATISTICS -> return ViewHolderMatchStatistics(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_statistics, parent, false))
            // The event-statistics layout contributes two flags, two team names, a detail link and
            // a recyclerView for the per-event rows.
            VIEW_TYPE_MATCH_EVENT_STATISTICS -> return ViewHolderMatchEventStatistics(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_statistics_event, parent, false))
            // The history layout holds the head-to-head summary views, progressCnt, the nested
            // list and the linMore expand control.
            VIEW_TYPE_MATCH_HISTORY -> return ViewHolderMatchHistory(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_history, parent, false))
            VIEW_TYPE_LIVE_TEXT -> return ViewHolderTextLive(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_list, parent, false))

            else -> return ViewHolderTextLive(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_list, parent, false))
        }
    }

    /**
     * A full bind runs through the payload overload with an empty list, so both entry points share
     * one dispatch. An empty list always takes the full-rebind path below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A fresh ArrayList is created on each call so that the overload never sees a shared,
        // mutable payload list.
        onBindViewHolder(holder, position, ArrayList())
    }

    /**
     * Using the [onBindViewHolder] method, we are able to intercept the list payloads associated
     * with the [notifyItemChanged] events and process them with more granularity. In this
     * case we are decomposing the payload argument to handle partial changes to [ViewHolder]
     * data.  This allows us to only update the data in the view that has changed instead of
     * rebinding all the data for each [ViewHolder] in the [ArrayList].  When dealing with
     * lists this can be particularly useful when only data for a particular list item has changed.
     *
     * @param holder The [ViewHolder] which should be updated to represent the contents of the
     * item at the given [position] in the data set.
     * @param position [Int] representing the relative position within the data set of the current item.
     * @param payloads A partial change data object created by the [notifyItemChanged] command.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {

        // Partial rebinds look only at the first payload object. Further payloads queued for the
        // same notify are ignored.
        if (payloads.isNotEmpty()) {
            val o = payloads[0]
            // Only the exact String "refreshMsg" on a ViewHolderReceive (a user-0 row) triggers
            // the update. The safe cast turns any other payload type into null, so it fails the
            // comparison. For example, notifyItemChanged(4, "refreshMsg") on a user-0 row swaps in
            // arrPayout[4].msg and leaves the avatar and time label untouched.
            if ((o as? String) == "refreshMsg" && holder is ViewHolderReceive) {
                // Reads the message from arrPayout at bind time, so the caller must update the
                // payload's msg before notifying. This path skips the time-stamp logic in
                // bindItems.
                holder.updateTextContent(arrPayout[position].msg)
            }
            // Any non-empty payload returns here, including payloads on other holder types and
            // payloads other than "refreshMsg". Such a notify leaves the row showing its previous
            // content instead of falling through to a full bind.
            return
        }

        // Dispatch is by holder class, not by view type, and each branch hands the payload at this
        // position to that holder's own bindItems.
        when (holder) {
            is ViewHolderSend -> {
                // Binds first and installs the listener afterwards. The listener reads
                // holder.txtMsg.text when pressed, so it always copies whatever text is on screen
                // at that moment.
                holder.bindItems(arrPayout[position])
                // The listener is installed again on every bind. A recycled holder therefore never
                // keeps a closure over an older row, because the closure captures only the holder.
                holder.txtMsg.setOnLongClickListener {view ->
                    onMsgListener?.onTextCopy(view, holder.txtMsg.text.toString())
                    // Returning true marks the long press as handled, so the view's own long-press
                    // behaviour does not also run.
                    true
                }
            }

            is ViewHolderReceive -> {
                // Same binding-then-listener order as the send branch. For this holder the text
                // may later be replaced by updateTextContent, and the listener still copies the
                // current text.
                holder.bindItems(arrPayout[position])
                holder.txtMsg.setOnLongClickListener {view ->
                    onMsgListener?.onTextCopy(view, holder.txtMsg.text.toString())
                    // Consumes the press even when onMsgListener is null.
                    true
                }
            }

            is ViewHolderPending -> holder.bindItems(arrPayout[position])
            is ViewHolderMatch -> holder.bindItems(arrPayout[position])
            is ViewHolderMatchResult -> holder.bindItems(arrPayout[position])
            is ViewHolderMatchRank -> holder.bindItems(arrPayout[position])
            is ViewHolderMatchLineUp -> holder.bindItems(arrPayout[position])
            is ViewHolderMatchPlayerStat -> holder.bindItems(arrPayout[position])
            is ViewHolderMatchStatistics -> holder.bindItems(arrPayout[position])
            is ViewHolderMatchEventStatistics -> holder.bindItems(arrPayout[position])
            is ViewHolderMatchHistory -> holder.bindItems(arrPayout[position])
            is ViewHolderTextLive -> holder.bindItems(arrPayout[position])
        }
    }

    /**
     * The count always equals arrPayout.size. Because the list is shared with the caller, a size
     * change without a notify call leaves RecyclerView's cached count out of step with the list.
     */
    override fun getItemCount(): Int {
        return arrPayout.size
    }

    // Return the view type of the item at position for the purposes of view recycling
    override fun getItemViewType(position: Int): Int {
        // Reads the payload at the given position. The position must be valid for arrPayout, which
        // holds when the caller notifies after every change.
        val messageVO = arrPayout[position]
        // The mapping is numeric identity for user values 0 to 10. For example, user 6 gives
        // VIEW_TYPE_MATCH_LINE_UP (6), while user 12 or -1 falls to the else branch and gives
        // VIEW_TYPE_LIVE_TEXT (11).
        return when (messageVO.user) {
            // User 0 selects the type whose holder is ViewHolderReceive (see onCreateViewHolder),
            // not ViewHolderSend.
            0 -> VIEW_TYPE_SENDER
            1 -> VIEW_TYPE_RECEIVER
            2 -> VIEW_TYPE_PENDING
            // User codes 3 to 10 select the match-data rows, which read the payload fields
            // gameModel, gameResultModel, rank, lineup, playerStat, statistics, statisticsEvent
            // and matchHistory respectively.
            3 -> VIEW_TYPE_MATCH
            4 -> VIEW_TYPE_MATCH_RESULT
            5 -> VIEW_TYPE_MATCH_RANK
            6 -> VIEW_TYPE_MATCH_LINE_UP
            7 -> VIEW_TYPE_MATCH_PLAYER_STAT
            8 -> VIEW_TYPE_MATCH_STATISTICS
            9 -> VIEW_TYPE_MATCH_EVENT_STATISTICS
            10 -> VIEW_TYPE_MATCH_HISTORY

            else -> VIEW_TYPE_LIVE_TEXT
        }
    }


    //球员相关

    // Adds one cell per player with its number and events, then positions the cells
    // over the lineup background with constraints chosen by the formation string.
    private fun createZdPlayerLayout(lineUps: ArrayList<LineUp.ZdLineUps>, formation : String, conParent: ConstraintLayout, ivLinUpBg: ImageView){
        // viewList is the adapter-wide scratch list also used by createKdPlayerLayout. It must be
        // emptied first, so that indexes 0 to 10 in the formation branches refer to the cells
        // added by this call rather than cells left from an earlier one.
        viewList.clear()

        // Removes the eleven cells of a previous build only when the parent holds exactly twelve
        // children: the one child kept at index 0 plus eleven cells. With any other count, for
        // example on the first build, nothing is removed and the new cells are added after
        // whatever is already there.
        if(conParent.childCount == 12){
            // removeViews(1, 11) removes children 1 through 11 and keeps child 0.
            conParent.removeViews(1,11)
        }

        // Adds one cell per lineup entry, in list order, so viewList[i] is the cell for
        // lineUps[i]. The formation branches rely on that order to decide which entries share a
        // row.
        for(it in lineUps){
            // Each cell is its own wrap-content ConstraintLayout. Its size is set by the 24dp
            // number badge plus any event icons that createEventLayout attaches beside it.
            val childView = ConstraintLayout(conParent.context)
            val childParam = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            viewList.add(childView)
            // A generated id is required because ConstraintSet addresses views only by id. A cell
            // without one could not be positioned.
            childView.id = View.generateViewId()
            // The cell must be attached before the ConstraintSet is cloned below, because clone
            // only records constraints for children already present in conParent.
            conParent.addView(childView, childParam)

            // Type 0 selects the shape_line_up_home_number badge background in createNumberText.
            createNumberText(0, it.number, childView)
            // Event icons are added only for a non-null, non-empty events list. A player with no
            // events keeps just the number badge.
            if(!it.events.isNullOrEmpty()) createEventLayout(it.events, childView)

        }

        // The set is built from the parent's current children, so child 0 and every new cell keep
        // their existing layout parameters. The branch below only adds connections.
        val constraintSet = ConstraintSet()
        // Cloning after all cells are added gives the set an entry for each of them. A cell added
        // after this point would not be positioned by applyTo.
        constraintSet.clone(conParent)

        // Each recognised formation string positions cells by index 0 to 10. For these strings
        // lineUps must therefore hold at least eleven entries, or the first viewList access past
        // the end throws IndexOutOfBoundsException. An unrecognised string matches no branch,
        // applies no connections, and leaves every cell unconstrained at the parent's top-left.
        when(formation){
            "5-3-2" -> {
                // For "5-3-2" the rows follow the digits: cell 0 alone at the bottom, cells 1 to
                // 5, cells 6 to 8, then cells 9 and 10 at the top. Cell 0 is pinned 24dp above
                // ivLinUpBg's bottom edge. This margin and the 24dp top margin of the top row fix
                // the two ends of the vertical stack.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                // Linking both START and END of cell 0 to ivLinUpBg centres it horizontally over
                // the background.
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id), null, CHAIN_SPREAD)
                // The five-cell row is tied into the vertical stack through its first cell: cell
                // 1's top meets the bottom of cell 6 (the row above) and its bottom meets cell 0's
                // top. Cells 2 to 5 copy cell 1's top and bottom anchors, so the whole row shares
                // one vertical position.
                constraintSet.connect(viewList[1].id, TOP, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[1].id, BOTTOM, viewList[0].id, TOP, 0)
                // Within the row each cell links END to the next cell's START and START to the
                // previous cell's END, and the outer ends go to ivLinUpBg's START and END.
                // Together with the spread chain style this spaces the five cells across the
                // background's width.
                constraintSet.connect(viewList[1].id, END, viewList[2].id, START, 0)
                constraintSet.connect(viewList[1].id, START, ivLinUpBg.id, START, 0)

                // Aligning both edges to cell 1 keeps cells of different heights (for example one
                // with stacked event icons) centred on the same line as cell 1.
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
                // The last cell of each row closes the horizontal chain on ivLinUpBg's END edge,
                // mirroring cell 1's START link.
                constraintSet.connect(viewList[5].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[5].id, START, viewList[4].id, END, 0)

                //第三排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id), null, CHAIN_SPREAD)
                // The three-cell row (cells 6 to 8) sits between the top pair and the five-cell
                // row. Its first cell links up to cell 9's bottom and down to cell 1's top, and
                // together with cell 1's link back to it this forms the mutual pair that
                // ConstraintLayout treats as a vertical chain.
                constraintSet.connect(viewList[6].id, TOP, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[1].id, TOP, 0)
                // Same neighbour pattern as the row below: END to next START and START to previous
                // END, with cells 6 and 8 ending on the background edges.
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
                // The top row (cells 9 and 10) is pinned 24dp below ivLinUpBg's top. With cell 0
                // pinned 24dp above its bottom, every row between them is spread vertically inside
                // that span.
                constraintSet.connect(viewList[9].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[9].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)

                // The four-argument connect sets no margin, so this link keeps whatever margin the
                // cloned set already had for cell 10's top.
                constraintSet.connect(viewList[10].id, TOP, viewList[9].id, TOP)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
            }

            "5-4-1" -> {
                // For "5-4-1" the rows are cell 0 at the bottom, cells 1 to 5, cells 6 to 9, and
                // cell 10 alone at the top. The bottom pin and centring are the same as in every
                // formation.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id), null, CHAIN_SPREAD)
                // Cell 1 links up to cell 6, the first cell of the four-cell row, and down to cell
                // 0. Cells 2 to 5 then align to cell 1 vertically.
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
                // The four-cell row links up to the single top cell 10 and down to cell 1, placing
                // it between the lone top cell and the five-cell row.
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
                // Cell 10 is the only cell in its row. With its top pinned 24dp under ivLinUpBg
                // and both sides on the background edges, it is centred horizontally at the top.
                constraintSet.connect(viewList[10].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "4-5-1" -> {
                // For "4-5-1" the rows are cell 0, cells 1 to 4, cells 5 to 9, and cell 10 at the
                // top. The back row has four cells and the next row five.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                // Cell 1's top links to cell 6 rather than to cell 5, the first cell of the row
                // above. This gives the same height because cell 6 copies cell 5's top and bottom
                // anchors.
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
                // The five-cell row (cells 5 to 9) links up to cell 10 and down to cell 1. Cells 6
                // to 9 align to cell 5 vertically and chain to it horizontally.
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
                // Single top cell, centred between ivLinUpBg's start and end and pinned 24dp below
                // its top.
                constraintSet.connect(viewList[10].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "4-4-2" -> {
                // For "4-4-2" the rows are cell 0, cells 1 to 4, cells 5 to 8, and cells 9 and 10
                // at the top. Only this formation's four-cell back row uses CHAIN_PACKED, so those
                // four cells sit together in the middle instead of being spread to the edges.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_PACKED)
                // Cell 1 links up to cell 5, the first cell of the midfield row, and down to cell
                // 0, so the packed row sits between them in the vertical stack.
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
                // The second four-cell row uses CHAIN_SPREAD, so unlike the packed row below it,
                // its cells spread across the full width.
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
                // The top pair is pinned 24dp below ivLinUpBg's top. Cell 9 ends on cell 10's
                // start and cell 10 ends on the background's END edge, so the pair spreads across
                // the width.
                constraintSet.connect(viewList[9].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)
                constraintSet.connect(viewList[9].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[10].id, TOP, viewList[9].id, TOP)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
            }

            "4-1-4-1" -> {
                // For "4-1-4-1" there are five rows: cell 0, cells 1 to 4, cell 5 alone, cells 6
                // to 9, and cell 10 alone at the top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                // Cell 1 links up to the lone cell 5, so the single cell sits directly above the
                // four-cell back row.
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
                // Cell 5 is centred horizontally by linking both sides to the background.
                // Vertically it links up to cell 6 and down to cell 1, so it takes part in the
                // vertical chain like a one-cell row.
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[5].id, END, ivLinUpBg.id, END, 0)

                //第四排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id), null, CHAIN_SPREAD)
                // The upper four-cell row links down to cell 5's top and up to cell 10's bottom.
                constraintSet.connect(viewList[6].id, TOP, viewList[10].id, BOTTOM, 0)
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
                // Cell 10 stands alone and is centred at the top with the usual 24dp top margin.
                constraintSet.connect(viewList[10].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "4-2-1-3" -> {
                // For "4-2-1-3" the rows are cell 0, cells 1 to 4, the pair 5 and 6, cell 7 alone,
                // and cells 8 to 10 at the top. The pair and the top three use CHAIN_PACKED, so
                // they cluster around the centre.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                // Cell 1 links up to cell 5, the first cell of the pair, and down to cell 0.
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
                // The pair (cells 5 and 6) is packed. Cell 5 links up to cell 7 and down to cell
                // 1, and cell 6 copies cell 5's vertical anchors.
                constraintSet.connect(viewList[5].id, TOP, viewList[7].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[5].id, END, viewList[6].id, START, 0)

                constraintSet.connect(viewList[6].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                // The 60dp start margin on cell 6 is the only horizontal gap inside this packed
                // pair. Without it the two cells would sit edge to edge.
                constraintSet.connect(viewList[6].id, START, viewList[5].id, END, DensityUtils.dpToPxInt(conParent.context, 60F))
                constraintSet.connect(viewList[6].id, END, ivLinUpBg.id, END, 0)

                //第四排
                constraintSet.connect(viewList[7].id, TOP, viewList[8].id, BOTTOM, 0)
                // Cell 7 links its bottom to cell 6's top. Cells 5 and 6 share the same vertical
                // anchors, so this gives the same height as linking to cell 5. Cell 7 is centred
                // by its two background links.
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[6].id, TOP, 0)
                constraintSet.connect(viewList[7].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[7].id, END, ivLinUpBg.id, END, 0)

                //第五排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id), null, CHAIN_PACKED)
                // The top three cells form a packed chain, and cell 8 is pinned 24dp below
                // ivLinUpBg's top.
                constraintSet.connect(viewList[8].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[8].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[8].id, END, viewList[9].id, START, 0)

                constraintSet.connect(viewList[9].id, TOP, viewList[8].id, TOP, 0)
                constraintSet.connect(viewList[9].id, BOTTOM, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[9].id, START, viewList[8].id, END, 0)
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)

                // Cell 10 gets only a top link to cell 8, with no bottom link. Its vertical
                // position follows cell 8's top edge rather than being centred on cell 8.
                constraintSet.connect(viewList[10].id, TOP, viewList[8].id, TOP, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
            }

            "3-3-1-3" -> {
                // For "3-3-1-3" the rows are cell 0, cells 1 to 3, cells 4 to 6, cell 7 alone, and
                // cells 8 to 10 at the top, all using spread chains.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, CHAIN_SPREAD)
                // Cell 1 links up to cell 4, the first cell of the second three-cell row, and down
                // to cell 0.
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
                // The second three-cell row links up to the lone cell 7 and down to cell 1.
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
                // Cell 7 stands alone and is centred horizontally. It links up to cell 8 and down
                // to cell 4.
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[7].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[7].id, END, ivLinUpBg.id, END, 0)

                //第五排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id), null, CHAIN_SPREAD)
                // The top three cells are spread across the width, with cell 8 pinned 24dp below
                // ivLinUpBg's top.
                constraintSet.connect(viewList[8].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[8].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[8].id, END, viewList[9].id, START, 0)

                constraintSet.connect(viewList[9].id, TOP, viewList[8].id, TOP, 0)
                constraintSet.connect(viewList[9].id, BOTTOM, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[9].id, START, viewList[8].id, END, 0)
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)

                // Unlike the same row in 4-2-1-3, cell 10 here copies both the top and bottom of
                // cell 8, so all three top cells are aligned on one line.
                constraintSet.connect(viewList[10].id, TOP, viewList[8].id, TOP, 0)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "3-4-2-1" -> {
                // For "3-4-2-1" the rows are cell 0, cells 1 to 3, cells 4 to 7, the pair 8 and 9,
                // and cell 10 alone at the top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, CHAIN_SPREAD)
                // Cell 1 links up to cell 4 and down to cell 0, so the three-cell back row sits
                // just above the bottom cell.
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
                // The four-cell row links up to cell 8 (the pair) and down to cell 1.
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
                // The pair links up to the lone top cell 10 and down to cell 4. Cell 9 copies cell
                // 8's vertical anchors and closes the chain on ivLinUpBg's END.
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
                // Cell 10 is centred at the top. Its 24dp top margin is the upper end of the
                // vertical stack.
                constraintSet.connect(viewList[10].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "3-4-1-2" -> {
                // For "3-4-1-2" the rows are cell 0, cells 1 to 3, cells 4 to 7, cell 8 alone, and
                // the pair 9 and 10 at the top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, CHAIN_SPREAD)
                // Cell 1 links up to cell 4 and down to cell 0.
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
                // The four-cell row links up to the lone cell 8 and down to cell 1.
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
                // Cell 8 is centred horizontally and links up to cell 9 and down to cell 4,
                // forming a one-cell row between the midfield and the top pair.
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[8].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[8].id, END, ivLinUpBg.id, END, 0)

                //第五排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[9].id, viewList[10].id), null, CHAIN_SPREAD)
                // The top pair is pinned 24dp below ivLinUpBg's top and spread across the width by
                // its chain and edge links.
                constraintSet.connect(viewList[9].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)
                constraintSet.connect(viewList[9].id, START, ivLinUpBg.id, START, 0)

                constraintSet.connect(viewList[10].id, TOP, viewList[9].id, TOP, 0)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
            }

            "3-5-2" -> {
                // For "3-5-2" the rows are cell 0, cells 1 to 3, cells 4 to 8, and cells 9 and 10
                // at the top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, CHAIN_SPREAD)
                // Cell 1 links up to cell 4, the first of the five-cell row, and down to cell 0.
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
                // The five-cell row links up to cell 9 and down to cell 1. Cells 5 to 8 copy cell
                // 4's vertical anchors.
                constraintSet.connect(viewList[4].id, TOP, viewList[9].id, BOTTOM, 0)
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
                constraintSet.connect(viewList[7].id, END, viewList[8].id, START, 0)
                constraintSet.connect(viewList[7].id, START, viewList[6].id, END, 0)

                constraintSet.connect(viewList[8].id, TOP, viewList[4].id, TOP, 0)
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[4].id, BOTTOM, 0)
                constraintSet.connect(viewList[8].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[8].id, START, viewList[7].id, END, 0)

                //第四排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[9].id, viewList[10].id), null, CHAIN_SPREAD)
                // The top pair gets the usual 24dp top pin. Cell 10 aligns to cell 9 and ends on
                // ivLinUpBg's END.
                constraintSet.connect(viewList[9].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[9].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)

                constraintSet.connect(viewList[10].id, TOP, viewList[9].id, TOP)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)

            }

            "4-1-2-3" -> {
                // For "4-1-2-3" the rows are cell 0, cells 1 to 4, cell 5 alone, the pair 6 and 7,
                // and cells 8 to 10 at the top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                // Cell 1 links up to the lone cell 5 and down to cell 0.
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
                // Cell 5 links its top to the bottom of cell 7, the second cell of the pair, and
                // its bottom to cell 1's top. Both pair cells share their vertical anchors, so
                // either serves.
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[5].id, END, ivLinUpBg.id, END, 0)

                //第四排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[6].id, viewList[7].id), null, CHAIN_SPREAD)
                // The pair links up to cell 8 and down to cell 5, and is spread between the
                // background edges.
                constraintSet.connect(viewList[6].id, TOP, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[6].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[6].id, END, viewList[7].id, START, 0)

                constraintSet.connect(viewList[7].id, TOP, viewList[6].id, TOP, 0)
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[6].id, BOTTOM, 0)
                constraintSet.connect(viewList[7].id, END, ivLinUpBg.id, END, 0)
                constraintSet.connect(viewList[7].id, START, viewList[6].id, END, 0)

                //第五排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id), null, CHAIN_SPREAD)
                // The top three cells are spread, with cell 8 pinned 24dp below ivLinUpBg's top.
                constraintSet.connect(viewList[8].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[8].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[8].id, END, viewList[9].id, START, 0)

                constraintSet.connect(viewList[9].id, TOP, viewList[8].id, TOP, 0)
                constraintSet.connect(viewList[9].id, BOTTOM, viewList[8].id, BOTTOM, 0)
                constraintSet.connect(viewList[9].id, START, viewList[8].id, END, 0)
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)

                // Cell 10 links only its top to cell 8, as in the other formations whose
                // three-cell top row ends this way.
                constraintSet.connect(viewList[10].id, TOP, viewList[8].id, TOP, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "4-3-3" -> {
                // For "4-3-3" the rows are cell 0, cells 1 to 4, cells 5 to 7, and cells 8 to 10
                // at the top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                // Cell 1 links up to cell 6, the middle cell of the row above. Cell 6 shares cell
                // 5's vertical anchors, so the row height is the same.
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
                // The three-cell middle row links up to cell 9, the middle cell of the top row,
                // and down to cell 1.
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
                // The top three cells are spread, and cell 8 is pinned 24dp below ivLinUpBg's top.
                constraintSet.connect(viewList[8].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[8].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[8].id, END, viewList[9].id, START, 0)

                // Cells 9 and 10 use the four-argument connect for their top links, so no margin
                // is set on those links.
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
                // For "4-3-1-2" the rows are cell 0, cells 1 to 4, cells 5 to 7, cell 8 alone, and
                // the pair 9 and 10 at the top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                // Cell 1 links up to cell 6, the middle of the three-cell row, and down to cell 0.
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
                // The three-cell row links up to the lone cell 8 and down to cell 1.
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
                // Cell 8 is centred horizontally and links up to cell 9 and down to cell 5.
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[8].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[8].id, END, ivLinUpBg.id, END, 0)

                //第五排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[9].id, viewList[10].id), null, CHAIN_SPREAD)
                // The top pair is pinned 24dp below ivLinUpBg's top and spread by its chain.
                constraintSet.connect(viewList[9].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[9].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[9].id, END, viewList[10].id, START, 0)

                constraintSet.connect(viewList[10].id, TOP, viewList[9].id, TOP)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[9].id, BOTTOM, 0)
                constraintSet.connect(viewList[10].id, START, viewList[9].id, END, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }

            "4-2-2-2" -> {
                // For "4-2-2-2" the rows are cell 0, cells 1 to 4, and then three pairs: cells 5
                // and 6, cells 7 and 8, and cells 9 and 10 at the top. Only the lowest pair has a
                // chain. The two upper pairs are placed by lining up their start edges with cells
                // 5 and 6.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                // Cell 1 links up to cell 5 and down to cell 0.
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
                // The lowest pair is a packed chain between the background edges. It links up to
                // cell 7 and down to cell 1.
                constraintSet.connect(viewList[5].id, TOP, viewList[7].id, BOTTOM, 0)
                constraintSet.connect(viewList[5].id, BOTTOM, viewList[1].id, TOP, 0)
                constraintSet.connect(viewList[5].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[5].id, END, viewList[6].id, START, 0)

                constraintSet.connect(viewList[6].id, TOP, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[6].id, BOTTOM, viewList[5].id, BOTTOM, 0)
                // The 60dp start margin on cell 6 opens the gap between the packed pair. Because
                // cells 7 to 10 take their start edges from cells 5 and 6, the same gap carries up
                // to the two rows above.
                constraintSet.connect(viewList[6].id, START, viewList[5].id, END, DensityUtils.dpToPxInt(conParent.context, 60F))
                constraintSet.connect(viewList[6].id, END, ivLinUpBg.id, END, 0)

                //第四排
                constraintSet.connect(viewList[7].id, TOP, viewList[9].id, BOTTOM, 0)
                // Cell 7 gets only a START link, to cell 5's START, with no END link, so its left
                // edge lines up exactly with cell 5's.
                constraintSet.connect(viewList[7].id, BOTTOM, viewList[5].id, TOP, 0)
                constraintSet.connect(viewList[7].id, START, viewList[5].id, START, 0)

                // Cell 8 takes its vertical position from cell 7.
                constraintSet.connect(viewList[8].id, TOP, viewList[7].id, TOP, 0)
                constraintSet.connect(viewList[8].id, BOTTOM, viewList[7].id, BOTTOM, 0)
                // Cell 8's start edge lines up with cell 6's, so the second pair copies the
                // horizontal spacing of the first.
                constraintSet.connect(viewList[8].id, START, viewList[6].id, START, 0)

                //第五排
                constraintSet.connect(viewList[9].id, TOP, ivLinUpBg.id, TOP, DensityUtils.dpToPxInt(conParent.context, 24F))
                // Cell 9 is pinned 24dp below ivLinUpBg's top and takes its start edge from cell
                // 5, making the top pair a copy of the lowest pair's columns.
                constraintSet.connect(viewList[9].id, START, viewList[5].id, START, 0)

                constraintSet.connect(viewList[10].id, TOP, viewList[9].id, TOP)
                constraintSet.connect(viewList[10].id, BOTTOM, viewList[9].id, BOTTOM, 0)
                // Cell 10 lines up under cell 6's start edge and copies cell 9's vertical anchors.
                constraintSet.connect(viewList[10].id, START, viewList[6].id, START, 0)
            }

            "4-2-3-1" -> {
                // For "4-2-3-1" the rows are cell 0, cells 1 to 4, the pair 5 and 6 (spread, not
                // packed), cells 7 to 9, and cell 10 alone at the top.
                constraintSet.connect(viewList[0].id, BOTTOM, ivLinUpBg.id, BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24F))
                constraintSet.connect(viewList[0].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[0].id, END, ivLinUpBg.id, END, 0)

                //第二排
                constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, CHAIN_SPREAD)
                // Cell 1 links up to cell 5 and down to cell 0.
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
                // The pair links up to cell 7 and down to cell 1. Both cells spread across the
                // width with no extra margin.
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
                // The three-cell row links up to the lone cell 10 and down to cell 5.
                constraintSet.connect(viewList[7].id, TOP, viewList[10].id, BOTTOM, 0)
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
                // Cell 10 is centred at the top. Its 24dp top margin closes the vertical stack.
                constraintSet.connect(viewList[10].id, START, ivLinUpBg.id, START, 0)
                constraintSet.connect(viewList[10].id, END, ivLinUpBg.id, END, 0)
            }
        }
        // applyTo writes the collected connections onto the cloned children in one pass. It must
        // come after every connect and chain call, and calls made after it have no effect until
        // the set is applied again.
        constraintSet.applyTo(conParent)
    }

    /**
     * Scratch list of the eleven player cells, shared by createZdPlayerLayout and
     * createKdPlayerLayout. Its indexes match the order of the lineup list passed in, and each
     * build empties it first, so it only describes the latest build.
     */
    private val viewList: MutableList<ConstraintLayout> = mutableListOf()

    // Adds one view per player to conParent and places them row by row on ivLinUpBg for the given formation;
    // an unknown formation leaves the views unconstrained.
    private fun createKdPlayerLayout(list1: ArrayList<LineUp.KdLineUps>, formation: String, conParent: ConstraintLayout, ivLinUpBg: ImageView) {
        // Cleared for the same reason as in the Zd builder: the formation branches index cells 0
        // to 10 from this call only.
        viewList.clear()
        // Removes the previous cells only when exactly twelve children are present, keeping child
        // 0. Any other count keeps every existing child.
        if (conParent.childCount == 12) conParent.removeViews(1, 11)
        // One wrap-content ConstraintLayout per entry, in list order, each with a generated id so
        // that ConstraintSet can address it.
        list1.forEach {
            val constraintLayout = ConstraintLayout(conParent.context)
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            viewList.add(constraintLayout)
            constraintLayout.id = View.generateViewId()
            // Cells are attached before the clone below, so the set contains an entry for each of
            // them.
            conParent.addView(constraintLayout, layoutParams)
            // Type 1 selects the shape_line_up_away_number badge background, which is the only
            // visual difference from the Zd cells built by createZdPlayerLayout.
            createNumberText(1, it.number, constraintLayout)
            // Icons are added only when events is non-null and non-empty.
            if (!it.events.isNullOrEmpty()) {
                createEventLayout(it.events, constraintLayout)
            }
        }
        // Built from the parent's children after all cells are attached. Child 0 keeps its
        // existing parameters.
        val constraintSets = ConstraintSet()
        constraintSets.clone(conParent)
        // Same fifteen formation strings as the Zd builder, each needing at least eleven lineup
        // entries. An unknown string leaves the cells unconstrained.
        when (formation) {
            "4-4-2" -> {
                // Kd "4-4-2" uses the same rows as the Zd branch: cell 0 at the bottom, a packed
                // back row of cells 1 to 4, a spread row of cells 5 to 8, and the pair 9 and 10 at
                // the top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_PACKED)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                // Cell 1's bottom meets cell 0's top and its top meets cell 5's bottom, placing
                // the packed row in the vertical chain.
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
                    intArrayOf(viewList[5].id, viewList[6].id, viewList[7].id, viewList[8].id), null, ConstraintSet.CHAIN_SPREAD)
                // The midfield row links up to cell 9 and down to cell 1, with cells 6 to 8
                // copying cell 5's vertical anchors.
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
                // The top pair is pinned 24dp below ivLinUpBg's top, the upper end of the stack.
                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                // The four-argument connect sets no margin on cell 10's top link.
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-2-3-1" -> {
                // Kd "4-2-3-1" uses cell 0, cells 1 to 4, the spread pair 5 and 6, cells 7 to 9,
                // and cell 10 alone at the top, the same as the Zd branch.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                // The back row's first cell ties the row between cell 0 and the pair above.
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
                // The pair links up to cell 7 and down to cell 1, and spreads across the width.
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
                // The three-cell row links up to cell 10 and down to cell 5.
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
                // Cell 10 is centred by links on both background edges. Its top link, 24dp below
                // ivLinUpBg's top, closes the stack.
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "4-3-3" -> {
                // Kd "4-3-3" uses cell 0, cells 1 to 4, cells 5 to 7, and cells 8 to 10 at the
                // top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                // Cell 1's top is linked to cell 6 further up, the middle of the next row, which
                // shares its vertical anchors with cell 5.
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
                // The three-cell row links up to cell 9, the middle of the top row, and down to
                // cell 1.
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
                // The top three are spread, with cell 8 pinned 24dp below the background's top.
                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                // Cells 9 and 10 use the four-argument connect for their top links, so no margin
                // is set.
                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP)
                constraintSets.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-1-2-3" -> {
                // Kd "4-1-2-3" uses cell 0, cells 1 to 4, cell 5 alone, the pair 6 and 7, and
                // cells 8 to 10 at the top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                // Cell 1 links up to the lone cell 5 and down to cell 0.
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
                // Cell 5 is centred. Its top meets cell 7's bottom and its bottom meets cell 1's
                // top.
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //CAM
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id), null, ConstraintSet.CHAIN_SPREAD)
                // The pair links up to cell 8 and down to cell 5.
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
                // The top row starts with cell 8 pinned 24dp below ivLinUpBg's top.
                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                // Cell 10 takes only a top link from cell 8.
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-2-1-3" -> {
                // Kd "4-2-1-3" uses cell 0, cells 1 to 4, a packed pair 5 and 6, cell 7 alone, and
                // a packed top row of cells 8 to 10.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                // Cell 1 links up to cell 5 and down to cell 0.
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
                // The packed pair links up to cell 7 and down to cell 1.
                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The 60dp start margin on cell 6 separates the two packed cells. With a margin of
                // 0 they would touch.
                constraintSets.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, DensityUtils.dpToPxInt(conParent.context, 60f))

                //CAM
                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.BOTTOM, 0)
                // Cell 7 is centred. It links up to cell 8 and down to cell 6's top, which is
                // level with cell 5's.
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[6].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //Forward
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id), null, ConstraintSet.CHAIN_PACKED)
                // The top three form a packed chain, and cell 8 is pinned 24dp below ivLinUpBg's
                // top.
                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                // Cell 10 links its top to cell 8 only.
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-5-1" -> {
                // Kd "4-5-1" uses cell 0, cells 1 to 4, cells 5 to 9, and cell 10 alone at the
                // top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                // Cell 1's top link goes to cell 6, inside the five-cell row, which shares its
                // vertical anchors with cell 5.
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
                // The five-cell row links up to cell 10 and down to cell 1.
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
                // Cell 10 is centred at the top with the 24dp margin.
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "4-1-4-1" -> {
                // Kd "4-1-4-1" uses cell 0, cells 1 to 4, cell 5 alone, cells 6 to 9, and cell 10
                // alone at the top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                // Cell 1 links up to the lone cell 5 and down to cell 0.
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
                // Cell 5 is centred horizontally. It links up to cell 6 and down to cell 1.
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //CM
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id, viewList[9].id), null, ConstraintSet.CHAIN_SPREAD)
                // The four-cell row links up to cell 10 and down to cell 5.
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
                // Cell 10 is centred at the top with the 24dp margin.
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "5-3-2" -> {
                // Kd "5-3-2" uses cell 0, cells 1 to 5, cells 6 to 8, and cells 9 and 10 at the
                // top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defense
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                // Cell 1 links up to cell 6 and down to cell 0, and cells 2 to 5 copy its vertical
                // anchors.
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

                //Midfield
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[6].id, viewList[7].id, viewList[8].id), null, ConstraintSet.CHAIN_SPREAD)
                // The three-cell row links up to cell 9 and down to cell 1.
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
                // The top pair is pinned 24dp below ivLinUpBg's top.
                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                // The four-argument connect sets no margin on cell 10's top link.
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-3-1-2" -> {
                // Kd "4-3-1-2" uses cell 0, cells 1 to 4, cells 5 to 7, cell 8 alone, and the pair
                // 9 and 10 at the top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                // Cell 1 links up to cell 6, the middle of the next row, and down to cell 0.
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
                // The three-cell row links up to the lone cell 8 and down to cell 1.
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
                // Cell 8 is centred. It links up to cell 9 and down to cell 5.
                constraintSets.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //Forward
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id), null, ConstraintSet.CHAIN_SPREAD)
                // The top pair is pinned 24dp below ivLinUpBg's top and spread by its chain.
                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "4-2-2-2" -> {
                // Kd "4-2-2-2" uses cell 0, cells 1 to 4, a packed pair 5 and 6 with a 60dp gap,
                // then two pairs (cells 7 and 8, and cells 9 and 10) placed only by start edges
                // copied from cells 5 and 6.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.BOTTOM, 0)
                // Cell 1 links up to cell 5 and down to cell 0.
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
                // The packed pair links up to cell 7 and down to cell 1.
                constraintSets.connect(viewList[5].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.BOTTOM, viewList[1].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[5].id, ConstraintSet.END, viewList[6].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[6].id, ConstraintSet.TOP, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[6].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                // The 60dp start margin on cell 6 sets the gap between the two columns that the
                // rows above inherit.
                constraintSets.connect(viewList[6].id, ConstraintSet.START, viewList[5].id, ConstraintSet.END, DensityUtils.dpToPxInt(conParent.context, 60f))

                //AMF: aligned with the CM pair's start edges
                constraintSets.connect(viewList[7].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[5].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, viewList[5].id, ConstraintSet.START, 0)

                // Cell 8 takes its vertical position from cell 7 and its start edge from cell 6.
                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, viewList[7].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[7].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, viewList[6].id, ConstraintSet.START, 0)

                //Forward
                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                // Cell 9 is pinned 24dp below ivLinUpBg's top, and its start edge matches cell
                // 5's.
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[5].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                // Cell 10 copies cell 9's vertical anchors and cell 6's start edge.
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[6].id, ConstraintSet.START, 0)
            }
            "3-5-2" -> {
                // Kd "3-5-2" uses cell 0, cells 1 to 3, cells 4 to 8, and cells 9 and 10 at the
                // top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defense
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                // Cell 1 links up to cell 4 and down to cell 0.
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
                // The five-cell row links up to cell 9 and down to cell 1.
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
                // The top pair gets the usual 24dp top pin.
                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "5-4-1" -> {
                // Kd "5-4-1" uses cell 0, cells 1 to 5, cells 6 to 9, and cell 10 alone at the
                // top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id, viewList[4].id, viewList[5].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[6].id, ConstraintSet.BOTTOM, 0)
                // Cell 1 links up to cell 6 and down to cell 0.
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
                // The four-cell row links up to cell 10 and down to cell 1.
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
                // Cell 10 is centred at the top with the 24dp margin.
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
            "3-3-1-3" -> {
                // Kd "3-3-1-3" uses cell 0, cells 1 to 3, cells 4 to 6, cell 7 alone, and cells 8
                // to 10 at the top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                // Cell 1 links up to cell 4 and down to cell 0.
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
                // The second three-cell row links up to cell 7 and down to cell 1.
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
                // Cell 7 is centred. It links up to cell 8 and down to cell 4.
                constraintSets.connect(viewList[7].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[7].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //Forward
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[8].id, viewList[9].id, viewList[10].id), null, ConstraintSet.CHAIN_SPREAD)
                // The top three are spread, with cell 8 pinned 24dp below the background's top.
                constraintSets.connect(viewList[8].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, viewList[9].id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, viewList[8].id, ConstraintSet.END, 0)

                // Cell 10 copies both the top and bottom of cell 8, so the top row stays on one
                // line.
                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[8].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[8].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "3-4-1-2" -> {
                // Kd "3-4-1-2" uses cell 0, cells 1 to 3, cells 4 to 7, cell 8 alone, and the pair
                // 9 and 10 at the top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                // Cell 1 links up to cell 4 and down to cell 0.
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
                // The four-cell row links up to cell 8 and down to cell 1.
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
                // Cell 8 is centred. It links up to cell 9 and down to cell 4.
                constraintSets.connect(viewList[8].id, ConstraintSet.BOTTOM, viewList[4].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[8].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)

                //Forward
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[9].id, viewList[10].id), null, ConstraintSet.CHAIN_SPREAD)
                // The top pair is pinned 24dp below ivLinUpBg's top.
                constraintSets.connect(viewList[9].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[9].id, ConstraintSet.END, viewList[10].id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[9].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)

                constraintSets.connect(viewList[10].id, ConstraintSet.TOP, viewList[9].id, ConstraintSet.TOP, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.BOTTOM, viewList[9].id, ConstraintSet.BOTTOM, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, viewList[9].id, ConstraintSet.END, 0)
            }
            "3-4-2-1" -> {
                // Kd "3-4-2-1" uses cell 0, cells 1 to 3, cells 4 to 7, the pair 8 and 9, and cell
                // 10 alone at the top.
                constraintSets.connect(viewList[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                constraintSets.connect(viewList[0].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
                constraintSets.connect(viewList[0].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    intArrayOf(viewList[1].id, viewList[2].id, viewList[3].id), null, ConstraintSet.CHAIN_SPREAD)

                //Defence
                constraintSets.connect(viewList[1].id, ConstraintSet.TOP, viewList[4].id, ConstraintSet.BOTTOM, 0)
                // Cell 1 links up to cell 4 and down to cell 0.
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
                // The four-cell row links up to cell 8 and down to cell 1.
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
                // The pair links up to cell 10 and down to cell 4, and spreads between the
                // background edges.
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
                // Cell 10 is centred at the top with the 24dp margin.
                constraintSets.connect(viewList[10].id, ConstraintSet.END, ivLinUpBg.id, ConstraintSet.END, 0)
                constraintSets.connect(viewList[10].id, ConstraintSet.START, ivLinUpBg.id, ConstraintSet.START, 0)
            }
        }
        // All Kd connections take effect here, in one pass over the cloned children.
        constraintSets.applyTo(conParent)
    }

    /**
     * Shows a two-team event summary: flags, names, and a nested list of detail rows. It also
     * offers a detail link into MatchDetailsActivity that stays inert while the adapter's leagueId
     * is empty.
     */
    inner class ViewHolderMatchEventStatistics(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each bind looks up every view again and builds a new layout manager and adapter, so
         * nothing from a previously bound payload survives in the nested list.
         */
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageView>(R.id.imgAvatar)
            val imgFrom = itemView.findViewById<ImageView>(R.id.imgFrom)
            val imgTo = itemView.findViewById<ImageView>(R.id.imgTo)
            val txtFrom = itemView.findViewById<TextView>(R.id.txtFrom)
            val txtTo = itemView.findViewById<TextView>(R.id.txtTo)
            val txtDetail = itemView.findViewById<TextView>(R.id.txtDetail)
            val rv = itemView.findViewById<RecyclerView>(R.id.recyclerView)
            // A new outer list holding the same inner row lists as detailList. The nested adapter
            // gets its own container, while each row's strings are still the payload's lists.
            var rv1 = ArrayList<ArrayList<String>>()
            // Every match-data holder shows the same floating_button drawable as its avatar.
            val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            imgAvatar.setImageDrawable(drawable)
            // Glide loads the flag values asynchronously into the image views. A new load into the
            // same view replaces one still pending from an earlier bind.
            Glide.with(itemView.context).load(message.statisticsEvent.homeFlag).into(imgFrom)
            Glide.with(itemView.context).load(message.statisticsEvent.awayFlag).into(imgTo)
            txtFrom.text = message.statisticsEvent.homeName
            txtTo.text = message.statisticsEvent.awayName
            // Copies the detail rows one by one in their original order. An empty detailList gives
            // an empty nested list.
            for (e in message.statisticsEvent.detailList) {
                rv1.add(e)
            }
            // The layout manager is set before the adapter, so the nested RecyclerView can lay out
            // as soon as the adapter arrives.
            rv.layoutManager = LinearLayoutManager(itemView.context)
            rv.adapter = MatchEventStatisticListingAdapter(rv1)

            // The listener reads leagueId at click time. While it is empty the click returns
            // without starting anything.
            txtDetail.setOnClickListener {
                if (leagueId.isEmpty()) {
                    return@setOnClickListener
                }
                // Starts MatchDetailsActivity from the row's context with the match id, the
                // adapter's leagueId and the names joined by a comma. For example, homeName "A"
                // and awayName "B" give teamNames "A,B".
                itemView.context.startActivity(Intent(itemView.context, MatchDetailsActivity::class.java).apply {
                    putExtra("match_id", message.statisticsEvent.matchId)
                    putExtra("leagueId", leagueId)
                    putExtra("teamNames", message.statisticsEvent.homeName + "," + message.statisticsEvent.awayName)
                })
            }
        }

    }

    /**
     * Builds a lineup without a formation string. Players are grouped by their position value,
     * each group becomes one horizontal row of equal-width cells, and the rows are stacked between
     * the top and bottom of ivLinUpBg when there are four or five of them. The
     * ViewHolderMatchLineUp binding and its home-tab click use this builder for zdLineUps.
     */
    private fun createZdPlayerLayout2(lineUps: ArrayList<LineUp.ZdLineUps>, conParent: ConstraintLayout, ivLinUpBg: ImageView) {
        // viewList2 is shared with the Kd builder, so it is emptied before the rows of this build
        // are recorded.
        viewList2.clear()
        // Unlike the formation builders, this removes every child after index 0 whatever the
        // count. Rebuilding (for example when switching tabs) never stacks new rows over old ones.
        if (conParent.childCount > 1) {
            conParent.removeViews(1, conParent.childCount - 1)
        }
        // groupBy keeps the order in which each position value first appears in lineUps. If the
        // entries come ordered p1, p1, p2, p3, p2, the rows are p1 (two cells), p2 (two cells) and
        // p3 (one cell), and the p1 row is anchored at the bottom.
        val groupedByPosition = lineUps.groupBy { it.position }

        // Rows span the parent's width and wrap their height, so a row's height follows its
        // tallest cell.
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Width 0 with weight 1 makes every cell in a row take an equal share of the row's width.
        // For example, four cells each get a quarter.
        val layoutParams1 = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )

        // Only the groups are used here. The position key itself only decides which row an entry
        // joins.
        for ((key, value) in groupedByPosition) {
            val linearLayout = LinearLayout(conParent.context)
            // CENTER_VERTICAL centres cells of different heights, such as those with stacked event
            // icons, on the row's midline.
            linearLayout.gravity = Gravity.CENTER_VERTICAL
            linearLayout.layoutParams = layoutParams
            linearLayout.orientation = LinearLayout.HORIZONTAL
            // The generated id lets the ConstraintSet below address this row.
            linearLayout.id = View.generateViewId()
            viewList2.add(linearLayout)
            // Cells are added in the order the players appear within the group.
            for (d in value) {
                val constraintLayout = ConstraintLayout(conParent.context)
                constraintLayout.id = View.generateViewId()
                // Type 0 gives the home badge background, matching the Zd formation builder.
                createNumberText(0, d.number, constraintLayout)
                // Safe-call check: a null or empty events list adds no icons.
                if (d.events?.isNotEmpty() == true) {
                    createEventLayout(d.events, constraintLayout)
                }
                linearLayout.addView(constraintLayout, layoutParams1)
            }
            // Each row is attached to conParent before the ConstraintSet is cloned, so every row
            // has an entry in the set.
            conParent.addView(linearLayout)
        }

        // Cloning keeps child 0's existing constraints and every row's layout parameters. Only
        // vertical links are added below.
        val constraintSet = ConstraintSet()
        constraintSet.clone(conParent)
        // Only four or five rows get positioned. Any other group count skips both branches, so
        // applyTo adds no links and the rows stay at the parent's top.
        when (viewList2.size) {
            // Four rows: row 0 sits 24dp above ivLinUpBg's bottom and row 3 sits 24dp below its
            // top. Rows 1 and 2 link both ways to their neighbours, which spaces them between the
            // fixed ends.
            4 -> {
                constraintSet.connect(viewList2[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                // second line
                constraintSet.connect(viewList2[1].id, ConstraintSet.TOP, viewList2[2].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[1].id, ConstraintSet.BOTTOM, viewList2[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.TOP, viewList2[3].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.BOTTOM, viewList2[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[3].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
            }
            // Five rows follow the same pattern with one more middle row. Rows 1 to 3 each link up
            // and down, and rows 0 and 4 hold the 24dp pins at the bottom and top.
            5 -> {
                // first line
                constraintSet.connect(viewList2[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                // second line
                constraintSet.connect(viewList2[1].id, ConstraintSet.TOP, viewList2[2].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[1].id, ConstraintSet.BOTTOM, viewList2[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.TOP, viewList2[3].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.BOTTOM, viewList2[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[3].id, ConstraintSet.TOP, viewList2[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[3].id, ConstraintSet.BOTTOM, viewList2[2].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[4].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
            }
        }
        // Applies the vertical links to the rows in one pass, after every connect.
        constraintSet.applyTo(conParent)
    }

    /**
     * Kd counterpart of createZdPlayerLayout2. Players are grouped by position into rows of
     * equal-width cells and the rows are stacked over ivLinUpBg when there are four or five of
     * them. The away-tab click in ViewHolderMatchLineUp uses it for kdLineUps.
     */
    private fun createKdPlayerLayout2(lineUps: ArrayList<LineUp.KdLineUps>, conParent: ConstraintLayout, ivLinUpBg: ImageView) {
        // Clears the shared viewList2 so that its indexes match the rows built in this call.
        viewList2.clear()
        // Removes every child after index 0, so switching from the home lineup never leaves home
        // rows behind.
        if (conParent.childCount > 1) {
            conParent.removeViews(1, conParent.childCount - 1)
        }
        // Group order follows each position value's first appearance in kdLineUps, and the first
        // group becomes the bottom row.
        val groupedByPosition = lineUps.groupBy { it.position }

        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Zero width with weight 1 splits each row's width evenly among its cells.
        val layoutParams1 = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )

        for ((key, value) in groupedByPosition) {
            val linearLayout = LinearLayout(conParent.context)
            linearLayout.gravity = Gravity.CENTER_VERTICAL
            linearLayout.layoutParams = layoutParams
            linearLayout.orientation = LinearLayout.HORIZONTAL
            linearLayout.id = View.generateViewId()
            viewList2.add(linearLayout)
            for (d in value) {
                val constraintLayout = ConstraintLayout(conParent.context)
                constraintLayout.id = View.generateViewId()
                // Type 1 gives the away badge background.
                createNumberText(1, d.number, constraintLayout)
                // Icons are added only for a non-empty, non-null events list.
                if (d.events?.isNotEmpty() == true) {
                    createEventLayout(d.events, constraintLayout)
                }
                linearLayout.addView(constraintLayout, layoutParams1)
            }
            conParent.addView(linearLayout)
        }

        val constraintSet = ConstraintSet()
        constraintSet.clone(conParent)
        // Four or five rows are positioned. Other counts leave the rows without vertical links.
        when (viewList2.size) {
            4 -> {
                // The bottom row is pinned 24dp above ivLinUpBg's bottom, and the top row later
                // 24dp below its top.
                constraintSet.connect(viewList2[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                // second line
                constraintSet.connect(viewList2[1].id, ConstraintSet.TOP, viewList2[2].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[1].id, ConstraintSet.BOTTOM, viewList2[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.TOP, viewList2[3].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.BOTTOM, viewList2[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[3].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
            }
            // With five rows, rows 1 to 3 form the middle of the vertical chain between the two
            // pinned ends.
            5 -> {
                // first line
                constraintSet.connect(viewList2[0].id, ConstraintSet.BOTTOM, ivLinUpBg.id, ConstraintSet.BOTTOM, DensityUtils.dpToPxInt(conParent.context, 24f))
                // second line
                constraintSet.connect(viewList2[1].id, ConstraintSet.TOP, viewList2[2].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[1].id, ConstraintSet.BOTTOM, viewList2[0].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.TOP, viewList2[3].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[2].id, ConstraintSet.BOTTOM, viewList2[1].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[3].id, ConstraintSet.TOP, viewList2[4].id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(viewList2[3].id, ConstraintSet.BOTTOM, viewList2[2].id, ConstraintSet.TOP, 0)
                constraintSet.connect(viewList2[4].id, ConstraintSet.TOP, ivLinUpBg.id, ConstraintSet.TOP, DensityUtils.dpToPxInt(conParent.context, 24f))
            }
        }
        constraintSet.applyTo(conParent)
    }

    /**
     * Adds the player number as a 24dp-square TextView centred in the cell by linking all four
     * edges to the parent. Any type other than 0 takes the away background. The text is bold white
     * 12sp on one line, and longer numbers are cut with an ellipsis at the end.
     */
    private fun createNumberText(type: Int, number: String, constraintLayout: ConstraintLayout) {
        val textView = TextView(constraintLayout.context)
        // Both sides use the same 24dp conversion, so the badge is square whatever the number
        // length.
        val size = DensityUtils.dpToPxInt(constraintLayout.context, 24f)
        val size1 = DensityUtils.dpToPxInt(constraintLayout.context, 24f)
        val layoutParams = ConstraintLayout.LayoutParams(size, size1)
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        textView.layoutParams = layoutParams
        // The id must exist before createEventLayout runs, because that method reads the cell's
        // known ids through a ConstraintSet clone to anchor its icons.
        textView.id = View.generateViewId()
        // Type 0 is passed by the Zd builders and type 1 by the Kd builders.
        if (type == 0) {
            textView.setBackgroundResource(R.drawable.shape_line_up_home_number)
        } else {
            textView.setBackgroundResource(R.drawable.shape_line_up_away_number)
        }
        textView.text = number
        // End truncation with maxLines 1 keeps long numbers from widening the fixed 24dp badge.
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.maxLines = 1
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(constraintLayout.context, R.color.white))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        textView.setTypeface(null, Typeface.BOLD)
        constraintLayout.addView(textView)
    }

    /**
     * Adds one 10dp round icon plus a time label per distinct event type. Events are processed in
     * list order, and a type already shown is skipped, so a later event of the same type adds
     * nothing. For example, goals at 12 and 67 produce one goal icon labelled "12".
     */
    private fun createEventLayout(events: ArrayList<LineUp.Events>, constraintLayout: ConstraintLayout) {
        // Holds the event types already drawn in this cell. It only deduplicates within one call,
        // so each cell starts empty.
        val imageViewIds = mutableSetOf<Int>()
        // Counts icons actually added, not events seen, so skipped duplicates do not shift the
        // first-icon case.
        var i = 0
        for (e in events) {
            // one icon per event type
            if (imageViewIds.contains(e.type)) {
                continue
            }
            // i becomes 1 for the first distinct type, which selects the top-aligned placement
            // below.
            i++
            val imageView = ImageFilterView(constraintLayout.context)
            val size = DensityUtils.dpToPxInt(constraintLayout.context, 10f)
            val size1 = DensityUtils.dpToPxInt(constraintLayout.context, 10f)
            val layoutParams = ConstraintLayout.LayoutParams(size, size1)
            // roundPercent 1 rounds the corners fully, so the square 10dp icon displays as a
            // circle.
            imageView.roundPercent = 1f
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.id = View.generateViewId()
            // Cloning the cell before this icon is added means the new icon's id is not among
            // knownIds. Each icon is anchored only to views that already exist.
            val conSet = ConstraintSet()
            conSet.clone(constraintLayout)
            // knownIds lists the ids of the cell's current children as the cloned set records
            // them.
            val conIds = conSet.knownIds
            // On the first icon the cell holds only the number TextView, so first() is that badge.
            // Setting both the start and end of the icon to the badge's end edge centres the icon
            // on that edge.
            layoutParams.endToEnd = conIds.first()
            layoutParams.startToEnd = conIds.first()
            // The first icon shares the badge's top edge. Later icons hang below the view whose id
            // comes last in knownIds, which stacks them downward beside the badge.
            if (i == 1) {
                layoutParams.topToTop = conIds.first()
            } else {
                layoutParams.topToBottom = conIds.last()
            }
            imageView.layoutParams = layoutParams
            // Picks the drawable from the event type before the view is attached.
            displayIcon(e.type, imageView)
            constraintLayout.addView(imageView)
            // Recording the type after adding the icon prevents a second icon for the same type on
            // later events.
            imageViewIds.add(e.type)

            val textView = TextView(constraintLayout.context)
            textView.id = View.generateViewId()
            val layoutParams1 = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            textView.layoutParams = layoutParams1
            // The label shows the event's time value converted to text.
            textView.text = e.time.toString()
            textView.gravity = Gravity.CENTER
            // A 2dp left margin keeps the label from touching the icon.
            layoutParams1.leftMargin = DensityUtils.dpToPxInt(constraintLayout.context, 2f)
            // Linking the label's top and bottom to the icon centres it vertically on the icon,
            // and startToEnd places it right after the icon.
            layoutParams1.topToTop = imageView.id
            layoutParams1.startToEnd = imageView.id
            layoutParams1.bottomToBottom = imageView.id
            textView.setTextColor(ContextCompat.getColor(constraintLayout.context, R.color.white))
            // 9sp keeps the label small next to the 10dp icon.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9F)
            constraintLayout.addView(textView)
        }
    }

    /**
     * Maps event types to drawables by name: 1 is svg_status_event_goal, 2 is
     * svg_status_event_red_card, 3 is svg_status_event_yellow_card, and every other value,
     * including 0 and negatives, is svg_status_event_change_player. The drawable is resolved from
     * resources and then handed to Glide for loading into the view.
     */
    private fun displayIcon(type: Int, textView: ImageFilterView) {
        when (type) {
            1 -> Glide.with(textView.context).load(textView.context.resources.getDrawable(R.drawable.svg_status_event_goal)).into(textView)
            2 -> Glide.with(textView.context).load(textView.context.resources.getDrawable(R.drawable.svg_status_event_red_card)).into(textView)
            3 -> Glide.with(textView.context).load(textView.context.resources.getDrawable(R.drawable.svg_status_event_yellow_card)).into(textView)
            else -> Glide.with(textView.context).load(textView.context.resources.getDrawable(R.drawable.svg_status_event_change_player)).into(textView)
        }
    }

    /**
     * Shows a list of matches through a nested MatchListingAdapter that receives the payload's
     * gameModel list and the adapter's onMatchListener.
     */
    inner class ViewHolderMatch(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageFilterView>(R.id.imgAvatar)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
            // Only the sixth entry (index 5) is flagged, and only when there are more than five
            // entries. The flag is written into the payload's own list, so it remains after the
            // row scrolls away and is seen by the next bind.
            if (message.gameModel.size > 5) {
                message.gameModel[5].expand = true // default expand
            }
            val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            imgAvatar.setImageDrawable(drawable)
            // A new layout manager and adapter are set on every bind, which discards any nested
            // state from the payload previously shown in this holder.
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter = MatchListingAdapter(message.gameModel, onMatchListener)
        }
    }

    /**
     * A string constant held at adapter level. None of the code here reads it.
     */
    private val undefinedColorTxt = "#F6F8FE"

    /**
     * Shows the head-to-head summary: names, flags, match count, win, draw and loss counts with
     * emphasised numbers, a coloured win rate, a progress bar, and a nested match list that
     * collapses to six rows when there are more.
     */
    inner class ViewHolderMatchHistory(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("Recycle", "ResourceType", "SetTextI18n")
        fun bindItems(message: Message.Payload) {
            val imgAvatar = itemView.findViewById<ImageFilterView>(R.id.imgAvatar)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)

            val ivZdAvatar = itemView.findViewById<ImageFilterView>(R.id.ivZdAvatar)
            val ivKdAvatar = itemView.findViewById<ImageFilterView>(R.id.ivKdAvatar)
            val tvKdName = itemView.findViewById<TextView>(R.id.tvKdName)
            val tvZdName = itemView.findViewById<TextView>(R.id.tvZdName)
            val tvWinRate = itemView.findViewById<TextView>(R.id.tvWinRate)
            val tvMatchCnt = itemView.findViewById<TextView>(R.id.tvMatchCnt)
            val tvVs = itemView.findViewById<TextView>(R.id.tvVs)
            val linKd = itemView.findViewById<LinearLayout>(R.id.linKd)
            val tvWin = itemView.findViewById<TextView>(R.id.tvWin)
            val tvDraw = itemView.findViewById<TextView>(R.id.tvDraw)
            val tvLose = itemView.findViewById<TextView>(R.id.tvLose)
            val progressCnt = itemView.findViewById<ProgressRectanglesView>(R.id.progressCnt)
            val conHistoryDetail = itemView.findViewById<ConstraintLayout>(R.id.conHistoryDetail)
            val linMore = itemView.findViewById<LinearLayout>(R.id.linMore)
            val ivMoreArrow = itemView.findViewById<AppCompatImageView>(R.id.ivMoreArrow)
            val tvMore = itemView.findViewById<TextView>(R.id.tvMore)

            // All summary values come from one teamsData object, so every count below refers to
            // the same set of matches.
            val teamsData = message.matchHistory.teamsData
            tvZdName.text = teamsData.homeName
            tvKdName.text = teamsData.awayName

            // The match count is formatted through a string resource with totalMatches as its
            // argument.
            tvMatchCnt.text =
                itemView.context.getString(R.string.s_chat_history_match, teamsData.totalMatches)

            // The win count is formatted through a string resource, and the spans below treat the
            // first characters as the number.
            val winString = itemView.context.getString(R.string.s_chat_history_win, teamsData.win)
            val spannableWinString = SpannableString(winString)
            val winNum = teamsData.win.toString()
            // The span length equals the digit count of the win value. It covers the number only
            // when the resource places the number at the very start. For example, win 12 gives
            // length 2, so characters 0 and 1 become bold and 16dp.
            val winNumLength = winNum.length
            val winStyle = StyleSpan(Typeface.BOLD) // 加粗数字
            spannableWinString.setSpan(
                winStyle,
                0,
                winNumLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // AbsoluteSizeSpan(16, true) gives a size in density-independent pixels, so the number
            // scales with screen density rather than the user's font scale.
            spannableWinString.setSpan(
                AbsoluteSizeSpan(16, true),
                0,
                winNumLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvWin.text = spannableWinString

            val drawString =
                itemView.context.getString(R.string.s_chat_history_draw, teamsData.draw)
            val spannableDrawString = SpannableString(drawString)
            // The draw count uses the same rule: the bold and 16dp spans cover as many leading
            // characters as the draw value has digits.
            val drawNum = teamsData.draw.toString()
            val drawNumLength = drawNum.length
            val drawStyle = StyleSpan(Typeface.BOLD) // 加粗数字
            spannableDrawString.setSpan(
                drawStyle,
                0,
                drawNumLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableDrawString.setSpan(
                AbsoluteSizeSpan(16, true),
                0,
                drawNumLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvDraw.text = spannableDrawString

            // Losses are derived rather than read: totalMatches minus win minus draw. For example,
            // 10 matches with 4 wins and 3 draws give 3 losses.
            val loseCount = teamsData.totalMatches - teamsData.win - teamsData.draw
            val loseString = itemView.context.getString(R.string.s_chat_history_lose, loseCount)
            val spannableLoseString = SpannableString(loseString)
            val loseNum = loseCount.toString()
            // The span covers as many leading characters as the derived loss count has digits,
            // following the same number-first rule as wins and draws.
            val loseNumLength = loseNum.length
            val loseStyle = StyleSpan(Typeface.BOLD) // 加粗数字
            spannableLoseString.setSpan(
                loseStyle,
                0,
                loseNumLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableLoseString.setSpan(
                AbsoluteSizeSpan(16, true),
                0,
                loseNumLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvLose.text = spannableLoseString

            //设置文本部分颜色
            val winRateString =
                itemView.context.getString(R.string.s_chat_history_winrate, teamsData.winRate)
            // The win-rate text is coloured from the end. The formatted string must end with
            // teamsData.winRate for the colour to land on it.
            val spannableStringWinRate: SpannableString = SpannableString(winRateString)
            // 设置指定文本的颜色
            val textToColor: String = teamsData.winRate
            // The start is the string length minus the winRate length. For example, a 20-character
            // string and a winRate of "60%" colour characters 17 to 19. A winRate longer than the
            // formatted string would make this negative, and setSpan rejects a negative start.
            val startIndex: Int = winRateString.length - textToColor.length
            val colorSpan: ForegroundColorSpan =
                ForegroundColorSpan(Color.parseColor("#E98326"))
            spannableStringWinRate.setSpan(
                colorSpan,
                startIndex,
                winRateString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvWinRate.text = spannableStringWinRate

            // Passes the raw win, draw and total counts to the progress view. The loss count is
            // not passed.
            progressCnt.setMatchParams(teamsData.win, teamsData.draw, teamsData.totalMatches)
            Glide.with(itemView.context).load(teamsData.homeFlag).into(ivZdAvatar)
            Glide.with(itemView.context).load(teamsData.awayFlag).into(ivKdAvatar)

            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )


            // More than six matches switches to a collapsible list. The nested adapter starts with
            // the first six through subList(0, 6), a view onto the payload's list rather than a
            // new list.
            if(message.matchHistory.teamsData.list.size > 6){
                recyclerView.adapter = MatchHistoryListingAdapter(
                    message.matchHistory.teamsData.homeName, leagueId, message.matchHistory.teamsData.list.subList(0,6))
                linMore.visibility = View.VISIBLE
                // tvExpand holds the adapter_collapse text and tvCollapse holds the adapter_expand
                // text. tvCollapse's text is shown while the list is collapsed, inviting
                // expansion, and tvExpand's while it is expanded.
                val tvExpand = itemView.context.getString(R.string.adapter_collapse)
                val tvCollapse = itemView.context.getString(R.string.adapter_expand)
                // Each bind starts collapsed with the arrow at 0 degrees, whatever state the
                // holder showed before recycling.
                tvMore.text = tvCollapse
                ivMoreArrow.rotation = 0f
                linMore.setBackgroundColor(Color.parseColor("#08FFFFFF"))
                //设置可展开的按钮，点击是否高亮
                linMore.setOnClickListener {
                    // The current state is read back from the label text. Changing either string
                    // resource so that the two become equal would make every click take the expand
                    // branch.
                    if(tvMore.text == tvCollapse){
                        tvMore.text = tvExpand
                        // Expanding rotates the arrow to 180 degrees and passes the full list to
                        // the existing nested adapter through updateData.
                        ivMoreArrow.rotation = 180f
                        (recyclerView.adapter as MatchHistoryListingAdapter).updateData(message.matchHistory.teamsData.list)
                        // With an odd number of matches the expanded control's background is
                        // cleared. An even count keeps the background value set at bind time.
                        if(message.matchHistory.teamsData.list.size%2 != 0){
                            //如果是奇数，设置不被线遮住
                            linMore.setBackgroundColor(Color.TRANSPARENT)
                        }
                    }else{
                        // Collapsing restores the label, the arrow angle and the background, and
                        // passes the first six entries back to the adapter.
                        tvMore.text = tvCollapse
                        ivMoreArrow.rotation = 0f
                        (recyclerView.adapter as MatchHistoryListingAdapter).updateData(message.matchHistory.teamsData.list.subList(0,6))
                        linMore.setBackgroundColor(Color.parseColor("#08FFFFFF"))
                    }
                }
            }else{
                // Six or fewer matches show the full list at once and hide the expand control.
                recyclerView.adapter = MatchHistoryListingAdapter(message.matchHistory.teamsData.homeName, leagueId, message.matchHistory.teamsData.list)
                linMore.visibility = View.GONE
            }
        }
    }

    /**
     * Shows one team's lineup at a time, with txtHost and txtAway acting as tabs. Each bind starts
     * on the host tab: the host tab is highlighted, homeFormation and zdImgName are shown, and the
     * zdLineUps rows are built. The away tab rebuilds the same container with kdLineUps. The
     * detail link opens MatchDetailsActivity with values taken from positionPlayer.
     */
    inner class ViewHolderMatchLineUp(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("UseCompatLoadingForDrawables")
        fun bindItems(message: Message.Payload) {
            val txtHost = itemView.findViewById<TextView>(R.id.txtHost)
            val txtAway = itemView.findViewById<TextView>(R.id.txtAway)
            val txtLineUp = itemView.findViewById<TextView>(R.id.txtLineUp)
            val txtWeather = itemView.findViewById<TextView>(R.id.txtWeather)
            val txtDetail = itemView.findViewById<TextView>(R.id.txtDetail)
            val imgAvatar = itemView.findViewById<ImageFilterView>(R.id.imgAvatar)
            val imgTeam = itemView.findViewById<ImageView>(R.id.imgTeam)
            val ivLinUpBg = itemView.findViewById<ImageView>(R.id.ivLinUpBg)
            val conParent = itemView.findViewById<ConstraintLayout>(R.id.conParent)




            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.floating_button
                )
            )

            // The formation label and team image are set before the rows are built. All three are
            // replaced together when the tabs are clicked.
            txtLineUp.text = message.lineup.homeFormation
            Glide.with(itemView.context).load(message.lineup.zdImgName).into(imgTeam)

            // Highlights the host tab with the rounded shape tinted colorGreenMain in SCREEN mode
            // and clears the away tab's background, so the tabs always start in the host state on
            // bind.
            txtHost.setBackgroundResource(R.drawable.shape_white4_radius4)
            txtHost.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.colorGreenMain)
            txtHost.backgroundTintMode = PorterDuff.Mode.SCREEN
            txtAway.setBackgroundResource(0)

            // Builds the home rows grouped by position. Any rows from an earlier bind or tab
            // switch are removed first by the builder.
            createZdPlayerLayout2(message.lineup.zdLineUps, conParent, ivLinUpBg)

            // The host click repeats the bind-time host setup, so switching back from the away tab
            // restores the home rows, formation and image.
            txtHost.setOnClickListener {
                txtHost.setBackgroundResource(R.drawable.shape_white4_radius4)
                txtHost.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.colorGreenMain)
                txtHost.backgroundTintMode = PorterDuff.Mode.SCREEN
                txtAway.setBackgroundResource(0)
                createZdPlayerLayout2(message.lineup.zdLineUps, conParent, ivLinUpBg)
                txtLineUp.text = message.lineup.homeFormation
                Glide.with(itemView.context).load(message.lineup.zdImgName).into(imgTeam)


            }

            // The away click tints the away tab with colorOrangeMain and clears the host tab's
            // background, then replaces the formation text, the team image and the rows with the
            // away data.
            txtAway.setOnClickListener {
                txtAway.setBackgroundResource(R.drawable.shape_white4_radius4)
                txtAway.backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.colorOrangeMain)
                txtAway.backgroundTintMode = PorterDuff.Mode.SCREEN
                txtHost.setBackgroundResource(0)

                txtLineUp.text = message.lineup.awayFormation
                Glide.with(itemView.context).load(message.lineup.kdImgName).into(imgTeam)
                // The rows are rebuilt with createKdPlayerLayout2, which removes the home rows and
                // draws the kdLineUps rows with the away badge colour.
                createKdPlayerLayout2(message.lineup.kdLineUps, conParent, ivLinUpBg)

            }

            txtDetail.setOnClickListener {
                val context = itemView.context
                // The intent is built at click time from the payload captured by this bind, so it
                // reflects the row currently shown.
                val intent = Intent(itemView.context, MatchDetailsActivity::class.java).apply {
                    // positionPlayer must hold at least 9 entries. A shorter list throws
                    // IndexOutOfBoundsException. Index order is 0 and 1 team images, 2 and 3
                    // lineups, 4 and 5 images, 6 and 7 names, 8 match id.
                    putExtra("image_zd_team", message.positionPlayer[0])
                    putExtra("image_zd_team", message.positionPlayer[0])
                    putExtra("image_kd_team", message.positionPlayer[1])
                    putExtra("line_up_zd", message.positionPlayer[2])
                    putExtra("line_up_kd", message.positionPlayer[3])
                    putExtra("img_zd", message.positionPlayer[4])
                    putExtra("img_kd", message.positionPlayer[5])
                    putExtra("name_zd", message.positionPlayer[6])
                    putExtra("name_kd", message.positionPlayer[7])
                    putExtra("match_id", message.positionPlayer[8])
                    // The adapter's leagueId is passed as is here, including when it is empty,
                    // unlike the event-statistics link, which returns early on an empty value.
                    putExtra("leagueId", leagueId)
                    // teamNames joins the two name entries at indexes 6 and 7 with a comma, in the
                    // same "home,away" shape the event-statistics link uses.
                    putExtra("teamNames", message.positionPlayer[6] +","+message.positionPlayer[7])
                }
                context.startActivity(intent)


            }
        }
    }

    /**
     * Shows match results through a nested MatchResultListingAdapter that receives gameResultModel
     * and the adapter's onMatchResultListener.
     */
    inner class ViewHolderMatchResult(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            // The sixth entry (index 5) gets expand = true only when the list holds more than five
            // entries.
            if (message.gameResultModel.size > 5) {
                // The flag is set on the payload's own item and stays set for later binds.
                message.gameResultModel[5].expand = true
            }
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )
            // A new layout manager and adapter are created on each bind.
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter =
                MatchResultListingAdapter(message.gameResultModel, onMatchResultListener)
        }
    }

    /**
     * Fills a fixed grid of statistic labels from one statistics object. Several views take a
     * field that differs from their id, so check this mapping before editing the layout.
     */
    inner class ViewHolderMatchStatistics(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
            val txtGoal: TextView = itemView.findViewById(R.id.txtGoal)
            val txtAssist: TextView = itemView.findViewById(R.id.txtAssist)
            val txtAverageAtk: TextView = itemView.findViewById(R.id.txtAverageAtk)
            val txtAverageAtkOnTarget: TextView = itemView.findViewById(R.id.txtAverageAtkOnTarget)
            val txtPassRate: TextView = itemView.findViewById(R.id.txtPassRate)
            val txtSuccessPassRate: TextView = itemView.findViewById(R.id.txtSuccessPassRate)
            val txtKeyPassRate: TextView = itemView.findViewById(R.id.txtKeyPassRate)
            val txtMistake: TextView = itemView.findViewById(R.id.txtMistake)
            val txtTackle: TextView = itemView.findViewById(R.id.txtTackle)
            val txtBlock: TextView = itemView.findViewById(R.id.txtBlock)
            val txtResolve: TextView = itemView.findViewById(R.id.txtResolve)
            val txtFoul: TextView = itemView.findViewById(R.id.txtFoul)
            val txtYellow: TextView = itemView.findViewById(R.id.txtYellow)
            val txtRed: TextView = itemView.findViewById(R.id.txtRed)

            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )

            // Numeric fields go through toString, while shots, shotsTarget and passSucRate are
            // assigned directly because they are already text.
            txtGoal.text = message.statistics.goals.toString()
            // txtAssist shows penaltyGoals.
            txtAssist.text = message.statistics.penaltyGoals.toString()
            txtAverageAtk.text = message.statistics.shots
            txtAverageAtkOnTarget.text = message.statistics.shotsTarget
            // txtPassRate shows the passSuc count, while txtSuccessPassRate shows passSucRate.
            txtPassRate.text = message.statistics.passSuc.toString()
            txtSuccessPassRate.text = message.statistics.passSucRate
            txtKeyPassRate.text = message.statistics.keyPass.toString()
            // txtMistake shows turnOver, txtBlock shows interception and txtResolve shows
            // clearance.
            txtMistake.text = message.statistics.turnOver.toString()
            txtTackle.text = message.statistics.tackle.toString()
            txtBlock.text = message.statistics.interception.toString()
            txtResolve.text = message.statistics.clearance.toString()
            txtFoul.text = message.statistics.fouls.toString()
            // Yellow and red counts come from the same statistics object as the other values.
            txtYellow.text = message.statistics.yellow.toString()
            txtRed.text = message.statistics.red.toString()
        }
    }

    /**
     * Shows the standings list through a nested MatchRankListingAdapter built on the payload's
     * rank list.
     */
    inner class ViewHolderMatchRank(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            // Same rule as the match results: index 5 is marked expand = true only when there are
            // more than five entries.
            if (message.rank.size > 5) {
                message.rank[5].expand = true
            }
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // The adapter receives the payload's list itself, so the expand flag set above is
            // visible to it.
            recyclerView.adapter = MatchRankListingAdapter(message.rank)
        }
    }

    /**
     * Shows player statistics through a nested MatchPlayerStatListingAdapter built on the
     * payload's playerStat list.
     */
    inner class ViewHolderMatchPlayerStat(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            // Index 5 is marked expand = true only when more than five entries exist.
            if (message.playerStat.size > 5) {
                message.playerStat[5].expand = true
            }
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // A new adapter is created on each bind from the payload's own list, including the
            // expand flag just set.
            recyclerView.adapter = MatchPlayerStatListingAdapter(message.playerStat)
        }
    }

    /**
     * Shows live text entries through a nested MatchTextLiveListingAdapter, after making sure the
     * list ends with one entry flagged expand.
     */
    inner class ViewHolderTextLive(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(message: Message.Payload) {
            val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            // A TextLive with expand = true is appended once to the payload's own list before the
            // nested adapter is built on it.
            if (message.textLive.lastOrNull()?.expand != true) {
                message.textLive.add(
                    MessageStream.TextLive(
                        expand = true
                    )
                )
            }
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // The adapter receives the payload's list itself, including the appended marker entry.
            recyclerView.adapter = MatchTextLiveListingAdapter(message.textLive)
        }
    }

    /**
     * Text row bound to user-1 payloads (item_msg_receive). It loads the Constant.AVATAR_ID image
     * and runs the message through StringUtils.getFaceContent. txtMsg is public so that
     * onBindViewHolder can attach the long-press copy listener.
     */
    inner class ViewHolderSend(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtMsg: TextView = itemView.findViewById(R.id.txtMsg)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        fun bindItems(result: Message.Payload) {
            val imgAvatar: ImageFilterView = itemView.findViewById(R.id.imgAvatar)
            // svg_default_avatar2 replaces the avatar only when the Glide load fails.
            Glide.with(itemView.context).load(Constant.AVATAR_ID)
                .error(R.drawable.svg_default_avatar2).into(imgAvatar)
            // The text is whatever StringUtils.getFaceContent returns for this message and
            // TextView.
            txtMsg.text = StringUtils.getFaceContent(itemView.context, txtMsg, result.msg)
            //时间显示逻辑
            if (position == 0) {
                //第一条数据的时间要显示
                tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                tvTime.visibility = View.VISIBLE
            } else if (result.timestamp - arrPayout[position - 1].timestamp > 5 * 60 * 1000) {
                tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                tvTime.visibility = View.VISIBLE
            } else {
                // Hiding with GONE removes the label's space, so grouped messages sit closer
                // together.
                tvTime.visibility = View.GONE
            }

        }
    }

    /**
     * Text row bound to user-0 payloads (item_msg_send). It shows the floating_button drawable as
     * the avatar and sets msg as plain text. This is the holder that the "refreshMsg" partial
     * update targets.
     */
    inner class ViewHolderReceive(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtMsg: AppCompatTextView = itemView.findViewById(R.id.txtMsg)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        fun bindItems(result: Message.Payload) {
            val imgAvatar: ImageFilterView = itemView.findViewById(R.id.imgAvatar)
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )
            // Plain setText, without the getFaceContent step used by ViewHolderSend.
            txtMsg.setText(result.msg)
            //时间显示逻辑
            if (position == 0 || result.timestamp - arrPayout[position - 1].timestamp > 5 * 60 * 1000) {
                tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                tvTime.visibility = View.VISIBLE
            } else {
                tvTime.visibility = View.GONE
            }
        }

        /**
         * Called only from the "refreshMsg" path. It replaces the text and leaves the time label
         * and avatar as they were last bound.
         */
        fun updateTextContent(msg: String) {
            txtMsg.text = msg
        }

    }

    /**
     * Placeholder row for user-2 payloads. It shows the floating_button avatar and, under the same
     * five-minute rule, a time stamp, but no message text.
     */
    inner class ViewHolderPending(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(result: Message.Payload) {
            val imgAvatar: ImageView = itemView.findViewById(R.id.imgAvatar)
            val tvTime: TextView = itemView.findViewById(R.id.tvTime)
            imgAvatar.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.floating_button)
            )
            // The first row, or a gap of more than 300,000 timestamp units from the previous
            // payload, shows the time. Otherwise the label is removed from the layout.
            if (position == 0 || result.timestamp - arrPayout[position - 1].timestamp > 5 * 60 * 1000) {
                tvTime.text = DateTimeUtils.extractDateTime(result.timestamp)
                tvTime.visibility = View.VISIBLE
            } else {
                tvTime.visibility = View.GONE
            }
        }
    }
}
