/*
 * Lists the knockout rounds for the picker, drawing the selected one green and the rest white.
 * setSelectRound moves the highlight and redraws the list.
 */
package com.brinofen.sportreview.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brinofen.sportreview.R

/** The rounds of the knockout round picker; the selected round is drawn green. */
class KnockoutSpinnerAdapter(
    private val activity: Activity,
    private val roundList: ArrayList<String>,
    private var selectRound: Int
) : BaseAdapter() {

    /**
     * notifyDataSetChanged makes the list redraw with the new highlight.
     */
    fun setSelectRound(position: Int) {
        selectRound = position
        notifyDataSetChanged()
    }

    override fun getCount(): Int = roundList.size

    override fun getItem(position: Int): Any = roundList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The picker's dropdown also draws its rows with this method, so it shows the same highlight.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled convertView is reused, and its text and colour are always rewritten.
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.item_spinner_home, parent, false)
        val txtName = view.findViewById<TextView>(R.id.txtName)
        txtName.text = roundList[position]
        txtName.setTextColor(
            ContextCompat.getColor(activity, if (position == selectRound) R.color.colorGreenMain else R.color.white)
        )
        return view
    }
}
