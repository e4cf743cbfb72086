/*
 * Binds each league of a list to a logo-and-name row. A tap starts LeagueScoreActivity with the
 * league's id, type, short name, current season and season list as extras.
 */
package com.brinofen.sportreview.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.ItemHotLeagueBinding
import com.brinofen.sportreview.response.CountryDetail
import com.brinofen.sportreview.ui.leaguedetail.LeagueScoreActivity

/** The leagues of an opened country in the Data tab: logo and name; a row opens its league. */
class CountryDetailListingAdapter(
    private val leagueList: ArrayList<CountryDetail.LeagueList>
) : RecyclerView.Adapter<CountryDetailListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemHotLeagueBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val league = leagueList[position]
        // Glide requests the logo at 40 pixels and shows the default avatar while loading and when
        // the load fails.
        Glide.with(holder.itemView.context)
            .load(league.logo)
            .apply(RequestOptions().override(40))
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar)
            .into(holder.binding.imgLeague)
        holder.binding.txtLeagueName.text = league.gbShort
        // The same extras as a hot league's row in DataListingAdapter.
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context, LeagueScoreActivity::class.java)
            // The id is sent as a string.
            intent.putExtra("league_id", league.leagueId.toString())
            intent.putExtra("type", league.type)
            intent.putExtra("league_name", league.gbShort)
            intent.putExtra("current_season", league.currMatchSeason)
            // Sent as a parcelable list, so the receiving screen reads the seasons with the
            // matching parcelable-list getter.
            intent.putParcelableArrayListExtra("season_list", league.seasonList)
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return leagueList.size
    }

    class ViewHolder(val binding: ItemHotLeagueBinding) : RecyclerView.ViewHolder(binding.root)
}
