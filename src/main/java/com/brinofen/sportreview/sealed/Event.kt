package com.brinofen.sportreview.sealed

/**
 * What a view model reports of a call. Most screens use Loading/Success/Error Event; the home
 * tab's flows report Success(data) or Failure, and a one-off signal is OneTimeEvent. Not sealed:
 * each screen's `when` names only the kinds its flow sends.
 */
abstract class Event {
    class LoadingEvent(val bool: Boolean) : Event()
    class SuccessEvent(val result: String) : Event()
    class ErrorEvent(val error: String) : Event()
    class Success(val data: String) : Event()
    class Failure(val error: String) : Event()
    object OneTimeEvent : Event()
}
