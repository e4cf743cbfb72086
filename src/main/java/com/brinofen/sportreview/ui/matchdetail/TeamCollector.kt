/*
 * Turns team lineup events into chat messages on the AIChatFragment. A success parses the JSON as
 * a LineUp.Result and appends its text content when present. It then groups the zd and kd lineups
 * by position name and passes the grouped team to exportToCache with indexes 0 and 1. A type 6
 * message carrying the two returned paths and the lineup fields is appended, and the adapter is
 * told once about the whole range of added messages. Loading toggles the progress dialog, and
 * errors show a centered toast.
 */
package com.brinofen.sportreview.ui.matchdetail

import com.google.gson.Gson
import com.brinofen.sportreview.R
import com.brinofen.sportreview.model.PositionPlayer
import com.brinofen.sportreview.response.LineUp
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class TeamCollector(val fragment: AIChatFragment): FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                if (value.bool) {
                    fragment.progressDialog.show()
                } else {
                    if (!value.bool) {
                        fragment.progressDialog.dismiss()
                    }
                }
            }
            is Event.SuccessEvent -> {
                val list = Gson().fromJson(value.result, LineUp.Result::class.java)
                // This is the size before any add. With arrMsg at 3 and both messages added, the
                // inserted range is positions 3 and 4, a count of 2.
                val first = fragment.arrMsg.size
                val zdList = arrayListOf<PositionPlayer.Zd>()
                val kdList = arrayListOf<PositionPlayer.Kd>()
                list.content?.let { fragment.arrMsg.add(Message.Payload(0, it)) }
                list.lineUp?.apply {
                    for(zd in zdLineUps) {
                        // Each position name is grouped only once, because later players with an
                        // already seen name are skipped. The group gets that name's count and all
                        // matching players, so three players at one position give one Zd with
                        // count 3.
                        if (zdList.any { it.positionName == zd.positionName }) continue
                        zdList.add(
                            PositionPlayer.Zd(
                                zd.positionName,
                                zdLineUps.count { it.positionName == zd.positionName },
                                zdLineUps.filter { it.positionName == zd.positionName })
                        )
                    }
                    for(kd in kdLineUps) {
                        if (kdList.any { it.positionName == kd.positionName }) continue
                        kdList.add(
                            PositionPlayer.Kd(
                                kd.positionName,
                                kdLineUps.count { it.positionName == kd.positionName },
                                kdLineUps.filter { it.positionName == kd.positionName })
                        )

                    }

                    val team = PositionPlayer.Team(zdList, kdList)
                    val zdCachePath = fragment.exportToCache(team, 0)
                    val kdCachePath = fragment.exportToCache(team, 1)
                    // The arrData order is fixed: the zd and kd cache paths come first, then the
                    // formations, image names and names, and finally the match id as text.
                    fragment.arrMsg.add(
                        Message.Payload(
                            6,
                            fragment.resources.getString(R.string.s_ai_chat_intro_msg),
                            arrData = arrayListOf(
                                zdCachePath,
                                kdCachePath,
                                homeFormation,
                                awayFormation,
                                zdImgName,
                                kdImgName,
                                zdName,
                                kdName,
                                matchId.toString()
                            ),
                            lineUp = this
                        )
                    )
                }
                fragment.msgListingAdapter.notifyItemRangeInserted(first, fragment.arrMsg.size - first)
                fragment._binding.recyclerView.scrollToPosition(fragment.msgListingAdapter.itemCount - 1)
            }
            is Event.ErrorEvent -> {
                ToastUtils.showCenteredToast(value.error, fragment.requireActivity())
            }
        }
    }

}
