package com.brinofen.sportreview.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A match the user bookmarked from the AI chat. */
@Entity(tableName = "bookmark_match")
class BookmarkMatchEntity(@PrimaryKey val matchId: Int)
