/*
 * Suspends while collecting the view model's bookmark flow, passing each event to a
 * BookmarkCollector.
 */
package com.brinofen.sportreview.ui.home

class BookmarkCollectLambda(private val activity: ChatBoxActivity) {
    suspend operator fun invoke() {
        activity.chatBoxViewModel.bookmark.collect(
            BookmarkCollector(
                activity
            )
        )
    }
}
