/*
 * Moves the vpMatchType pager to each emitted tab index with smooth scrolling, because the second
 * argument is true.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class CurrentMatchTabCollector(private val fragment: HomeFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.vpMatchType.setCurrentItem(value, true)
    }
}
