package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.response.Message

class MsgListingAdapter(
    private val arrPayout: ArrayList<Message.Payload>,
    private val onMatchListener: MatchListingAdapter.OnMatchListener?,
    private val onMatchResultListener: MatchResultListingAdapter.OnMatchResultListener?,
    private val onMsgListener: OnMsgListener?,
    private val leagueId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each constant equals the user code it stands for in getItemViewType, so the numbers here and
     * there must change together.
     */
    companion object {

        // Static constant use to pass the type for our view for each items
        // they are use as integer for getItemViewType function
        const val VIEW_TYPE_SENDER = 0
        const val VIEW_TYPE_RECEIVER = 1
        const val VIEW_TYPE_PENDING = 2
        const val VIEW_TYPE_MATCH = 3
        const val VIEW_TYPE_MATCH_RESULT = 4
        const val VIEW_TYPE_MATCH_RANK = 5
        const val VIEW_TYPE_MATCH_LINE_UP = 6
        const val VIEW_TYPE_MATCH_PLAYER_STAT = 7
        const val VIEW_TYPE_MATCH_STATISTICS = 8
        const val VIEW_TYPE_MATCH_EVENT_STATISTICS = 9
        const val VIEW_TYPE_MATCH_HISTORY = 10
        const val VIEW_TYPE_LIVE_TEXT = 11
    }

    interface OnMsgListener {
        fun onTextCopy(v: View, text: String)
    }

    private val viewList: MutableList<ConstraintLayout> = mutableListOf()
    private val viewList2: MutableList<LinearLayout> = mutableListOf()

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Create a new view, which defines the UI of the list item
        // Based on view type pass the inflated layout
        when (viewType) {
            // Sender items get ViewHolderReceive with the send layout, and receiver items get
            // ViewHolderSend with the receive layout. The payload check in onBindViewHolder
            // depends on this pairing.
            VIEW_TYPE_SENDER -> return ViewHolderReceive(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_send, parent, false))
            VIEW_TYPE_RECEIVER -> return ViewHolderSend(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_receive, parent, false))
            VIEW_TYPE_PENDING -> return ViewHolderPending(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_pending, parent, false))
            VIEW_TYPE_MATCH -> return ViewHolderMatch(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_list, parent, false))
            // Several types share item_msg_match_list and differ only in their holder's bindItems.
            VIEW_TYPE_MATCH_RESULT -> return ViewHolderMatchResult(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_list, parent, false))
            VIEW_TYPE_MATCH_RANK -> return ViewHolderMatchRank(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_list, parent, false))
            VIEW_TYPE_MATCH_LINE_UP -> return ViewHolderMatchLineUp(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_line_up, parent, false))
            VIEW_TYPE_MATCH_PLAYER_STAT -> return ViewHolderMatchPlayerStat(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_list, parent, false))
            VIEW_TYPE_MATCH_STATISTICS -> return ViewHolderMatchStatistics(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_statistics, parent, false))
            VIEW_TYPE_MATCH_EVENT_STATISTICS -> return ViewHolderMatchEventStatistics(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_statistics_event, parent, false))
            VIEW_TYPE_MATCH_HISTORY -> return ViewHolderMatchHistory(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_history, parent, false))
            VIEW_TYPE_LIVE_TEXT -> return ViewHolderTextLive(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_list, parent, false))

            else -> return ViewHolderTextLive(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_list, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An empty payload list forces the full bind path in the overload.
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

        // Any non-empty payload list skips the full bind below and returns, even when the payload
        // is not "refreshMsg" or the holder is another type. Only the first payload is read, and
        // the rest are ignored.
        if (payloads.isNotEmpty()) {
            val o = payloads[0]
            // Only the sender type (user 0) reaches this, because onCreateViewHolder builds
            // ViewHolderReceive for VIEW_TYPE_SENDER. Changing that pairing would make
            // "refreshMsg" do nothing for sent messages.
            if ((o as? String) == "refreshMsg" && holder is ViewHolderReceive) {
                holder.updateTextContent(arrPayout[position].msg)
            }
            return
        }

        when (holder) {
            is ViewHolderSend -> {
                holder.bindItems(arrPayout[position])
                // The listener is set again on every bind, so a recycled holder copies its current
                // text, not that of an older item. Returning true consumes the long press.
                holder.txtMsg.setOnLongClickListener {view ->
                    onMsgListener?.onTextCopy(view, holder.txtMsg.text.toString())
                    true
                }
            }

            is ViewHolderReceive -> {
                holder.bindItems(arrPayout[position])
                holder.txtMsg.setOnLongClickListener {view ->
                    onMsgListener?.onTextCopy(view, holder.txtMsg.text.toString())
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

    override fun getItemCount(): Int {
        return arrPayout.size
    }

    // Return the view type of the item at position for the purposes of view recycling
    override fun getItemViewType(position: Int): Int {
        val messageVO = arrPayout[position]
        // The user field maps one-to-one onto the view type constants for 0 to 10. Any other
        // value, including 11 or a negative one, becomes VIEW_TYPE_LIVE_TEXT.
        return when (messageVO.user) {
            0 -> VIEW_TYPE_SENDER
            1 -> VIEW_TYPE_RECEIVER
            2 -> VIEW_TYPE_PENDING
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

}
