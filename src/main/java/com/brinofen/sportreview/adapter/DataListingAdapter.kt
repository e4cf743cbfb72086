/*
 * Feeds a RecyclerView from one flat list of DataMenu rows, where each row's type picks one of
 * four layouts: a country row, a nested list of that country's leagues, a section title with an
 * icon, or a hot league. getItemViewType maps the row type to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder tells rows apart by holder class to choose
 * which row field to read. Tapping a country flips its arrowPosition flag in the shared list and
 * then reports the country and its position to OnCountryListingListener. Tapping a hot league
 * opens LeagueScoreActivity directly.
 */
package com.brinofen.sportreview.adapter

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import com.brinofen.sportreview.R
import com.brinofen.sportreview.model.DataMenu
import com.brinofen.sportreview.response.Country
import com.brinofen.sportreview.response.CountryDetail
import com.brinofen.sportreview.response.HotLeague
import com.brinofen.sportreview.ui.leaguedetail.LeagueScoreActivity
import java.util.ArrayList

/**
 * The adapter holds dataMenu by reference and changes country rows in place on tap, so the
 * caller's list sees the toggled arrowPosition.
 */
class DataListingAdapter(
    private val dataMenu: ArrayList<DataMenu>,
    private val onCountryListingListener: OnCountryListingListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each accepted view type has its own holder class, and onBindViewHolder relies on that
     * pairing. Type 2 has no case here, which never matters because getItemViewType never returns
     * it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
                CountryViewHolder(view)
            }
            1 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_league_list, parent, false)
                CountryDetailViewHolder(view)
            }
            3 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_hot_league_header, parent, false)
                TitleViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_data_hot_league, parent, false)
                ViewHolder(view)
            }
            else -> throw  IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Types 0, 1 and 3 pass through unchanged, and any other value (2 included, which has no
     * layout) becomes 4. So a row with an unknown type is drawn as a hot league and must carry
     * hotLeague.
     */
    override fun getItemViewType(position: Int): Int {
        return  when (dataMenu[position].type) {
            0 -> 0
            1 -> 1
            2 -> 4
            3 -> 3
            else -> 4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // The !! throws NullPointerException if a row routed here has no hotLeague. The
            // listener below reads dataMenu again at the position captured during this bind.
            holder.bindItems(dataMenu[position].hotLeague!!)
            holder.itemView.setOnClickListener {
                val intent = Intent(holder.itemView.context, LeagueScoreActivity::class.java)
                // leagueId goes through toString(), so this extra is always a String. The other
                // extras keep their own types.
                intent.putExtra("league_id", dataMenu[position].hotLeague?.leagueId.toString())
                intent.putExtra("type", dataMenu[position].hotLeague?.type)
                intent.putExtra("league_name", dataMenu[position].hotLeague?.gbShort)
                intent.putExtra("current_season", dataMenu[position].hotLeague?.currMatchSeason)
                intent.putParcelableArrayListExtra("season_list", dataMenu[position].hotLeague?.seasonList)
                holder.itemView.context.startActivity(intent)
            }
        } else if (holder is CountryViewHolder) {
            holder.bindItems(dataMenu[position].country!!)
            holder.itemView.setOnClickListener {
                // arrowPosition is flipped before the callback, so the listener sees the new
                // state. Nothing here calls a notify method, so the arrow and divider change only
                // when the row is bound again.
                dataMenu[position].country?.arrowPosition = !dataMenu[position].country?.arrowPosition!!
                onCountryListingListener.onCountryClick(dataMenu[position].country!!, position)
            }
        } else if (holder is CountryDetailViewHolder) {
            // Rows of type 1 must carry a non-null leagueList, or the !! throws.
            holder.bindItems(dataMenu[position].leagueList!!)
        } else if (holder is TitleViewHolder) {
            holder.bindItems(dataMenu[position].icon, dataMenu[position].title)
        }
    }

    override fun getItemCount(): Int {
        return dataMenu.size
    }

    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val divider = itemView.findViewById<MaterialDivider>(R.id.divider)

        fun bindItems(country: Country.Result) {
            val imgIcon = itemView.findViewById<ImageView>(R.id.imgArrow)
            val imgCountry = itemView.findViewById<ShapeableImageView>(R.id.imgCountry)
            val txtCountry = itemView.findViewById<TextView>(R.id.txtCountry)

            // An empty logo shows the default avatar at once. A null logo matches neither branch
            // and leaves whatever image the recycled view already had.
            if (country.countryLogo == "") {
                imgCountry.setImageResource(R.drawable.default_avatar)
            } else {
                country.countryLogo?.let {
                    // Glide resizes the image to 40 by 40 pixels and shows the default avatar both
                    // while loading and on failure.
                    Glide.with(itemView.context)
                        .load(it)
                        .apply(RequestOptions().override(40))
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .into(imgCountry)
                }
            }

            txtCountry.text = country.country

            // Both branches set the arrow rotation and the divider colour, so a recycled row never
            // keeps the previous country's look. True gives -90 degrees and a transparent divider;
            // false gives 90 degrees and the white_4 divider.
            if (country.arrowPosition){
                divider.dividerColor = Color.TRANSPARENT
                imgIcon.rotation = -90f
            }else{
                imgIcon.rotation = 90f
                divider.dividerColor = ContextCompat.getColor(itemView.context, R.color.white_4)
            }
        }
    }

    class CountryDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(countryDetailList: ArrayList<CountryDetail.LeagueList>) {
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            // A new layout manager and a new CountryDetailListingAdapter are built on every bind,
            // so the nested list always shows the list passed in.
            recyclerView.adapter = CountryDetailListingAdapter(countryDetailList)
        }
    }

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(icon: Int, title: String) {
            val imgIcon = itemView.findViewById<ImageView>(R.id.imgIcon)
            val txtHotLeague = itemView.findViewById<TextView>(R.id.txtHotLeague)

            imgIcon.setImageResource(icon)
            txtHotLeague.text = title
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(hotLeague: HotLeague.Result) {
            val imgLeague = itemView.findViewById<ShapeableImageView>(R.id.imgLeague)
            val txtLeagueName = itemView.findViewById<TextView>(R.id.txtLeagueName)

            // League Image
            Glide.with(itemView.context)
                .load(hotLeague.logo)
                .apply(RequestOptions().override(40))
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(imgLeague)

            // Country + League
            val str = "${hotLeague.country}: ${hotLeague.gbShort}"
            val spannable = SpannableString(str)
            val color = ContextCompat.getColor(itemView.context, R.color.white_60)
            // Only the league name at the end gets the white_60 colour. For country "England" and
            // gbShort "EPL", the text is "England: EPL" with length 12, so the span covers indices
            // 9 to 12.
            spannable.setSpan(ForegroundColorSpan(color), spannable.length-hotLeague.gbShort.length, spannable.length, 0)
            txtLeagueName.text = spannable
        }
    }

    interface OnCountryListingListener {
        /**
         * Receives the tapped country after its arrowPosition has already been flipped, together
         * with its adapter position.
         */
        fun onCountryClick(country: Country.Result, position: Int)
    }
}
