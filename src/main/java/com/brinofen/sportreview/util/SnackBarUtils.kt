/*
 * Shows short snackbars through one shared instance.
 */
package com.brinofen.sportreview.util

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

class SnackBarUtils private constructor() {
    fun showSnackBar(activity: Activity, msg: String) {
        // android.R.id.content is the root every activity's layout sits in, so any activity works.
        Snackbar.make(activity.findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        private val instance = SnackBarUtils()

        fun getInstance() = instance
    }
}
