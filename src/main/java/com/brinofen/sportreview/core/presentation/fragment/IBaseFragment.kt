package com.brinofen.sportreview.core.presentation.fragment

/** The steps a tab fragment runs when its view is made, and its live-score poll. */
interface IBaseFragment {
    fun initApi()
    fun initUi()
    fun initViewModel()
    fun getOngoingMatchChanged()
}
