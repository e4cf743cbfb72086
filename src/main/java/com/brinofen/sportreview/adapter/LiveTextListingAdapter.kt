/*
 * Binds live text rows, each showing a minute and a message, or a placeholder row when viewType is
 * 2.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.ItemLiveTextBinding
import com.brinofen.sportreview.response.StreamText

/** Live text rows (minute and text); a row of viewType 2 says there is no live text yet. */
class LiveTextListingAdapter(private val list: ArrayList<StreamText.Result>) :
    RecyclerView.Adapter<LiveTextListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemLiveTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = list[position]
        // The placeholder clears the minute so that a recycled row does not keep an old one, then
        // shows the empty-text string.
        if (row.viewType == 2) {
            holder.binding.txtTime.text = ""
            holder.binding.txtMsg.setText(R.string.s_live_text_empty)
        } else {
            holder.binding.txtTime.text = row.time
            holder.binding.txtMsg.text = row.msg
        }
    }

    class ViewHolder(val binding: ItemLiveTextBinding) : RecyclerView.ViewHolder(binding.root)
}
