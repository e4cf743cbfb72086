/*
 * Shows one statistic per row: a name between two values, with a progress bar for each side. Every
 * row is a list of strings. Index 0 holds the name, indexes 1 and 2 the Zd and Kd values, and
 * indexes 3 and 4 the Zd and Kd bar ratios.
 */
package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinofen.sportreview.R

import java.math.BigDecimal
import java.util.ArrayList

class MatchEventStatisticListingAdapter(private val arrStr: ArrayList<ArrayList<String>>
) : RecyclerView.Adapter<MatchEventStatisticListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_msg_match_statistic_event, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(arrStr[position])

    }

    override fun getItemCount(): Int {
        return arrStr.size
    }

    //the class is holding the list view
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each inner list needs at least five entries. Indexes 3 and 4, and also 1 and 2 for
         * possession rows, must parse as decimals, or the BigDecimal constructor throws
         * NumberFormatException.
         */
        fun bindItems(arrStr: ArrayList<String>) {
            val txtZdScore = itemView.findViewById<TextView>(R.id.txtZdScore)
            val txtName = itemView.findViewById<TextView>(R.id.txtName)
            val txtKdScore = itemView.findViewById<TextView>(R.id.txtKdScore)
            val pZdBar = itemView.findViewById<ProgressBar>(R.id.pZdBar)
            val pKdBar = itemView.findViewById<ProgressBar>(R.id.pKdBar)

            txtName.text = arrStr[0]
            // Possession values come as fractions and are shown as percentages
            if (arrStr[0] == "Ball Possession" || arrStr[0] == "Half-Time Possession" || arrStr[0] == "控球率" || arrStr[0] == "半场控球") {
                // Shifting the decimal point in BigDecimal avoids binary rounding: "0.55" becomes
                // 55 and is printed as "55.0%".
                val homeValue = BigDecimal(arrStr[1])
                val awayValue = BigDecimal(arrStr[2])
                txtZdScore.text = "${homeValue.movePointRight(2).toDouble()}%"
                txtKdScore.text = "${awayValue.movePointRight(2).toDouble()}%"
            } else {
                txtZdScore.text = arrStr[1]
                txtKdScore.text = arrStr[2]
            }
            val homeRatio = BigDecimal(arrStr[3])
            val awayRatio = BigDecimal(arrStr[4])
            // Ratios are scaled by 100 and truncated toward zero: "0.427" becomes 42.7, then
            // progress 42.
            pZdBar.progress = homeRatio.movePointRight(2).toInt()
            pKdBar.progress = awayRatio.movePointRight(2).toInt()
        }
    }
}
