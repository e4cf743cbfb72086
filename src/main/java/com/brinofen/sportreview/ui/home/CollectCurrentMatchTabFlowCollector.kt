/*
 * Moves the match-type pager to each emitted page index, animating the change because the second
 * argument is true.
 */
package com.brinofen.sportreview.ui.home

import kotlinx.coroutines.flow.FlowCollector

class CollectCurrentMatchTabFlowCollector(
    private val fragment: NewHomeFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.vpMatchType.setCurrentItem(value, true)
    }
}
