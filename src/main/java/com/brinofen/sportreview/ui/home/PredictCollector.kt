/*
 * Routes the view model's predict events to a PredictEventCollector, suspending until that flow
 * completes.
 */
package com.brinofen.sportreview.ui.home

class PredictCollector(private val activity: ChatBoxActivity) {
    suspend fun collectPredict() {
        activity.chatBoxViewModel.predict
            .collect(PredictEventCollector(activity))
    }
}
