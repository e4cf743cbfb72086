package com.brinofen.sportreview.sealed

/** A call's outcome as the match screen's other first-load version reads it: only Success is checked. */
sealed class ResultX<out T> {
    class Success<out T>(val value: T) : ResultX<T>()
}
