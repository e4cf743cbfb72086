package com.brinofen.sportreview.feature.home.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.adapter.MatchLeagueDetailListingAdapter
import com.brinofen.sportreview.databinding.ItemMatchLeagueBinding
import com.brinofen.sportreview.response.MatchAllLeagueListing

/**
 * The rows of a home match tab: a league of one date with its matches (viewType 4), or the
 * single row of an empty tab (viewType 2). A league row's position is the positionLeague its
 * match rows report, so HomeFragment can find the match again in the tab's list.
 */
open class OngoingMatchListAdapter(
    private val matchStateList: ArrayList<MatchAllLeagueListing.MatchList>,
    private val onMatchLeagueDetailListingListener: MatchLeagueDetailListingAdapter.OnMatchLeagueDetailListingListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int = matchStateList[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 4) {
            LeagueViewHolder(ItemMatchLeagueBinding.inflate(inflater, parent, false))
        } else {
            EmptyViewHolder(inflater.inflate(R.layout.item_home_match_empty, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LeagueViewHolder) return
        val row = matchStateList[position]
        holder.binding.txtLeague.text = listOf(row.leagueInfo?.leagueName.orEmpty(), row.matchDate, row.matchWeek)
            .filter { it.isNotEmpty() }.joinToString("  ")
        holder.binding.recyclerView.adapter = MatchLeagueDetailListingAdapter(
            row.state, position, position, row.matchInfo, onMatchLeagueDetailListingListener
        )
    }

    override fun getItemCount(): Int = matchStateList.size

    class LeagueViewHolder(val binding: ItemMatchLeagueBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        }
    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
