/*
 * Renders the matches of one group as a nested list. Each row shows both teams' crests, names and
 * scores, a live or animation badge, a bookmark star, and a status label and clock chosen from the
 * match's numeric state. A row tap and a star tap go to the listener supplied by the outer
 * adapter. A tap on the AI icon opens MatchDetailsActivity directly. The list is only read here,
 * never changed.
 */
package com.brinofen.sportreview.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brinofen.sportreview.R
import com.brinofen.sportreview.core.util.AnimatorUtils
import com.brinofen.sportreview.response.MatchByLeagueListing
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity

import java.util.ArrayList

/**
 * matchTime is the group's label and is passed back unchanged on star taps. leaguePosition is the
 * outer row's index and is passed back on row taps, so the receiver can locate both the group and
 * the match.
 */
class MatchByLeagueDetailListingAdapter(
    private val matchTime: String,
    private val bookmarkLeagueList: ArrayList<MatchByLeagueListing.MatchInfo>,
    private val onMatchByLeagueDetailListingListener: OnMatchByLeagueDetailListingListener,
    private val leaguePosition: Int
) : RecyclerView.Adapter<MatchByLeagueDetailListingAdapter.ViewHolder>() {

    /**
     * Callbacks implemented by the caller; MatchByLeagueListingAdapter hands the same instance to
     * every inner adapter it creates.
     */
    interface OnMatchByLeagueDetailListingListener {
        fun onItemClick(matchId: String, teamNames: String, leaguePosition: Int, position: Int)
        fun onAddBookmarkClick(matchTime: String, match: MatchByLeagueListing.MatchInfo, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_match_league_detail, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return bookmarkLeagueList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(bookmarkLeagueList[position])

        // Hides the separator under the last row only: with 5 matches, position 4 gives 5 - 4 = 1
        // and the divider goes. Every other row sets it visible again, because a recycled view may
        // have been hidden earlier.
        if (bookmarkLeagueList.size - position == 1)
            holder.bottomDivider.visibility = View.GONE
        else
            holder.bottomDivider.visibility = View.VISIBLE

        // Sends the match id as text, the two team names joined by a comma such as "Home,Away",
        // and both the outer and the inner row index.
        holder.itemView.setOnClickListener {
            onMatchByLeagueDetailListingListener.onItemClick(bookmarkLeagueList[position].matchId.toString(),
                "${bookmarkLeagueList[position].homeName},${bookmarkLeagueList[position].awayName}",
                leaguePosition, position)
        }

        // Hands the whole match object back together with the group label; the star image changes
        // only on a later bind, from isAttention.
        holder.imgFavourite.setOnClickListener {
            onMatchByLeagueDetailListingListener.onAddBookmarkClick(matchTime, bookmarkLeagueList[position], position)
        }

        // Bypasses the listener and starts the details screen itself, with the same id and name
        // format as a row tap plus selectedTab 2.
        holder.imgAI.setOnClickListener {
            val intent = Intent(holder.itemView.context, MatchDetailsActivity::class.java)
            intent.putExtra("match_id", bookmarkLeagueList[position].matchId.toString())
            intent.putExtra("teamNames", "${bookmarkLeagueList[position].homeName},${bookmarkLeagueList[position].awayName}")
            intent.putExtra("selectedTab", 2)
            holder.itemView.context.startActivity(intent)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgFavourite: ImageView = itemView.findViewById(R.id.imgFavourite)
        val imgAI: ImageView = itemView.findViewById(R.id.imgAI)
        val bottomDivider: View = itemView.findViewById(R.id.bottomDivider)

        /**
         * The lookups run on every bind; both crests fall back to default_avatar when Glide fails
         * to load the image.
         */
        fun bindItems(matchLeague: MatchByLeagueListing.MatchInfo) {
            val imgAvatarHome = itemView.findViewById<ImageView>(R.id.imgAvatarHome)
            val imgAvatarAway = itemView.findViewById<ImageView>(R.id.imgAvatarAway)
            val imgLive = itemView.findViewById<ImageView>(R.id.imgLive)
            val txtHomeTeamName = itemView.findViewById<TextView>(R.id.txtHomeTeamName)
            val txtHomeScore = itemView.findViewById<TextView>(R.id.txtHomeScore)
            val txtAwayTeamName = itemView.findViewById<TextView>(R.id.txtAwayTeamName)
            val txtAwayScore = itemView.findViewById<TextView>(R.id.txtAwayScore)
            val txtMatchStatus = itemView.findViewById<TextView>(R.id.txtMatchStatus)
            val txtMatchTime = itemView.findViewById<TextView>(R.id.txtMatchTime)


            Glide.with(itemView)
                .load(matchLeague.homeImg)
                .error(R.drawable.default_avatar)
                .into(imgAvatarHome)

            Glide.with(itemView)
                .load(matchLeague.awayImg)
                .error(R.drawable.default_avatar)
                .into(imgAvatarAway)

            txtHomeTeamName.text = matchLeague.homeName
            txtHomeScore.text = "${matchLeague.homeScore}"
            txtAwayTeamName.text = matchLeague.awayName
            txtAwayScore.text = "${matchLeague.awayScore}"


            // Live takes priority over animation, so a match with both flags shows svg_live; with
            // neither flag the badge is removed from the layout.
            if (matchLeague.isLive || matchLeague.isAnimation) {
                imgLive.visibility = View.VISIBLE
                imgLive.setImageResource(if (matchLeague.isLive) R.drawable.svg_live else R.drawable.svg_animation)

            } else {
                imgLive.visibility = View.GONE
            }

            if (matchLeague.isAttention)
                imgFavourite.setImageResource(R.drawable.svg_star_full)
            else
                imgFavourite.setImageResource(R.drawable.svg_star)

            // Reset before the switch because branches 0, 2, 4 and 5 hide the label, and a
            // recycled row would otherwise stay hidden.
            txtMatchStatus.visibility = View.VISIBLE
            // Any state not listed below, for example -2, falls through to the cancel text.
            when (matchLeague.state) {
                //Finished  
                -1 -> txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_finish)
                //Live  
                1 -> txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_first_half)
                3 -> txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_second_half)
                //No Kick  
                0 -> {
                    txtMatchStatus.visibility = View.GONE
                    // Overwrites the scores written above, so this branch must run after them; a
                    // match in state 0 shows "-" on both sides.
                    txtHomeScore.text = "-"
                    txtAwayScore.text = "-"
                }
                2 -> txtMatchStatus.visibility = View.GONE
                4   -> txtMatchStatus.visibility = View.GONE
                5 -> txtMatchStatus.visibility = View.GONE
                //POSTPONED Status  
                -14 -> txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_postponed)
                //INTERRUPTED Status  
                -13 -> txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_interrupted)
                //ABORTED Status  
                -12 -> txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_aborted)
                //PENDING_BALL Status  
                -11 -> txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_pending)
                //Other Status  
                else -> txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_cancel)
            }

            // Chooses the clock text and colour: only states 1 and 3 show elapsed minutes, and
            // every other state shows matchTime.
            when (matchLeague.state) {
                //Live  
                1, 3 -> {
                    txtMatchTime.setTextColor(itemView.context.getColor(R.color.colorOrangeMain))
                    // Elapsed minutes get an apostrophe appended, so passTime 37 becomes "37'".
                    // The helper receives the text view it should fill.
                    AnimatorUtils.fadeAnimationLastCharacter("${matchLeague.passTime}'", txtMatchTime)

                }
                2 -> {
                    txtMatchTime.setTextColor(itemView.context.getColor(R.color.white_60))
                    txtMatchTime.text = matchLeague.matchTime
                }
                // State 4 shows matchTime like state 2, but in the orange used for states 1 and 3.
                4 -> {
                    txtMatchTime.setTextColor(itemView.context.getColor(R.color.colorOrangeMain))
                    txtMatchTime.text = matchLeague.matchTime
                }
                else -> {
                    txtMatchTime.setTextColor(itemView.context.getColor(R.color.white))
                    txtMatchTime.text = matchLeague.matchTime
                }
            }

        }
    }

}
