/*
 * Feeds a list of team player records into a RecyclerView and hands a tapped record back to the
 * caller. onCreateViewHolder inflates one item_team_player row per holder, onBindViewHolder fills
 * it through ViewHolder.bindItems and wires the click, and getItemCount reports the list size. The
 * adapter only reads dataList and never changes it.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brinofen.sportreview.R
import com.brinofen.sportreview.response.TeamData

class TeamPlayerListingAdapter(
    private val dataList: ArrayList<TeamData.Info>,
    private val onItemClick: OnItemClickListener
) : RecyclerView.Adapter<TeamPlayerListingAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: TeamData.Info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_team_player, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click listener is set again on every bind, so a recycled row reports the record it
        // now shows, looked up in dataList by the bound position.
        holder.bindItems(dataList[position])
        holder.itemView.setOnClickListener {
            onItemClick.onItemClick(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(item: TeamData.Info) {
            val avatar = itemView.findViewById<ImageFilterView>(R.id.ivAvatar)
            val playerName = itemView.findViewById<TextView>(R.id.txtPlayerName)
            val playerNumber = itemView.findViewById<TextView>(R.id.txtPlayerNumber)
            val playerPos = itemView.findViewById<TextView>(R.id.txtPlayerPos)
            val jinQiu = itemView.findViewById<TextView>(R.id.tvJinQiu)
            val zhuGong = itemView.findViewById<TextView>(R.id.tvZhuGong)
            val shenJia = itemView.findViewById<TextView>(R.id.tvShenJia)
            // An empty photo string shows the bundled default avatar with no network load;
            // otherwise Glide loads the photo and falls back to the same avatar if loading fails.
            if (item.photo == "") {
                avatar.setImageResource(R.drawable.default_avatar_player)
            } else {
                Glide.with(itemView)
                    .load(item.photo)
                    .error(R.drawable.default_avatar_player)
                    .into(avatar)
            }
            playerName.text = item.playerName
            playerNumber.text = "NO." + item.playerNumber
            playerPos.text = item.playerPlace
            jinQiu.text = item.goals.toString()
            zhuGong.text = item.assist.toString()
            // An empty value shows "-" rather than a blank cell.
            if (item.value.length > 0) {
                shenJia.text = item.value
            } else {
                shenJia.text = "-"
            }
        }
    }
}
