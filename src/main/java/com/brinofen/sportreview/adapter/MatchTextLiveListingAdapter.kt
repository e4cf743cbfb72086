/*
 * Shows each live-text entry of the list as one line of text, with its time before its content.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.databinding.ItemMsgDetailBinding
import com.brinofen.sportreview.response.MessageStream

/** A match's live text in an AI answer, one line a row. */
class MatchTextLiveListingAdapter(private val list: ArrayList<MessageStream.TextLive>) :
    RecyclerView.Adapter<MatchTextLiveListingAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMsgDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemMsgDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = list[position]
        /**
         * The trim removes the joining space when time is empty, e.g. time "" and content "Goal"
         * show "Goal" rather than " Goal".
         */
        holder.binding.txtDesc.text = "${row.time} ${row.content}".trim()
    }

    override fun getItemCount() = list.size
}
