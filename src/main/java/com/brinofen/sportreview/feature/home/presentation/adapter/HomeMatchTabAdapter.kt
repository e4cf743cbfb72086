/*
 * Supplies the home match tabs' pages: each page inflates its layout from listLayout and fills
 * that layout's rvMatchList with one of three list adapters made elsewhere. Pages hold only those
 * shared adapters, so refreshing an adapter updates its page without rebinding here.
 */
package com.brinofen.sportreview.feature.home.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinofen.sportreview.R

/**
 * The pages of the home match tabs: page i inflates listLayout[i] and shows the ongoing, future
 * or finished list adapter in its RecyclerView.
 */
class HomeMatchTabAdapter(
    private val context: Context,
    private val listLayout: List<Int>,
    private val ongoingMatchListAdapter: OngoingMatchListAdapter,
    private val futureMatchListAdapter: FutureMatchListAdapter,
    private val pastMatchListAdapter: PastMatchListAdapter
) : RecyclerView.Adapter<HomeMatchTabAdapter.ViewHolder>() {

    /**
     * The view type is the position, so each page gets its own holder and a page's view is never
     * recycled for another page.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(listLayout[viewType], parent, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvMatchList)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Page 0 gets the ongoing adapter and page 1 the future adapter; every later page gets the
        // past adapter.
        recyclerView.adapter = when (viewType) {
            0 -> ongoingMatchListAdapter
            1 -> futureMatchListAdapter
            else -> pastMatchListAdapter
        }
        return ViewHolder(view)
    }

    /**
     * Nothing is bound here, since each page's content comes from the adapter set when it was
     * created.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

    /**
     * There is one page per layout id, e.g. three layouts give three tabs.
     */
    override fun getItemCount(): Int = listLayout.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
