package com.brinofen.sportreview.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    /** A message time (ms since the epoch) as "yyyy-MM-dd HH:mm". */
    fun extractDateTime(timestamp: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(timestamp))
}
