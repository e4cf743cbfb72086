/*
 * Shows each bench entry of the list as a row holding its shirt number and its player name, both
 * taken as given, with no change or formatting.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.databinding.ItemTeamBackupBinding
import com.brinofen.sportreview.response.TeamBackup

/** The bench of the selected side in the line-up tab: shirt number and name. */
class TeamBackupListingAdapter(private val list: ArrayList<TeamBackup.TeamBackUps>) :
    RecyclerView.Adapter<TeamBackupListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemTeamBackupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The number is shown as stored, so an empty value leaves the field blank.
        holder.binding.txtNumber.text = list[position].number
        holder.binding.txtName.text = list[position].playerName
    }

    class ViewHolder(val binding: ItemTeamBackupBinding) : RecyclerView.ViewHolder(binding.root)
}
