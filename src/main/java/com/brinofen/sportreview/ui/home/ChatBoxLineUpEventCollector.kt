/*
 * Turns the line-up request's events into chat updates on ChatBoxActivity. Loading events show or
 * hide its progress dialog, and errors show a centered toast. A success parses the JSON and may
 * append an intro text row and a line-up card to activity.arrMsg, saving each to the chat
 * database. It then tells msgListingAdapter how many rows were added and scrolls to the bottom.
 * The card is built only after both team images are exported through exportToCache, because their
 * URI strings head its lineUpDrawable list.
 */
package com.brinofen.sportreview.ui.home

import com.google.gson.Gson
import com.brinofen.sportreview.R
import com.brinofen.sportreview.application.SportChitzApplication
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.model.PositionPlayer
import com.brinofen.sportreview.response.LineUp
import com.brinofen.sportreview.response.Message
import com.brinofen.sportreview.sealed.Event
import kotlinx.coroutines.flow.FlowCollector

class ChatBoxLineUpEventCollector(private val activity: ChatBoxActivity) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                if (value.bool) {
                    activity.progressDialog.show()
                } else {
                    activity.progressDialog.dismiss()
                }
            }

            is Event.SuccessEvent -> {

                // Gson maps value.result onto LineUp.Result by field name; content and lineUp are
                // each used only after a null check, so either may be missing.
                val result = Gson().fromJson(value.result, LineUp.Result::class.java)
                // Both lists start empty on every success event and get one entry per distinct
                // position name, filled only when lineUp is present.
                val zdteam = arrayListOf<PositionPlayer.Zd>()
                    val kdteam = arrayListOf<PositionPlayer.Kd>()
                // The row count before this event's appends; the difference afterwards (0, 1 or 2)
                // sizes the adapter notification.
                val startSize = activity.arrMsg.size
                result.apply {
                    //Add Intro message.
                    if (result.content != null) {


                        activity.arrMsg.add(
                            Message.Payload(
                                viewType = 0,
                                message = result.content.toString()
                            )
                        )


                        // The stored intro mirrors the displayed row: viewType 0, the same text
                        // and an empty messageFromId.
                        val chatMessageEntity = ChatMessageEntity(
                            messageFrom = activity.leagueId,
                            messageFromId = "",
                            viewType = 0,
                            message = result.content.toString()
                        )

                        SportChitzApplication.chatDatabase.chatMessageDao()
                            .insert(chatMessageEntity)

                    }
                    if (result.lineUp!=null) {
                        // Groups players by positionName in first-appearance order. For positions
                        // GK, DF, DF this yields Zd(GK, 1, [GK]) then Zd(DF, 2, [DF, DF]), and the
                        // any check skips later players of a position already seen; the kd side
                        // below works the same way.
                        result.lineUp.zdLineUps.forEach { it ->
                            if(!zdteam.any{ zd -> zd.positionName==it.positionName }){
                                zdteam.add(PositionPlayer.Zd(it.positionName, result.lineUp.zdLineUps.count{ it2->it2.positionName==it.positionName }, result.lineUp.zdLineUps.filter { it2->it2.positionName==it.positionName }))
                            }
                        }
                        result.lineUp.kdLineUps.forEach { it ->
                            if(!kdteam.any{ kd -> kd.positionName==it.positionName }){
                                kdteam.add(PositionPlayer.Kd(it.positionName, result.lineUp!!.kdLineUps.count{ it2->it2.positionName==it.positionName }, result.lineUp!!.kdLineUps.filter { it2->it2.positionName==it.positionName }))
                            }
                        }
                        val team = PositionPlayer.Team(zd = zdteam, kd = kdteam)
                        // Both calls get the same combined team; the second argument, 0 or 1,
                        // picks the image kept as home or away.
                        val homeTeamImageUriString = activity.exportToCache(team, 0)
                        val awayTeamImageUriString = activity.exportToCache(team, 1)
                        //Add data to arraylist.
                        activity.arrMsg.add(
                            Message.Payload(
                                viewType = 6,
                                message = activity.resources.getString(R.string.s_chat_intro_msg),
                                lineUpDrawable = arrayListOf(
                                    homeTeamImageUriString,
                                    awayTeamImageUriString,
                                    result.lineUp.homeFormation,
                                    result.lineUp.awayFormation,
                                    result.lineUp.zdImgName,
                                    result.lineUp.kdImgName,
                                    result.lineUp.zdName,
                                    result.lineUp.kdName,
                                    result.lineUp.matchId.toString()
                                ),
                                lineUpData = result.lineUp
                            )
                        )
                        //Save chat to database.
                        val chatMessageEntity = ChatMessageEntity(
                            messageFrom = activity.leagueId,
                            messageFromId = "",
                            viewType = 6,
                            message = activity.str,
                            lineUpDrawable = arrayListOf(
                                homeTeamImageUriString,
                                awayTeamImageUriString,
                                result.lineUp.homeFormation,
                                result.lineUp.awayFormation,
                                result.lineUp.zdImgName,
                                result.lineUp.kdImgName,
                                result.lineUp.zdName,
                                result.lineUp.kdName,
                                result.lineUp.matchId.toString()
                            ),
                            lineUpData = result.lineUp
                        )

                        // The stored row repeats the nine-item lineUpDrawable list and lineUpData,
                        // but its text is activity.str rather than the string resource shown on
                        // screen.
                        SportChitzApplication.chatDatabase.chatMessageDao().insert(chatMessageEntity)
                    }


                    //Notify the adapter for changes.
                    val added = activity.arrMsg.size - startSize
                    // Example: with 10 rows before and both messages added, added is 2, and if the
                    // adapter's count equals arrMsg's size, rows 10 and 11 are announced. When
                    // nothing was added, no notification is sent.
                    if (added > 0) {
                        activity.msgListingAdapter.notifyItemRangeInserted(activity.msgListingAdapter.itemCount - added, added)
                    }
                    // This scroll runs on every success event, even when nothing was appended.
                    activity.binding.recyclerView.scrollToPosition(activity.msgListingAdapter.itemCount - 1)
                }
            }

            is Event.ErrorEvent -> {
                activity.showCenteredToast(value.error)
            }
        }
    }

}
