/*
 * Strips every double quote from a success result and stores it in Constant.webSocketHost; loading
 * and error events change nothing.
 */
package com.brinofen.sportreview.ui.matchdetail

import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.Constant
import kotlinx.coroutines.flow.FlowCollector

object ChatUrlCollector : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        if (value is Event.LoadingEvent) {
        } else if (value is Event.SuccessEvent) {
            // A result of "\"abc\"" becomes abc.
            Constant.webSocketHost = value.result.replace("\"", "")
        } else if (value is Event.ErrorEvent) {
        }
    }
}
