/*
 * Lists past matches, one row each, showing the time and league, both team names and the score.
 * The score colour is judged from the side of the team named nameZd, and odd rows get a faint
 * tint. updateData swaps in a new list and refreshes every row. When leagueId is non-empty,
 * tapping a row opens MatchDetailsActivity for that match.
 */
package com.brinofen.sportreview.adapter

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinofen.sportreview.R
import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity

class MatchHistoryListingAdapter(
    private val nameZd: String,
    private val leagueId: String,
    private var arrPlayerStat: List<MessageStream.TeamMatch>
) : RecyclerView.Adapter<MatchHistoryListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_msg_match_team, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrPlayerStat.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Even rows clear the background and odd rows get white at alpha 0x08. Both branches must
        // set it, because a view recycled from one parity to the other would keep the old shading.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(0)
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#08FFFFFF"))

        }
        holder.bindItems(arrPlayerStat[position])
    }

    /**
     * Stores the new reference without copying it, then notifyDataSetChanged rebinds all rows,
     * since no finer-grained change is reported.
     */
    fun updateData(newList: List<MessageStream.TeamMatch>) {
        arrPlayerStat = newList
        notifyDataSetChanged()
    }

    //the class is holding the list view
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(history: MessageStream.TeamMatch) {
            val txtDateTime = itemView.findViewById<TextView>(R.id.txtDateTime)
            val txtZdName = itemView.findViewById<TextView>(R.id.txtZdName)
            val txtScore = itemView.findViewById<TextView>(R.id.txtScore)
            val txtKdName = itemView.findViewById<TextView>(R.id.txtKdName)

            txtDateTime.text = "${history.time} ${history.leagueName}"
            txtZdName.text = history.homeName
            txtKdName.text = history.awayName

            // A row counts as a home match only if homeName equals nameZd exactly. Any other row
            // is coloured from the away side, including one where nameZd matches neither team. For
            // example, with nameZd "A" and A winning 1-2 away, the score is green.
            if (nameZd == history.homeName) {
                if (history.homeScore > history.awayScore) {
                    txtScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                } else if (history.homeScore == history.awayScore) {
                    txtScore.setTextColor(itemView.context.getColor(R.color.white_60))
                } else {
                    txtScore.setTextColor(itemView.context.getColor(R.color.colorOrangeMain))
                }
            } else {
                if (history.awayScore > history.homeScore) {
                    txtScore.setTextColor(itemView.context.getColor(R.color.colorGreenMain))
                } else if (history.awayScore == history.homeScore) {
                    txtScore.setTextColor(itemView.context.getColor(R.color.white_60))
                } else {
                    txtScore.setTextColor(itemView.context.getColor(R.color.colorOrangeMain))
                }
            }

            // The score is always written home-away, whichever side nameZd played on.
            txtScore.text = "${history.homeScore}-${history.awayScore}"

            // The click listener is attached only when leagueId is non-empty. It forwards leagueId
            // together with the match id and the "home,away" names.
            if (leagueId.isNotEmpty()) {
                itemView.setOnClickListener {
                    val intent = Intent(itemView.context, MatchDetailsActivity::class.java)
                    intent.putExtra("match_id", "${history.matchId}")
                    intent.putExtra("leagueId", leagueId)
                    intent.putExtra("teamNames", "${history.homeName},${history.awayName}")
                    itemView.context.startActivity(intent)
                }
            }
        }
    }
}
