/*
 * Shows each team of a league table as one text line: rank, name, games played and points.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.databinding.ItemMsgDetailBinding
import com.brinofen.sportreview.response.RankResult

/** A league table in an AI answer, one team a row. */
class MatchRankListingAdapter(private val list: ArrayList<RankResult.Result>) :
    RecyclerView.Adapter<MatchRankListingAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMsgDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemMsgDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = list[position]
        /**
         * For example, rank 1 with 20 played and 45 points gives "1. Team  20  45".
         */
        holder.binding.txtDesc.text = "${row.rank}. ${row.teamName}  ${row.played}  ${row.points}"
    }

    override fun getItemCount() = list.size
}
