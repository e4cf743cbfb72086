package com.brinofen.sportreview.sealed

/** State of a load: the schedule tab's match list. */
sealed class ResultState {
    object Loading : ResultState()
    class Success(val data: Any?) : ResultState()
    class Error(val error: String) : ResultState()
}
