/*
 * Declares a callback that receives the integer position of a clicked header.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

interface HeaderClickListener {
    fun onHeaderClicked(position: Int)
}
