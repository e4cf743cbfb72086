package com.brinofen.sportreview.listener

/** A tap on a swipe button of a list row, with the row's position. */
interface MyButtonClickListener {
    fun onClick(pos: Int)
}
