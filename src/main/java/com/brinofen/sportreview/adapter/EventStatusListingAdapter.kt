/*
 * Binds a match's events as a timeline. Each row has the minute in the middle and the icon and
 * player on the home or away side according to isHome.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.ItemEventStatusBinding
import com.brinofen.sportreview.response.MatchEvents

/** The status tab's timeline: one row per event, the player on his team's side of the minute. */
class EventStatusListingAdapter(private val list: ArrayList<MatchEvents.Events>) :
    RecyclerView.Adapter<EventStatusListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemEventStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = list[position]
        // Type codes 1, 2, 3 and 9 get the goal, red card, yellow card and second-yellow icons;
        // any other code gets the substitution icon.
        val icon = when (event.type) {
            "1" -> R.drawable.svg_status_goal
            "2" -> R.drawable.svg_status_red_card
            "3" -> R.drawable.svg_status_yellow_card
            "9" -> R.drawable.svg_status_red_yellow_card
            else -> R.drawable.svg_status_change_player
        }
        // For a substitution with both names, playerName "A" and outPlayerName "B" give "A / B".
        // Without an outPlayerName, only the player is shown.
        val name = if (event.outPlayerName.isNullOrEmpty()) event.playerName else "${event.playerName} / ${event.outPlayerName}"
        with(holder.binding) {
            // For example, time "67" shows as 67'.
            txtTime.text = "${event.time}'"
            // The unused side gets empty text and resource 0, which clears any icon left over from
            // a recycled row.
            txtZdPlayer.text = if (event.isHome) name else ""
            txtKdPlayer.text = if (event.isHome) "" else name
            imgZdIcon.setImageResource(if (event.isHome) icon else 0)
            imgKdIcon.setImageResource(if (event.isHome) 0 else icon)
        }
    }

    class ViewHolder(val binding: ItemEventStatusBinding) : RecyclerView.ViewHolder(binding.root)
}
