package com.brinofen.sportreview.feature.home.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * Each call returns a Flow of results instead of returning them directly.
 */
interface IHomeRepository {
    fun getAllMatch(payload: Map<String, String>): Flow<List<String>>
    fun getOngoingMatch(state: String): Flow<String>
    fun addBookmark(payload: Map<String, String>): Flow<String>
    fun deleteBookmark(payload: Map<String, String>): Flow<String>
}
