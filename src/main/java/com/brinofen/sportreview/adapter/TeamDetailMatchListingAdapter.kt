/*
 * Lists a team's matches grouped by league: each outer row shows a league's name and holds a
 * nested list of that league's matches. Every nested list gets the same listener, so taps from any
 * league reach one handler.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.databinding.ItemTeamDetailMatchBinding
import com.brinofen.sportreview.response.Bookmark

/**
 * A team's matches by league: one row per league (its name over its matches), the matches shown
 * by a nested BookmarkDetailListingAdapter that reports to [listener].
 */
class TeamDetailMatchListingAdapter(
    private val leagueList: ArrayList<Bookmark.Result>,
    private val listener: BookmarkDetailListingAdapter.OnBookmarkDetailListingListener
) : RecyclerView.Adapter<TeamDetailMatchListingAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemTeamDetailMatchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTeamDetailMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * The layout manager is set once when the holder is made, so a reused holder keeps it and
         * binding only has to swap the adapter.
         */
        binding.recyclerView.layoutManager = LinearLayoutManager(parent.context)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val league = leagueList[position]
        holder.binding.txtLeague.text = league.leagueName
        // A new nested adapter is made on each bind, given the league id along with its matches,
        // so a recycled row never shows another league's matches.
        holder.binding.recyclerView.adapter =
            BookmarkDetailListingAdapter(league.leagueId, league.matchInfo, listener)
    }

    override fun getItemCount(): Int {
        return leagueList.size
    }
}
