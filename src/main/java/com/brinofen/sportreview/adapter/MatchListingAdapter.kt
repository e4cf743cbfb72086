/*
 * Binds each fixture as a card with date, time, team names and logos, and a bookmark star. Each
 * action goes to OnMatchListener, and when the listener is null every tap does nothing. Only the
 * bookmark changes the card itself, by flipping the item's bookmark flag when the user is signed
 * in.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.ItemMsgMatchBinding
import com.brinofen.sportreview.response.MatchSearch
import com.brinofen.sportreview.util.Constant

/** The fixtures of an AI answer, each with its bookmark, predict, team and history actions. */
class MatchListingAdapter(
    private val list: ArrayList<MatchSearch.GameModel>,
    private val onMatchListener: OnMatchListener?
) : RecyclerView.Adapter<MatchListingAdapter.ViewHolder>() {

    interface OnMatchListener {
        fun onBookmarkClick(match: MatchSearch.GameModel, existedBookmark: Boolean)
        fun onPredictClick(match: MatchSearch.GameModel)
        fun onTeamClick(match: MatchSearch.GameModel)
        fun onHistoryClick(match: MatchSearch.GameModel)
        fun onMatchItemClick(match: MatchSearch.GameModel)
    }

    class ViewHolder(val binding: ItemMsgMatchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemMsgMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val match = list[position]
        val b = holder.binding
        b.txtDate.text = match.date
        b.txtTime.text = match.time
        b.txtFrom.text = match.zdName
        b.txtTo.text = match.kdName
        b.tvVs.text = holder.itemView.context.getString(R.string.s_chat_vs)
        Glide.with(holder.itemView).load(match.zdImg).into(b.imgFrom)
        Glide.with(holder.itemView).load(match.kdImg).into(b.imgTo)
        /**
         * The star is found by id rather than through the binding.
         */
        val favourite = holder.itemView.findViewById<ImageView>(R.id.imgFavourite)
        /**
         * A full star marks a bookmarked match.
         */
        favourite.setImageResource(if (match.bookmark) R.drawable.svg_star_full else R.drawable.svg_star)
        favourite.setOnClickListener {
            // The listener receives the state from before the tap.
            onMatchListener?.onBookmarkClick(match, match.bookmark)
            // Signed in, the screen adds or removes by the state handed on, as the view model does by
            // the local store: the card takes the new state, so that the next tap does the opposite.
            if (Constant.isLoggedIn()) {
                // For example, an unbookmarked match reports false, then becomes true and is
                // redrawn with a full star. When signed out, the flag and the icon stay the same.
                match.bookmark = !match.bookmark
                // The position is read when the tap happens, so the redraw hits the right row even
                // after items have moved.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
        b.imgPredict.setOnClickListener { onMatchListener?.onPredictClick(match) }
        b.imgTeam.setOnClickListener { onMatchListener?.onTeamClick(match) }
        b.imgHistory.setOnClickListener { onMatchListener?.onHistoryClick(match) }
        holder.itemView.setOnClickListener { onMatchListener?.onMatchItemClick(match) }
    }

    override fun getItemCount() = list.size
}
