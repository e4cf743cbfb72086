/*
 * Binds a list of match entries into RecyclerView rows, showing team avatars, names, scores, a
 * status label and a time label, and sends taps to a listener. The adapter holds the list and
 * three fixed index values given at construction. onBindViewHolder has the ViewHolder draw one
 * entry, toggles the row divider and installs click handlers that report through
 * OnMatchLeagueDetailListingListener. Drawing makes two passes over the match state. The first
 * sets label visibility, status text and placeholder scores, and the second sets colors and time
 * text on top of that result.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.core.util.AnimatorUtils
import com.brinofen.sportreview.response.MatchAllLeagueListing

/**
 * The three position values are never read by this adapter itself; they are only handed back
 * unchanged in onBookmarkClick, so the receiver can tell which entry in its own outer structure
 * this list belongs to.
 */
class MatchLeagueDetailListingAdapter(private val positionState: Int, private val positionDate: Int, private val positionLeague: Int, private val matchInfoList: ArrayList<MatchAllLeagueListing.MatchInfo>, private val onMatchLeagueDetailListingListener: OnMatchLeagueDetailListingListener) : RecyclerView.Adapter<MatchLeagueDetailListingAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_match_league_detail, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(matchInfoList[position])
        // Hides the divider only on the last row: with 5 items, position 4 gives 5 - 4 == 1 and
        // the divider is GONE. Every other row sets it VISIBLE explicitly, because a recycled
        // holder may still have it hidden from an earlier bind.
        if (matchInfoList.size - position == 1) holder.bottomDivider.visibility = View.GONE
        else holder.bottomDivider.visibility = View.VISIBLE
        // Each bind replaces the previous listener on the same view, so a recycled holder reports
        // the entry it was last bound to. The bookmark callback also passes this adapter instance,
        // giving the receiver a handle on the list that was tapped.
        holder.imgFavourite.setOnClickListener {
            onMatchLeagueDetailListingListener.onBookmarkClick(positionState, positionDate, positionLeague, matchInfoList[position], position, this)
        }
        holder.imgLive.setOnClickListener {
            onMatchLeagueDetailListingListener.onLiveClick(matchInfoList[position], position)
        }
        holder.imgAI.setOnClickListener {
            onMatchLeagueDetailListingListener.onAiClick(matchInfoList[position], position)
        }
        holder.itemView.setOnClickListener {
            onMatchLeagueDetailListingListener.onItemClick(matchInfoList[position])
        }
    }

    override fun getItemCount(): Int {
        return matchInfoList.size
    }

    /**
     * The four public views are looked up once per holder because the adapter wires click
     * listeners on them in every bind; the rest are fetched inside bindItems.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgFavourite: ImageView = itemView.findViewById(R.id.imgFavourite)
        val imgLive: ImageView = itemView.findViewById(R.id.imgLive)
        val imgAI: ImageView = itemView.findViewById(R.id.imgAI)
        val bottomDivider: View = itemView.findViewById(R.id.bottomDivider)
        /**
         * Captured when the holder is created, before any bind recolors the label, so that every
         * bind can restore the layout's original status color. Without this, a recycled row that
         * showed a red status would stay red.
         */
        private val defaultStatusColors = itemView.findViewById<TextView>(R.id.txtMatchStatus).textColors
        fun bindItems(matchInfo: MatchAllLeagueListing.MatchInfo) {
            val homeAvatar = itemView.findViewById<ShapeableImageView>(R.id.imgAvatarHome)
            val awayAvatar = itemView.findViewById<ShapeableImageView>(R.id.imgAvatarAway)
            val liveImage = itemView.findViewById<ImageView>(R.id.imgLive)
            val homeTeamName = itemView.findViewById<TextView>(R.id.txtHomeTeamName)
            val homeScore = itemView.findViewById<TextView>(R.id.txtHomeScore)
            val awayTeamName = itemView.findViewById<TextView>(R.id.txtAwayTeamName)
            val awayScore = itemView.findViewById<TextView>(R.id.txtAwayScore)
            val matchStatus = itemView.findViewById<TextView>(R.id.txtMatchStatus)
            val matchTime = itemView.findViewById<TextView>(R.id.txtMatchTime)
            // Glide loads each avatar at a 40 pixel override size and shows default_avatar both
            // while loading and when the load fails.
            Glide.with(itemView).load(matchInfo.homeImg).apply(RequestOptions().override(40)).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(homeAvatar)
            Glide.with(itemView).load(matchInfo.awayImg).apply(RequestOptions().override(40)).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(awayAvatar)
            homeTeamName.text = matchInfo.homeName
            awayTeamName.text = matchInfo.awayName

            //live
            if (matchInfo.isLive || matchInfo.isAnimation) {
                liveImage.visibility = View.VISIBLE
                // When both flags are set, isLive wins and the live icon is shown rather than the
                // animation icon.
                liveImage.setImageResource(if (matchInfo.isLive) R.drawable.svg_live else R.drawable.svg_animation)
            } else liveImage.visibility = View.GONE
            // The star icon is reset in both directions on every bind, so a recycled row never
            // keeps another match's bookmark state.
            if (matchInfo.isAttention) imgFavourite.setImageResource(R.drawable.svg_star_full) else imgFavourite.setImageResource(R.drawable.svg_star)
            // Only homePenaltyScore is checked, and both sides then get the bracketed form. For
            // example, homeScore 2 with penalty 4 shows "2(4)".
            if (matchInfo.homePenaltyScore != null) {
                homeScore.text = "${matchInfo.homeScore}(${matchInfo.homePenaltyScore})"
                awayScore.text = "${matchInfo.awayScore}(${matchInfo.awayPenaltyScore})"
            } else {
                homeScore.text = matchInfo.homeScore.toString()
                awayScore.text = matchInfo.awayScore.toString()
            }
            // The score text set above can be overwritten here. For states -10, -11, -14 and 0
            // both scores become "-". The else branch leaves status visibility and text as they
            // were.
            when (matchInfo.state) {
                -10 -> {
                    //取消
                    matchStatus.visibility = View.VISIBLE
                    matchStatus.text = itemView.resources.getString(R.string.s_match_status_cancel)
                    matchTime.visibility = View.GONE
                    homeScore.text = "-"
                    awayScore.text = "-"
                }
                -11 -> {
                    //待定
                    matchStatus.visibility = View.VISIBLE
                    matchStatus.text = itemView.resources.getString(R.string.s_match_status_pending)
                    matchTime.visibility = View.GONE
                    homeScore.text = "-"
                    awayScore.text = "-"
                }
                -12 -> {
                    //腰斬
                    matchStatus.visibility = View.VISIBLE
                    matchStatus.text = itemView.resources.getString(R.string.s_match_status_aborted)
                    matchTime.visibility = View.GONE
                }
                -13 -> {
                    //中斷
                    matchStatus.visibility = View.VISIBLE
                    matchStatus.text = itemView.resources.getString(R.string.s_match_status_interrupted)
                    matchTime.visibility = View.GONE
                }
                -14 -> {
                    //延期
                    matchStatus.visibility = View.VISIBLE
                    matchStatus.text = itemView.resources.getString(R.string.s_match_status_postponed)
                    matchTime.visibility = View.GONE
                    homeScore.text = "-"
                    awayScore.text = "-"
                }
                -1 -> {
                    //已完賽
                    matchStatus.visibility = View.VISIBLE
                    matchStatus.text = itemView.resources.getString(R.string.s_match_status_finish)
                    matchTime.visibility = View.VISIBLE
                }
                0 -> {
                    //未開賽
                    matchStatus.visibility = View.GONE
                    homeScore.text = "-"
                    awayScore.text = "-"
                    matchTime.visibility = View.VISIBLE
                }
                1 -> {
                    //上半場
                    matchStatus.visibility = View.VISIBLE
                    matchStatus.text = itemView.resources.getString(R.string.s_match_status_first_half)
                    matchTime.visibility = View.VISIBLE
                }
                2 -> {
                    //中場
                    matchStatus.visibility = View.VISIBLE
                    matchStatus.text = itemView.resources.getString(R.string.s_match_status_half_time)
                    matchTime.visibility = View.GONE
                }
                3 -> {
                    //下半場
                    matchStatus.visibility = View.VISIBLE
                    matchStatus.text = itemView.resources.getString(R.string.s_match_status_second_half)
                    matchTime.visibility = View.VISIBLE
                }
                4 -> {
                    //加時
                    matchStatus.visibility = View.VISIBLE
                    matchStatus.text = itemView.resources.getString(R.string.s_match_status_extra_time)
                    matchTime.visibility = View.VISIBLE
                }
                5 -> {
                    //點球
                    matchStatus.visibility = View.VISIBLE
                    matchStatus.text = itemView.resources.getString(R.string.s_chat_penalty)
                    matchTime.visibility = View.GONE
                }
                else -> {
                }
            }
            // Restores the saved default color before the second pass, so only the states that set
            // red below end up with a colored status label.
            matchStatus.setTextColor(defaultStatusColors)
            // Every branch of this second pass sets both score colors, white or colorGreenMain, so
            // recycled rows never keep a previous color. States -1 and 0 have no case here and
            // fall to else, which shows matchInfo.matchTime in white.
            when (matchInfo.state) {
                -14, -13, -12, -11, -10 -> {
                    matchStatus.setTextColor(itemView.context.getColor(R.color.colorRed))
                    homeScore.setTextColor(itemView.context.getColor(R.color.white))
                    awayScore.setTextColor(itemView.context.getColor(R.color.white))
                }
                1, 3 -> {
                    matchTime.setTextColor(itemView.context.getColor(R.color.colorGreen))
                    // For states 1 and 3, passTime gets an apostrophe appended before it goes to
                    // AnimatorUtils together with the time view. For example, passTime "23"
                    // becomes "23'". This is the only branch that does not assign matchTime.text
                    // directly.
                    AnimatorUtils.fadeAnimationLastCharacter(matchInfo.passTime + "'", matchTime)
                    homeScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                    awayScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                }
                2 -> {
                    matchTime.setTextColor(itemView.context.getColor(R.color.white_60))
                    // State 2 shows passTime as is, with no apostrophe, in the dimmer white_60
                    // color.
                    matchTime.text = matchInfo.passTime
                    homeScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                    awayScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                }
                4 -> {
                    matchTime.setTextColor(itemView.context.getColor(R.color.colorGreen))
                    matchTime.text = matchInfo.passTime
                    homeScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                    awayScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                }
                // State 5 hid the time label in the first pass, so this branch leaves its text and
                // color alone and recolors only the status and scores.
                5 -> {
                    //點球
                    matchStatus.setTextColor(itemView.context.getColor(R.color.colorRed))
                    homeScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                    awayScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                }
                else -> {
                    matchTime.setTextColor(itemView.context.getColor(R.color.white))
                    matchTime.text = matchInfo.matchTime
                    homeScore.setTextColor(itemView.context.getColor(R.color.white))
                    awayScore.setTextColor(itemView.context.getColor(R.color.white))
                }
            }
        }
    }


    /**
     * Implemented by the screen that owns the list. Every callback receives the MatchInfo taken
     * from the adapter's list at the position captured when the row was bound. onBookmarkClick
     * also receives the three constructor indices and the adapter itself, while onLiveClick and
     * onAiClick receive the row position.
     */
    interface OnMatchLeagueDetailListingListener {
        fun onBookmarkClick(positionState: Int, positionDate: Int, positionLeague: Int, match: MatchAllLeagueListing.MatchInfo, position: Int, matchLeagueDetailListingAdapter: MatchLeagueDetailListingAdapter)
        fun onLiveClick(match: MatchAllLeagueListing.MatchInfo, position: Int)
        fun onAiClick(match: MatchAllLeagueListing.MatchInfo, position: Int)
        fun onItemClick(match: MatchAllLeagueListing.MatchInfo)
    }
}
