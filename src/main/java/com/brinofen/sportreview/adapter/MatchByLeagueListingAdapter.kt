/*
 * Builds the outer list of match groups. Each row shows the group's matchTime label and hosts its
 * own RecyclerView, filled by a MatchByLeagueDetailListingAdapter. The single listener passed in
 * goes to every inner adapter, together with the outer row index as leaguePosition. That way each
 * callback identifies both the group and the match.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinofen.sportreview.R
import com.brinofen.sportreview.response.MatchByLeagueListing

import java.util.ArrayList

class MatchByLeagueListingAdapter(
    private val matchLeagueList: ArrayList<MatchByLeagueListing.Result>,
    private val onMatchByLeagueDetailListingListener: MatchByLeagueDetailListingAdapter.OnMatchByLeagueDetailListingListener
) : RecyclerView.Adapter<MatchByLeagueListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bookmark_date_league, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position passed here becomes leaguePosition in every callback of that row's inner
        // adapter.
        holder.bindItems(matchLeagueList[position], onMatchByLeagueDetailListingListener, position)
    }

    override fun getItemCount(): Int {
        return matchLeagueList.size
    }

    //the class is holding the list view
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(match: MatchByLeagueListing.Result, onMatchLeagueDetailListingListener: MatchByLeagueDetailListingAdapter.OnMatchByLeagueDetailListingListener, position: Int) {
            val txtDay = itemView.findViewById<TextView>(R.id.txtDay)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)

            txtDay.text = match.matchTime
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // A new layout manager and inner adapter are created on each bind, so a recycled row
            // shows only the current group's matches and never the previous one's.
            recyclerView.adapter = MatchByLeagueDetailListingAdapter(match.matchTime,match.matchInfo,onMatchLeagueDetailListingListener, position)
        }
    }
}
