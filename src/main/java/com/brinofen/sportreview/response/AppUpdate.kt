package com.brinofen.sportreview.response

/** The update check (MainModel.initScheduleAPI): the newest version of the app. */
data class AppUpdate(
    val versionCode: Long = 0,
    val versionName: String = "",
    val notes: String = "",
    val url: String = "",
)
