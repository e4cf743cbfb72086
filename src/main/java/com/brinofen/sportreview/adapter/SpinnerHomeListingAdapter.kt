package com.brinofen.sportreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.R

/**
 * The choices of a fixtures filter header (teams or rounds, "All" first); a tap reports the text
 * and its position. dropDownPosition is the header the list was opened for.
 */
class SpinnerHomeListingAdapter(
    private val strList: ArrayList<String>,
    private val dropDownPosition: Int,
    private val onSpinnerRoundNumListener: OnSpinnerRoundNumListener
) : RecyclerView.Adapter<SpinnerHomeListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_spinner_home, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtName.text = strList[position]
        holder.itemView.setOnClickListener {
            onSpinnerRoundNumListener.onSpinnerRoundNumClick(strList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return strList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtName = itemView.findViewById<TextView>(R.id.txtName)
    }

    interface OnSpinnerRoundNumListener {
        fun onSpinnerRoundNumClick(str: String, position: Int)
    }
}
