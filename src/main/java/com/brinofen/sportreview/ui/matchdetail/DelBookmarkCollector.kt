/*
 * On each emitted string it puts back the empty star icon, clears the activity's isChecked flag
 * and shows a removal toast; the string's content is ignored.
 */
package com.brinofen.sportreview.ui.matchdetail

import androidx.appcompat.content.res.AppCompatResources
import com.brinofen.sportreview.R
import kotlinx.coroutines.flow.FlowCollector

class DelBookmarkCollector(private val activity: MatchDetailsActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity._binding.toolbar.imgBookmark.setImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.svg_star
            )
        )
        activity.isChecked = false
        activity.showCenteredToast(activity.resources.getString(R.string.s_chat_success_bookmark_remove))
    }
}
