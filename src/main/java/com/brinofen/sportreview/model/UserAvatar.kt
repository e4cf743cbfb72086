package com.brinofen.sportreview.model

/** One avatar of the change-avatar grid: its drawable and whether it is the chosen one. */
data class UserAvatar(val avatar: Int, var selected: Boolean = false)
