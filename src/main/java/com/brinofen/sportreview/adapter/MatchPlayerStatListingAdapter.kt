/*
 * Shows each player's stats in an AI answer as one text line: name, team, goals and assists.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.databinding.ItemMsgDetailBinding
import com.brinofen.sportreview.response.MessageStream

/** Players' goals and assists in an AI answer, one player a row. */
class MatchPlayerStatListingAdapter(private val list: ArrayList<MessageStream.PlayerStat>) :
    RecyclerView.Adapter<MatchPlayerStatListingAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMsgDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemMsgDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = list[position]
        /**
         * For example, goals 3 and assists 1 for a player of team T give "Name (T)  3  1".
         */
        holder.binding.txtDesc.text = "${row.playerName} (${row.teamName})  ${row.goals}  ${row.assists}"
    }

    override fun getItemCount() = list.size
}
