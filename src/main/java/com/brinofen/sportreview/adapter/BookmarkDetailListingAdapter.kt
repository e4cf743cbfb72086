/*
 * Binds one league's bookmarked MatchInfo rows: team logos, names and scores, a live or animation
 * icon, a favourite star, and status and time text styled by the match state code. Tapping the row
 * or the AI icon opens MatchDetailsActivity with the match id and the team names joined by a
 * comma; the AI icon also passes selectedTab 2. Star and live-icon taps go to
 * OnBookmarkDetailListingListener, and the star tap also passes the leagueId given at
 * construction. The adapter never edits matchInfoList, so removing a bookmark and notifying the
 * adapter is up to the listener.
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
import com.bumptech.glide.request.RequestOptions
import com.brinofen.sportreview.R
import com.brinofen.sportreview.core.util.AnimatorUtils
import com.brinofen.sportreview.response.Bookmark.MatchInfo
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity

class BookmarkDetailListingAdapter(
    private val leagueId: String,
    private val matchInfoList: ArrayList<MatchInfo>,
    private val onBookmarkDetailListingListener: OnBookmarkDetailListingListener
) : RecyclerView.Adapter<BookmarkDetailListingAdapter.ViewHolder>() {
    /**
     * bindItems sets every view it touches on each call. Recycled rows therefore show only the new
     * item's state, which is why visibility and colours are written in every branch.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(matchInfo: MatchInfo) {
            val imgAvatarHome = itemView.findViewById<ImageView>(R.id.imgAvatarHome)
            val imgAvatarAway = itemView.findViewById<ImageView>(R.id.imgAvatarAway)
            val imgLiveStatus = itemView.findViewById<ImageView>(R.id.imgLive)
            val txtHomeTeamName = itemView.findViewById<TextView>(R.id.txtHomeTeamName)
            val txtHomeScore = itemView.findViewById<TextView>(R.id.txtHomeScore)
            val txtAwayTeamName = itemView.findViewById<TextView>(R.id.txtAwayTeamName)
            val txtAwayScore = itemView.findViewById<TextView>(R.id.txtAwayScore)
            val txtMatchStatus = itemView.findViewById<TextView>(R.id.txtMatchStatus)
            val txtMatchTime = itemView.findViewById<TextView>(R.id.txtMatchTime)

            // override(60) asks Glide for a 60×60 pixel image. A failed or null URL shows
            // default_avatar instead.
            val options2: RequestOptions = RequestOptions().override(60)

            Glide.with(itemView)
                .load(matchInfo.homeImg)
                .apply(options2)
                .error(R.drawable.default_avatar)
                .into(imgAvatarHome)

            Glide.with(itemView)
                .load(matchInfo.awayImg)
                .apply(options2)
                .error(R.drawable.default_avatar)
                .into(imgAvatarAway)

            txtHomeTeamName.text = matchInfo.homeName


            txtHomeScore.text = matchInfo.homeScore.toString()


            txtAwayTeamName.text = matchInfo.awayName


            txtAwayScore.text = matchInfo.awayScore.toString()


            // The icon is hidden only when both flags are false. When both are true, the live icon
            // wins, and isAnimation alone shows the animation icon.
            if(!matchInfo.isLive && !matchInfo.isAnimation){
                imgLiveStatus.visibility = View.GONE
            } else {
                imgLiveStatus.visibility = View.VISIBLE
                imgLiveStatus.setImageResource(if(matchInfo.isLive) R.drawable.svg_live else R.drawable.svg_animation)
            }


            // imgFavourite is a holder field set in the constructor, so it is ready here even
            // though it is declared below.
            if (matchInfo.isAttention) {
                imgFavourite.setImageResource(R.drawable.svg_star_full)
            } else {
                imgFavourite.setImageResource(R.drawable.svg_star)
            }

            // recycled rows may have hidden the status text
            txtMatchStatus.visibility = View.VISIBLE

            // Maps state codes to status text. States 0, 2, 4 and 5 hide the text, and state 0
            // also replaces both scores with "-". Any code not listed, such as 6 or -2, falls to
            // the cancel string.
            when(matchInfo.state){
                -14 -> {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_postponed)
                }
                -13 -> {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_interrupted)
                }
                -12 -> {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_aborted)
                }
                -11 -> {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_pending)
                }
                -1 -> {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_finish)
                }
                0 -> {
                    txtMatchStatus.visibility = View.GONE
                    txtHomeScore.text = "-"
                    txtAwayScore.text = "-"
                }
                1 -> {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_first_half)
                }
                3 -> {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_second_half)
                }
                2 -> {
                    txtMatchStatus.visibility = View.GONE
                }
                4 -> {
                    txtMatchStatus.visibility = View.GONE
                }
                5 -> {
                    txtMatchStatus.visibility = View.GONE
                }
                else -> {
                    txtMatchStatus.text = itemView.resources.getString(R.string.s_match_status_cancel)
                }
            }

            // A second pass over the same state sets the time text and colours. States 1 and 3
            // show passTime plus an apostrophe in orange, for example "34" becomes "34'" animated
            // by AnimatorUtils, with green scores. State 2 shows plain passTime in white_60, state
            // 4 shows plain passTime in orange, and every other state shows matchTime with white
            // scores, including the "-" scores of state 0.
            when(matchInfo.state){
                1, 3 -> {
                    txtMatchTime.setTextColor(itemView.context.getColor(R.color.colorOrangeMain))
                    AnimatorUtils.fadeAnimationLastCharacter(matchInfo.passTime+"'", txtMatchTime)
                    txtHomeScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                    txtAwayScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                }
                2 -> {
                    txtMatchTime.setTextColor(itemView.context.getColor(R.color.white_60))
                    txtMatchTime.text = matchInfo.passTime
                    txtHomeScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                    txtAwayScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                }
                4 -> {
                    txtMatchTime.setTextColor(itemView.context.getColor(R.color.colorOrangeMain))
                    txtMatchTime.text = matchInfo.passTime
                    txtHomeScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                    txtAwayScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                }
                else -> {
                    txtMatchTime.setTextColor(itemView.context.getColor(R.color.white))
                    txtMatchTime.text = matchInfo.matchTime
                    txtHomeScore.setTextColor(itemView.context.getColor(R.color.white))
                    txtAwayScore.setTextColor(itemView.context.getColor(R.color.white))
                }
            }
        }

        /**
         * These lookups run when the holder is constructed, before any bindItems call. imgLive
         * finds the same view id that bindItems reads as imgLiveStatus.
         */
        val imgFavourite = itemView.findViewById<ImageView>(R.id.imgFavourite)
        val imgLive = itemView.findViewById<ImageView>(R.id.imgLive)
        val imgAI = itemView.findViewById<ImageView>(R.id.imgAI)

        val bottomDivider = itemView.findViewById<View>(R.id.bottomDivider)
    }

    interface OnBookmarkDetailListingListener {
        fun onRemoveBookmarkClick(leagueId: String, match: MatchInfo, position: Int)
        fun onLiveClick(match: MatchInfo, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_match_league_detail, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(matchInfoList[position])

        // Hides the divider only on the last row. For example, with 5 matches, position 4 gives 5
        // - 4 == 1, so it is GONE, while positions 0 to 3 show it.
        if (matchInfoList.size - position == 1) {
            holder.bottomDivider.visibility = View.GONE
        } else {
            holder.bottomDivider.visibility = View.VISIBLE
        }

        // Each listener captures the position from this bind and reads matchInfoList at tap time.
        // Example extras: match_id "123" and teamNames "Home FC,Away FC".
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context, MatchDetailsActivity::class.java)
            intent.putExtra(
                "match_id",
                matchInfoList[position].matchId.toString()
            )
            intent.putExtra(
                "teamNames", matchInfoList[position].homeName
                        + "," + matchInfoList[position].awayName
            )
            holder.itemView.context.startActivity(intent)
        }

        // Passes this adapter's leagueId along with the match and position, so the listener can
        // tell which league the bookmark belongs to.
        holder.imgFavourite.setOnClickListener {
            onBookmarkDetailListingListener.onRemoveBookmarkClick(leagueId, matchInfoList[position], position)
        }

        holder.imgLive.setOnClickListener {
            onBookmarkDetailListingListener.onLiveClick(matchInfoList[position], position)
        }

        // Same extras as the row tap, plus selectedTab 2, so the details screen opens on that tab.
        holder.imgAI.setOnClickListener {
            val intent = Intent(holder.itemView.context, MatchDetailsActivity::class.java)
            intent.putExtra(
                "match_id",
                matchInfoList[position].matchId.toString()
            )
            intent.putExtra(
                "teamNames", matchInfoList[position].homeName
                        + "," + matchInfoList[position].awayName
            )
            intent.putExtra("selectedTab", 2)
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return matchInfoList.size
    }

}
