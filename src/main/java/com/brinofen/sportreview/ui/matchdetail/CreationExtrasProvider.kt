/*
 * Supplies CreationExtras for lazy ViewModel creation. It returns the producer's result when a
 * producer is given, otherwise the activity's default extras.
 */
package com.brinofen.sportreview.ui.matchdetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
