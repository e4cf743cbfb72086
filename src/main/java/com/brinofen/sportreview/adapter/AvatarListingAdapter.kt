/*
 * Shows UserAvatar images in a RecyclerView, marking selected items with a green ring background,
 * and reports taps by adapter position through OnItemClick. The adapter never changes selection
 * itself. The caller must update each item's selected flag and notify the adapter so rows rebind.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.model.UserAvatar

class AvatarListingAdapter(
    private val avatarList: ArrayList<UserAvatar>,
    private val onItemClick: OnItemClick
    ) : RecyclerView.Adapter<AvatarListingAdapter.ViewHolder>() {

    interface OnItemClick{
        fun onAvatarClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_avatar, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return avatarList.size
    }

    /**
     * The click listener is reassigned on every bind because holders are recycled. It captures the
     * position passed to this bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(avatarList[position])

        holder.constraintAvatar.setOnClickListener {
            onItemClick.onAvatarClick(position)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraintAvatar = itemView.findViewById<ConstraintLayout>(R.id.constraintAvatar)

        fun bindItems(userAvatar: UserAvatar) {
            val imgAvatar = itemView.findViewById<ImageView>(R.id.imgAvatar)
            imgAvatar.setImageResource(userAvatar.avatar)

            // Both branches set a background, so a recycled holder never keeps the previous item's
            // ring.
            if (userAvatar.selected) {
                constraintAvatar.setBackgroundResource(R.drawable.avatar_circle_green)
            } else {
                constraintAvatar.setBackgroundResource(R.drawable.avatar_circle_bg)
            }
        }
    }
}
