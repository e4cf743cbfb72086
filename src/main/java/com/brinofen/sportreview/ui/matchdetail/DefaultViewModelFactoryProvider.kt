/*
 * A function object that returns the activity's default ViewModel factory, read on each call
 * rather than captured when it is built.
 */
package com.brinofen.sportreview.ui.matchdetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
