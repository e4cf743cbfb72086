package com.brinofen.sportreview.listener

/** The schedule tab asks its host for the league filter drawer through this. */
interface DrawerCallback {
    fun openDrawer(date: String)
    fun clearDate()
}
