/*
 * Shows a bottom sheet with three match-search options and reports the tapped one as an Int code
 * to the OnItemMatchSearchClick given to the constructor.
 */
package com.brinofen.sportreview.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinofen.sportreview.R

class BottomSheetMatchSearch(
    private val onItemMatchSearchClick: OnItemMatchSearchClick
) : BottomSheetDialogFragment() {

    interface OnItemMatchSearchClick {
        fun onMatchSearchClick(position: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each container gets its own click listener. A tap only forwards a code, and the sheet
        // stays open unless the receiver closes it.
        val view: View = inflater.inflate(R.layout.bottom_sheet_match_search, container, false)

        val matchFirst: LinearLayout = view.findViewById(R.id.containerMatchFirst)
        val matchSecond: LinearLayout = view.findViewById(R.id.containerMatchSecond)
        val matchThird: LinearLayout = view.findViewById(R.id.containerMatchThird)

        // Here the codes follow layout order, 1 to 3, unlike BottomSheetMatchResult, which sends
        // 2, 1 and 3.
        matchFirst.setOnClickListener {
            onItemMatchSearchClick.onMatchSearchClick(1)
        }

        matchSecond.setOnClickListener {
            onItemMatchSearchClick.onMatchSearchClick(2)
        }

        matchThird.setOnClickListener {
            onItemMatchSearchClick.onMatchSearchClick(3)
        }

        return view
    }

    companion object {
        const val TAG = "ModalBottomSheet"
    }
}
