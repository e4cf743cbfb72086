/*
 * Collects the view model's snapToken flow until cancelled and stores each successful result in
 * the shared Constant.snapToken. Loading and error events leave it unchanged.
 */
package com.brinofen.sportreview.ui.matchdetail

import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.Constant

suspend fun MatchDetailsActivity.collectSnapToken() {

    matchDetailsViewModel.snapToken.collect { event ->
        when (event) {
            is Event.LoadingEvent -> {

            }
            is Event.SuccessEvent -> {
                // Every double quote is removed, so a quoted value such as "abc" is stored as abc.
                val strings = event.result.replace("\"", "")
                Constant.snapToken = strings
            }
            is Event.ErrorEvent -> {

            }
        }
    }


}
