/*
 * Shows the schedule grouped by league. Each row has a league header and a nested
 * MatchLeagueDetailListingAdapter for that league's matches. A header or arrow tap reports the
 * league to OnItemClickListener, and match taps go to detailListener. A Result with status 2
 * becomes a text-only row.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.ItemMatchLeagueScheduleBinding
import com.brinofen.sportreview.response.MatchAllLeagueListing

/**
 * The schedule's list: one row per league, its header opening the league and its matches in a
 * nested MatchLeagueDetailListingAdapter. A Result with status 2 is the "no live match" row.
 */
class MatchAllLeagueListingAdapter(
    private val list: ArrayList<MatchAllLeagueListing.Result>,
    private val itemListener: OnItemClickListener,
    private val detailListener: MatchLeagueDetailListingAdapter.OnMatchLeagueDetailListingListener
) : RecyclerView.Adapter<MatchAllLeagueListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMatchLeagueScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val league = list[position]
        val binding = holder.binding
        // A new layout manager is attached on every bind, before either branch.
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        // The status-2 row hides the arrow, removes the header's click and detaches the nested
        // list, then returns early.
        if (league.status == 2) {
            binding.txtLeague.text = binding.root.context.getString(R.string.s_schedule_no_live)
            binding.imgArrow.visibility = View.GONE
            binding.txtLeague.setOnClickListener(null)
            binding.recyclerView.adapter = null
            return
        }
        // A normal row restores the text, the arrow and the click that a recycled status-2 row had
        // removed.
        binding.txtLeague.text = league.leagueName
        binding.imgArrow.visibility = View.VISIBLE
        binding.txtLeague.setOnClickListener { itemListener.onItemClick(league) }
        binding.imgArrow.setOnClickListener { itemListener.onItemClick(league) }
        // position is the league's index, which the bookmark click reports back as positionLeague.
        binding.recyclerView.adapter = MatchLeagueDetailListingAdapter(0, 0, position, league.matchInfo, detailListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(val binding: ItemMatchLeagueScheduleBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(match: MatchAllLeagueListing.Result)
    }
}
