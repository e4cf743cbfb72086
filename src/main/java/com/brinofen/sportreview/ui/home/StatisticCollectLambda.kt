/*
 * Suspends while collecting the view model's statistics flow, passing each event to a
 * StatisticCollector.
 */
package com.brinofen.sportreview.ui.home

class StatisticCollectLambda(private val activity: ChatBoxActivity) {
    suspend operator fun invoke() {
        activity.chatBoxViewModel.statistics.collect(
            StatisticCollector(
                activity
            )
        )
    }
}
