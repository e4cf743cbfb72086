/*
 * Renders a stream of Event values onto a ScoreGeneralFragment. Loading events show or hide the
 * fragment's progress dialog unless the fragment is refreshing. Success events parse a JSON
 * payload into BestTeamLineUp.Result, hand the round info to the fragment and fill a best-lineup
 * grid of up to eleven player slots. Error events show a centered toast through the host activity.
 * The collector keeps only a fragment reference and reads its refresh flag, progressDialog and
 * _binding directly, so that binding must exist whenever an event arrives.
 */
package com.brinofen.sportreview.ui.leaguedetail

import android.view.View
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.brinofen.sportreview.R
import com.brinofen.sportreview.response.BestTeamLineUp
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements FlowCollector so an instance can be passed to a Flow's collect call, and each emitted
 * Event reaches emit in order. Because emit changes views directly and contains no suspending
 * call, the flow must be collected on the main thread.
 */
class ScoreGeneralFragmentCollector(private val scoreFragment: ScoreGeneralFragment) :
    FlowCollector<Event> {
    /**
     * Chooses the branch by the runtime type of the event; each branch works only on the fragment
     * and its host activity, and none of them returns a value.
     */
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                // While the fragment's refresh flag is true, loading events are ignored entirely.
                // A dialog that is already showing when refresh turns true stays up until a
                // loading event arrives with refresh false.
                if (!scoreFragment.refresh) {
                    if (value.bool) {
                        scoreFragment.progressDialog.show()
                    } else if (!value.bool) {
                        scoreFragment.progressDialog.dismiss()
                    }
                }
            }

            is Event.SuccessEvent -> {
                // A new Gson parses the payload on every success event. The safe calls below cover
                // a null result, and a malformed payload makes fromJson throw out of emit.
                val result = Gson().fromJson(value.result, BestTeamLineUp.Result::class.java)
                // Round info is handed to the fragment whether or not player data follows; when
                // roundsInfo is null, nothing happens here.
                result?.roundsInfo?.let {
                    scoreFragment.initRoundPop(it)
                }
                // When players is null, the lineup area is left exactly as it was, neither shown
                // nor hidden.
                result?.players?.let { players ->
                    if (players.isNotEmpty() && players[0] != null && players[0].isNotEmpty()) {
                        scoreFragment._binding.hasLineupData.visibility = View.VISIBLE
                        scoreFragment._binding.ivLinUpNoData.visibility = View.GONE
                        if (players[0] != null && players[0].isNotEmpty()) {
                            // Only the first entry of row 0 is used and fills slot 1; a null entry
                            // leaves slot 1 untouched.
                            players[0][0]?.run {
                                // requireActivity throws IllegalStateException if the fragment is
                                // detached when the event arrives. Only the avatar has an error
                                // drawable; the team logo load has none.
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.photo)
                                    .error(R.drawable.default_avatar_player)
                                    .into(scoreFragment._binding.ivAvatar1)
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.teamLogo)
                                    .into(scoreFragment._binding.ivTeamAvatar1)
                                scoreFragment._binding.tvScore1.text = this.rating.toString()
                                scoreFragment._binding.tvUserName1.text = this.playerName
                            }
                        }
                        // Rows are mapped to fixed slot ranges: row 1 fills slots 2–4, row 2 fills
                        // slots 5–9 and row 3 fills slots 10–11, which adds up to 1+3+5+2 = 11.
                        // When players has only two rows, slots 5–11 keep whatever they showed
                        // before.
                        if (players.size > 1 && players[1] != null && players[1].isNotEmpty()) {
                            // The direct index [0] is reached only after the isNotEmpty check, so
                            // it cannot go out of bounds.
                            players[1][0]?.run {
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.photo)
                                    .error(R.drawable.default_avatar_player)
                                    .into(scoreFragment._binding.ivAvatar2)
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.teamLogo)
                                    .into(scoreFragment._binding.ivTeamAvatar2)
                                scoreFragment._binding.tvScore2.text = this.rating.toString()
                                scoreFragment._binding.tvUserName2.text = this.playerName
                            }
                            // getOrNull makes a short row fill only the slots it has. For example,
                            // a row 1 holding two players fills slots 2 and 3, and slot 4 keeps
                            // its earlier content.
                            players[1].getOrNull(1)?.run {
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.photo)
                                    .error(R.drawable.default_avatar_player)
                                    .into(scoreFragment._binding.ivAvatar3)
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.teamLogo)
                                    .into(scoreFragment._binding.ivTeamAvatar3)
                                scoreFragment._binding.tvScore3.text = this.rating.toString()
                                scoreFragment._binding.tvUserName3.text = this.playerName
                            }
                            // A third entry in row 1 goes to slot 4; any entries past index 2 in
                            // this row are never read.
                            players[1].getOrNull(2)?.run {
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.photo)
                                    .error(R.drawable.default_avatar_player)
                                    .into(scoreFragment._binding.ivAvatar4)
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.teamLogo)
                                    .into(scoreFragment._binding.ivTeamAvatar4)
                                scoreFragment._binding.tvScore4.text = this.rating.toString()
                                scoreFragment._binding.tvUserName4.text = this.playerName
                            }
                        }
                        // Row 2 feeds five slots from positions 0–4, so a row with seven players
                        // shows only the first five.
                        if (players.size > 2 && players[2] != null && players[2].isNotEmpty()) {
                            players[2][0]?.run {
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.photo)
                                    .error(R.drawable.default_avatar_player)
                                    .into(scoreFragment._binding.ivAvatar5)
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.teamLogo)
                                    .into(scoreFragment._binding.ivTeamAvatar5)
                                scoreFragment._binding.tvScore5.text = this.rating.toString()
                                scoreFragment._binding.tvUserName5.text = this.playerName
                            }
                            // Position 1 of row 2 goes to slot 6; the same photo, logo, rating and
                            // name pattern repeats for every slot.
                            players[2].getOrNull(1)?.run {
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.photo)
                                    .error(R.drawable.default_avatar_player)
                                    .into(scoreFragment._binding.ivAvatar6)
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.teamLogo)
                                    .into(scoreFragment._binding.ivTeamAvatar6)
                                scoreFragment._binding.tvScore6.text = this.rating.toString()
                                scoreFragment._binding.tvUserName6.text = this.playerName
                            }
                            players[2].getOrNull(2)?.run {
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.photo)
                                    .error(R.drawable.default_avatar_player)
                                    .into(scoreFragment._binding.ivAvatar7)
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.teamLogo)
                                    .into(scoreFragment._binding.ivTeamAvatar7)
                                scoreFragment._binding.tvScore7.text = this.rating.toString()
                                scoreFragment._binding.tvUserName7.text = this.playerName
                            }
                            // Position 3 of row 2 fills slot 8; a missing or null entry leaves the
                            // slot's earlier text and images in place.
                            players[2].getOrNull(3)?.run {
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.photo)
                                    .error(R.drawable.default_avatar_player)
                                    .into(scoreFragment._binding.ivAvatar8)
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.teamLogo)
                                    .into(scoreFragment._binding.ivTeamAvatar8)
                                scoreFragment._binding.tvScore8.text = this.rating.toString()
                                scoreFragment._binding.tvUserName8.text = this.playerName
                            }
                            players[2].getOrNull(4)?.run {
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.photo)
                                    .error(R.drawable.default_avatar_player)
                                    .into(scoreFragment._binding.ivAvatar9)
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.teamLogo)
                                    .into(scoreFragment._binding.ivTeamAvatar9)
                                scoreFragment._binding.tvScore9.text = this.rating.toString()
                                scoreFragment._binding.tvUserName9.text = this.playerName
                            }
                        }
                        // Row 3 feeds only slots 10 and 11 from positions 0 and 1. Rows past index
                        // 3 are never read.
                        if (players.size > 3 && players[3] != null && players[3].isNotEmpty()) {
                            players[3][0]?.run {
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.photo)
                                    .error(R.drawable.default_avatar_player)
                                    .into(scoreFragment._binding.ivAvatar10)
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.teamLogo)
                                    .into(scoreFragment._binding.ivTeamAvatar10)
                                scoreFragment._binding.tvScore10.text = this.rating.toString()
                                scoreFragment._binding.tvUserName10.text = this.playerName
                            }
                            // Slot 11 is the last slot in the grid, so row 3 contributes at most
                            // two players.
                            players[3].getOrNull(1)?.run {
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.photo)
                                    .error(R.drawable.default_avatar_player)
                                    .into(scoreFragment._binding.ivAvatar11)
                                Glide.with(scoreFragment.requireActivity())
                                    .load(this.teamLogo)
                                    .into(scoreFragment._binding.ivTeamAvatar11)
                                scoreFragment._binding.tvScore11.text = this.rating.toString()
                                scoreFragment._binding.tvUserName11.text = this.playerName
                            }
                        }
                    } else {
                        // Hides the whole best-lineup container when row 0 is missing, null or
                        // empty. The hasLineupData and ivLinUpNoData views are not changed on this
                        // path.
                        scoreFragment._binding.ctnBestLineUp.visibility = View.GONE
                    }
                }
            }

            is Event.ErrorEvent -> {
                // The toast appears only when the fragment is attached to a BaseActivity. A null
                // activity fails the is check, so an error that arrives while detached, or under
                // another activity type, is dropped with no message.
                if (scoreFragment.activity is BaseActivity) {
                    (scoreFragment.activity as BaseActivity).showCenteredToast(value.error)
                }
            }
        }
    }
}
