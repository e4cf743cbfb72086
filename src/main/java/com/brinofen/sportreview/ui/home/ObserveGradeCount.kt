/*
 * Collects gradeCount events as long as the calling coroutine runs. Only errors have an effect,
 * shown as a centered toast.
 */
package com.brinofen.sportreview.ui.home

import com.brinofen.sportreview.sealed.Event

suspend fun ChatBoxActivity.observeGradeCount() {
    chatBoxViewModel.gradeCount.collect {
        when (it) {
            is Event.LoadingEvent -> {
            }
            is Event.SuccessEvent -> {
            }
            is Event.ErrorEvent -> showCenteredToast(it.error)
            else -> {
            }
        }
    }
}
