package com.brinofen.sportreview.listener

/** The two buttons of a confirmation dialog. */
interface ConfirmationClickListener {
    fun onCancelClick(position: Int)
    fun onConfirmClick(position: Int)
}
