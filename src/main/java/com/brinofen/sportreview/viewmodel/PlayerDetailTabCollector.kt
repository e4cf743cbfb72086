/*
 * Publishes each string the flow emits as a SuccessEvent in the view model's player detail tab
 * state, replacing the earlier value.
 */
package com.brinofen.sportreview.viewmodel

import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerDetailTabCollector(private val model: PlayerDetailsViewModel) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        model._playerDetailTab.value = Event.SuccessEvent(value)
    }

}
