/*
 * Binds one knockout round's matches: logos, names, scores, penalties when both are present, and a
 * live or animation icon. The row, the live icon and the AI icon each report to
 * KnockoutListingListener. Every conditional view is set in both branches, so recycled rows carry
 * nothing over from an earlier match.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.ItemKnockoutMatchDetailBinding
import com.brinofen.sportreview.response.ScoreKnockout

/** The matches of one knockout round: teams, score (and penalties), live icon, AI icon. */
class KnockoutListingAdapter(
    private val matchInfoList: ArrayList<ScoreKnockout.MatchInfos>,
    private val knockoutListingListener: KnockoutListingListener
) : RecyclerView.Adapter<KnockoutListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemKnockoutMatchDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val match = matchInfoList[position]
        with(holder.binding) {
            // Logos are requested at 60 pixels and fall back to the default avatar when loading
            // fails.
            Glide.with(root).load(match.homeImg).apply(RequestOptions().override(60))
                .error(R.drawable.default_avatar).into(imgAvatarHome)
            Glide.with(root).load(match.awayImg).apply(RequestOptions().override(60))
                .error(R.drawable.default_avatar).into(imgAvatarAway)
            txtHomeTeamName.text = match.homeName
            txtAwayTeamName.text = match.awayName
            // A match not started yet shows "-" for both scores.
            txtHomeScore.text = if (match.state == 0) "-" else match.homeScore.toString()
            txtAwayScore.text = if (match.state == 0) "-" else match.awayScore.toString()
            // Penalties appear only when both sides have a value; if either one is null, the whole
            // penalty line is hidden.
            if (match.homePenaltyScore != null && match.awayPenaltyScore != null) {
                linPenaltyScore.visibility = View.VISIBLE
                txtHomePenaltyScore.text = match.homePenaltyScore.toString()
                txtAwayPenaltyScore.text = match.awayPenaltyScore.toString()
            } else {
                linPenaltyScore.visibility = View.GONE
            }
            // When both flags are set, the live icon wins over the animation icon.
            if (match.isLive || match.isAnimation) {
                imgLive.visibility = View.VISIBLE
                imgLive.setImageResource(if (match.isLive) R.drawable.svg_live else R.drawable.svg_animation)
            } else {
                imgLive.visibility = View.GONE
            }

            // The position is captured at bind time and passed to the live and AI callbacks.
            root.setOnClickListener { knockoutListingListener.onItemClick(match) }
            // The match id goes in the callback's first parameter.
            imgLive.setOnClickListener { knockoutListingListener.onLiveClick(match.matchId, match, position) }
            imgAI.setOnClickListener { knockoutListingListener.onAiClick(match.matchId, match, position) }
        }
    }

    override fun getItemCount(): Int {
        return matchInfoList.size
    }

    class ViewHolder(val binding: ItemKnockoutMatchDetailBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The host screen implements all three clicks.
     */
    interface KnockoutListingListener {
        fun onAiClick(leagueId: String, match: ScoreKnockout.MatchInfos, position: Int)

        fun onLiveClick(leagueId: String, match: ScoreKnockout.MatchInfos, position: Int)

        fun onItemClick(match: ScoreKnockout.MatchInfos)
    }
}
