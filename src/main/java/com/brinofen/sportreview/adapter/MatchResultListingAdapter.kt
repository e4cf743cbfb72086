/*
 * Binds each finished match in the list to a card showing date, time, both sides' names and crests
 * (loaded by Glide), the score and a bookmark star. The four icons report the bound model to the
 * optional listener, and a null listener makes those calls do nothing. The star tap also flips the
 * model's bookmark flag in place when the user is signed in, even with no listener. The list is
 * kept by reference, so that flip changes the caller's own model.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.ItemMsgMatchBinding
import com.brinofen.sportreview.response.MatchResult
import com.brinofen.sportreview.util.Constant

/** The results of an AI answer (score between the teams), with the same actions as fixtures. */
class MatchResultListingAdapter(
    private val list: ArrayList<MatchResult.GameModel>,
    private val onMatchResultListener: OnMatchResultListener?
) : RecyclerView.Adapter<MatchResultListingAdapter.ViewHolder>() {

    /**
     * Each callback gets the model of the tapped card; the bookmark callback also gets its state
     * before the tap.
     */
    interface OnMatchResultListener {
        fun onMatchResultBookmarkClick(match: MatchResult.GameModel, existedBookmark: Boolean)
        fun onMatchResultPredictClick(match: MatchResult.GameModel)
        fun onMatchResultTeamClick(match: MatchResult.GameModel)
        fun onMatchResultHistory(match: MatchResult.GameModel)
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
        /**
         * The two scores are joined with a dash, e.g. zdScore 2 and kdScore 1 show "2-1".
         */
        b.tvVs.text = "${match.zdScore}-${match.kdScore}"
        Glide.with(holder.itemView).load(match.zdImg).into(b.imgFrom)
        Glide.with(holder.itemView).load(match.kdImg).into(b.imgTo)
        val favourite = holder.itemView.findViewById<ImageView>(R.id.imgFavourite)
        favourite.setImageResource(if (match.bookmark) R.drawable.svg_star_full else R.drawable.svg_star)
        favourite.setOnClickListener {
            // The listener runs before the flip, so existedBookmark true means the tap is removing
            // a bookmark.
            onMatchResultListener?.onMatchResultBookmarkClick(match, match.bookmark)
            // As MatchListingAdapter's cards: signed in, the card takes the new state.
            if (Constant.isLoggedIn()) {
                match.bookmark = !match.bookmark
                // The adapter position is read at tap time rather than taken from the bind, so the
                // right row is redrawn after earlier rows move; the rebind repaints the star and
                // sets new listeners.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
        b.imgPredict.setOnClickListener { onMatchResultListener?.onMatchResultPredictClick(match) }
        b.imgTeam.setOnClickListener { onMatchResultListener?.onMatchResultTeamClick(match) }
        b.imgHistory.setOnClickListener { onMatchResultListener?.onMatchResultHistory(match) }
    }

    override fun getItemCount() = list.size
}
