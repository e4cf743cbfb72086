/*
 * Shows one row per match in a league: team logos, names and scores, a live or animation badge, a
 * star for followed matches, and a status label and time chosen from the match's numeric state.
 * onBindViewHolder fills the row through ViewHolder.bindItems, hides the divider under the last
 * row, and wires four taps to OnDataMatchAllLeagueDetailListingListener. bindItems sets the badge
 * and status visibility and the time and score colours on every call, so recycled rows do not
 * carry over a previous match's look.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brinofen.sportreview.R
import com.brinofen.sportreview.core.util.AnimatorUtils
import com.brinofen.sportreview.response.ScoreSchedule

class DataMatchAllLeagueDetailListingAdapter(
    private val matchInfoList: List<ScoreSchedule.MatchInfos>,
    private val onItemClickListener: OnDataMatchAllLeagueDetailListingListener
) : RecyclerView.Adapter<DataMatchAllLeagueDetailListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_league_detail, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(matchInfoList[position])

        // The divider is hidden only under the last row: with 5 matches, position 4 gives 5 - 4 =
        // 1. Every other row sets it visible again, because a recycled view may have been the last
        // row before.
        if (matchInfoList.size - position == 1) {
            holder.bottomDivider.visibility = View.GONE
        } else {
            holder.bottomDivider.visibility = View.VISIBLE
        }

        // Each listener reads matchInfoList at the position captured during this bind.
        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(matchInfoList[position])
        }

        holder.imgFavourite.setOnClickListener {
            // The first argument is the match's matchTime, passed to the parameter named leagueId.
            onItemClickListener.onBookmarkClick(matchInfoList[position].matchTime, matchInfoList[position], position)
        }

        holder.imgLive.setOnClickListener {
            onItemClickListener.onLiveClick(matchInfoList[position], position)
        }

        holder.imgAI.setOnClickListener {
            // matchId is turned into a String for the first argument.
            onItemClickListener.onAiClick(matchInfoList[position].matchId.toString(), matchInfoList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return matchInfoList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These four views are kept as fields because onBindViewHolder attaches listeners to them
         * or changes their visibility. The rest are looked up inside bindItems on each bind.
         */
        val imgFavourite = itemView.findViewById<ImageView>(R.id.imgFavourite)
        val imgLive = itemView.findViewById<ImageView>(R.id.imgLive)
        val imgAI = itemView.findViewById<ImageView>(R.id.imgAI)
        val bottomDivider = itemView.findViewById<View>(R.id.bottomDivider)

        fun bindItems(matchInfo: ScoreSchedule.MatchInfos) {
            val imgAvatarHome = itemView.findViewById<ImageView>(R.id.imgAvatarHome)
            val imgAvatarAway = itemView.findViewById<ImageView>(R.id.imgAvatarAway)
            val imgLive = itemView.findViewById<ImageView>(R.id.imgLive)
            val txtHomeTeamName = itemView.findViewById<TextView>(R.id.txtHomeTeamName)
            val txtHomeScore = itemView.findViewById<TextView>(R.id.txtHomeScore)
            val txtAwayTeamName = itemView.findViewById<TextView>(R.id.txtAwayTeamName)
            val txtAwayScore = itemView.findViewById<TextView>(R.id.txtAwayScore)
            val txtMatchStatus = itemView.findViewById<TextView>(R.id.txtMatchStatus)
            val txtMatchTime = itemView.findViewById<TextView>(R.id.txtMatchTime)

            // Home Image
            if (matchInfo.homeImg == "") {
                // An empty string means there is no logo, so the default is set directly without
                // Glide.
                imgAvatarHome.setImageResource(R.drawable.default_avatar)
            } else {
                // The image is resized to 60 by 60 pixels. No placeholder is set, so the default
                // avatar appears only if the load fails.
                Glide.with(itemView)
                    .load(matchInfo.homeImg)
                    .apply(RequestOptions().override(60))
                    .error(R.drawable.default_avatar)
                    .into(imgAvatarHome)
            }

            // Away Image
            if (matchInfo.awayImg == "") {
                imgAvatarAway.setImageResource(R.drawable.default_avatar)
            } else {
                Glide.with(itemView)
                    .load(matchInfo.awayImg)
                    .apply(RequestOptions().override(60))
                    .error(R.drawable.default_avatar)
                    .into(imgAvatarAway)
            }

            // Team Name
            txtHomeTeamName.text = matchInfo.homeName
            // Scores are shown through toString(). State 0 below overwrites both scores with "-".
            txtHomeScore.text = matchInfo.homeScore.toString()

            txtAwayTeamName.text = matchInfo.awayName
            txtAwayScore.text = matchInfo.awayScore.toString()

            // Status image
            if (matchInfo.isLive || matchInfo.isAnimation) {
                imgLive.visibility = View.VISIBLE
                // When both flags are true, isLive wins and the live icon is shown.
                val resID = if (matchInfo.isLive) {
                    R.drawable.svg_live
                } else {
                    R.drawable.svg_animation
                }
                imgLive.setImageResource(resID)
            } else {
                imgLive.visibility = View.GONE
            }

            // Update isAttention state
            if (matchInfo.isAttention) {
                // The star is set on every bind, so a recycled row always matches the current
                // match's isAttention.
                imgFavourite.setImageResource(R.drawable.svg_star_full)
            } else {
                imgFavourite.setImageResource(R.drawable.svg_star)
            }

            // A recycled view may still have the status hidden from a previous item
            txtMatchStatus.visibility = View.VISIBLE

            // This first pass sets only the status label. Codes -11 to -14 and -1 map to their own
            // strings, 1 and 3 map to the half labels, and 2, 4 and 5 hide the label. Any value
            // not listed, such as 6 or -2, shows the cancel string.
            when (matchInfo.state) {
                -11 -> {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_pending)
                }
                -12 -> {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_aborted)
                }
                -13 -> {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_interrupted)
                }
                -14 -> {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_postponed)
                }

                1 -> /** 上半場 **/ {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_first_half)
                }
                2 -> {
                    txtMatchStatus.visibility = View.GONE
                }
                3 -> /** 下半場 **/ {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_second_half)
                }
                4 -> {
                    txtMatchStatus.visibility = View.GONE
                }
                5 -> {
                    txtMatchStatus.visibility = View.GONE
                }

                // State 0 blanks both scores with "-" and hides the label. The time text comes
                // from the else branch of the next when.
                0 ->
                 {
                    txtMatchStatus.visibility = View.GONE
                    txtHomeScore.text = "-"
                    txtAwayScore.text = "-"
                }

                -1 -> /** 完場 **/
                {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_finish)
                }

                else -> /** 取消 **/ {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_cancel)
                }
            }

            // A second pass over state sets the time text and the time and score colours,
            // separately from the label above.
            when (matchInfo.state) {
                1, 3 -> /** 上半場 **/
                 /** 下半場 **/ {
                    txtMatchTime.setTextColor(itemView.context.getColor(R.color.colorOrangeMain))
                    // An apostrophe is appended to passTime, so "35" is handed to AnimatorUtils as
                    // "35'". The time is orange and both scores are green.
                    AnimatorUtils.fadeAnimationLastCharacter(matchInfo.passTime+"'", txtMatchTime)
                    txtHomeScore.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorGreenMain))
                    txtAwayScore.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorGreenMain))
                }
                2 -> {
                    txtMatchTime.setTextColor(itemView.context.getColor(R.color.white_60))
                    // State 2 shows passTime unchanged in white_60, with green scores.
                    txtMatchTime.text = matchInfo.passTime
                    txtHomeScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                    txtAwayScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                }
                4 -> {
                    txtMatchTime.setTextColor(itemView.context.getColor(R.color.colorOrangeMain))
                    // State 4 shows matchTime in orange, with green scores.
                    txtMatchTime.text = matchInfo.matchTime
                    txtHomeScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                    txtAwayScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                }
                else -> {
                    // Every other state, including 0, -1 and the negative codes, shows matchTime
                    // in white and resets both scores to white.
                    txtMatchTime.setTextColor(itemView.context.getColor(R.color.white))
                    txtMatchTime.text = matchInfo.matchTime

                    txtHomeScore.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                    txtAwayScore.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                }
            }
        }
    }

    /**
     * Every callback receives the bound match, and all except onItemClick also receive its adapter
     * position.
     */
    interface OnDataMatchAllLeagueDetailListingListener {
        fun onItemClick(match: ScoreSchedule.MatchInfos)

        fun onBookmarkClick(leagueId: String?, match: ScoreSchedule.MatchInfos, position: Int)

        fun onLiveClick(match: ScoreSchedule.MatchInfos, position: Int)

        fun onAiClick(leagueId: String?, match: ScoreSchedule.MatchInfos, position: Int)
    }
}
