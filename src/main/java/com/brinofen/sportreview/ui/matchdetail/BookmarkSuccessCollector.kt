/*
 * Reacts to each emitted value by showing the filled-star bookmark icon in the toolbar, setting
 * the activity's checked flag and showing a centered success toast. The text of the emitted string
 * is not used.
 */
package com.brinofen.sportreview.ui.matchdetail

import androidx.appcompat.content.res.AppCompatResources
import com.brinofen.sportreview.R
import kotlinx.coroutines.flow.FlowCollector

class BookmarkSuccessCollector(
    private val activity: MatchDetailsActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity._binding.toolbar.imgBookmark.setImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.svg_star_full
            )
        )
        activity.isChecked = true
        activity.showCenteredToast(activity.resources.getString(R.string.s_chat_success_bookmark))
    }
}
