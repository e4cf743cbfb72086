/*
 * Shows each face's image in a grid, with the face's name as its description. A tap hands the
 * face's adapter position to OnItemClick.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.databinding.ItemFaceBinding
import com.brinofen.sportreview.entity.FaceEntity

/** The emoji panel's grid; a tap reports the face's position. */
class FaceAdapter(
    private val list: ArrayList<FaceEntity>,
    private val onItemClick: OnItemClick
) : RecyclerView.Adapter<FaceAdapter.ViewHolder>() {

    interface OnItemClick {
        fun onFaceClick(position: Int)
    }

    class ViewHolder(val binding: ItemFaceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemFaceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.ivFace.setImageResource(list[position].res)
        holder.binding.ivFace.contentDescription = list[position].faceName
        /**
         * The position is read when the tap happens, not when the row is bound, so it stays
         * correct after items move.
         */
        holder.itemView.setOnClickListener { onItemClick.onFaceClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = list.size
}
