/*
 * Collects chatBoxViewModel.ranking into a ChatBoxRankingEventCollector bound to this activity.
 */
package com.brinofen.sportreview.ui.home

suspend fun ChatBoxActivity.collectRanking() =
    chatBoxViewModel.ranking.collect(ChatBoxRankingEventCollector(this))
