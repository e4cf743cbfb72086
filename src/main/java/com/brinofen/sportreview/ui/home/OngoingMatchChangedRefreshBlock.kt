/*
 * Issues one changed-ongoing-match request through the refresh view model and suspends until that
 * call returns; each invocation sends a new request.
 */
package com.brinofen.sportreview.ui.home

import kotlinx.coroutines.CoroutineScope

// ----------------------------------------------------------------------------------------------------
// REQUEST OF CHANGED ONGOING MATCHES
// ----------------------------------------------------------------------------------------------------
class OngoingMatchChangedRefreshBlock(private val fragment: NewHomeFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.refreshMatchViewModel.getMatchChangedList_2()
    }
}
