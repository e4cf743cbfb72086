/*
 * Shows a league's fixtures as one row per date group, and each row holds its own nested list of
 * that date's matches. The view type comes from each group's viewType field. Clicks on the matches
 * go to the listener passed to the nested adapter.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.response.ScoreSchedule

/**
 * A league's fixtures: one row per date holding that date's matches
 * (DataMatchAllLeagueDetailListingAdapter), or the no-match row for a group of viewType 2.
 */
class DataMatchAllLeagueListingAdapter(
    private val matchGroupInfoList: ArrayList<ScoreSchedule.MatchGroupInfos>,
    private val onItemClickListener: DataMatchAllLeagueDetailListingAdapter.OnDataMatchAllLeagueDetailListingListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The data decides the layout: 2 selects the no-match row, and any other value selects a date
     * group.
     */
    override fun getItemViewType(position: Int): Int {
        return matchGroupInfoList[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            // The no-match layout is inflated once and binds nothing afterwards.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_data_match_no_data, parent, false)
            NoDataViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_data_match_group, parent, false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only date groups are bound, and no-match holders keep their static layout.
        if (holder is ViewHolder) {
            holder.bindItems(matchGroupInfoList[position], onItemClickListener)
        }
    }

    override fun getItemCount(): Int {
        return matchGroupInfoList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each bind builds a fresh layout manager and nested adapter, so a recycled row replaces
         * the previous date's matches entirely.
         */
        fun bindItems(
            matchGroupInfo: ScoreSchedule.MatchGroupInfos,
            listener: DataMatchAllLeagueDetailListingAdapter.OnDataMatchAllLeagueDetailListingListener
        ) {
            val txtDate = itemView.findViewById<TextView>(R.id.txtDate)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)

            txtDate.text = matchGroupInfo.matchTime
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            recyclerView.adapter = DataMatchAllLeagueDetailListingAdapter(matchGroupInfo.matchInfos, listener)
        }
    }

    class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
