/*
 * Returns the activity's ViewModelStore on each call, so lazily created ViewModels are scoped to
 * that activity.
 */
package com.brinofen.sportreview.ui.matchdetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
