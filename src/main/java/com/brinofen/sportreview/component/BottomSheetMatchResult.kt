/*
 * Shows a bottom sheet with three match-result options and reports the tapped one as an Int code
 * to the OnItemMatchResultClick given to the constructor.
 */
package com.brinofen.sportreview.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinofen.sportreview.R

class BottomSheetMatchResult(
    private val onItemMatchResultClick: OnItemMatchResultClick
) : BottomSheetDialogFragment() {

    interface OnItemMatchResultClick {
        fun onMatchResultClick(position: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.bottom_sheet_match_result, container, false)

        val matchFirst: LinearLayout = view.findViewById(R.id.containerMatchFirst)
        val matchSecond: LinearLayout = view.findViewById(R.id.containerMatchSecond)
        val matchThird: LinearLayout = view.findViewById(R.id.containerMatchThird)

        // The codes do not follow layout order: the first container sends 2, the second sends 1
        // and the third sends 3. The receiver must read them as these values, not as row indexes.
        matchFirst.setOnClickListener {
            onItemMatchResultClick.onMatchResultClick(2)
        }

        matchSecond.setOnClickListener {
            onItemMatchResultClick.onMatchResultClick(1)
        }

        matchThird.setOnClickListener {
            onItemMatchResultClick.onMatchResultClick(3)
        }

        return view
    }

    /**
     * TAG has the same value as BottomSheetMatchSearch.TAG.
     */
    companion object {
        const val TAG = "ModalBottomSheet"
    }
}
