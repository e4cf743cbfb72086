/*
 * Turns league-detail events into screen state. Loading events drive the progress dialog unless
 * owner.refresh is set. Success parses the payload with Gson into ScoreLeague.Result and fills the
 * season, team, round, goal and home/draw/away fields. Errors become a toast. A successful load
 * also starts the best line-up and recommended match requests when the league enables them; their
 * results reach the fragment through the flows collected by collectBestTeamUp and
 * collectRecommendedMatch.
 */
package com.brinofen.sportreview.ui.leaguedetail

import android.view.View
import com.google.gson.Gson
import com.brinofen.sportreview.R
import com.brinofen.sportreview.response.ScoreLeague
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

internal class LeagueEventCollector(
    private val owner: ScoreGeneralFragment
) : FlowCollector<Event> {

    override suspend fun emit(event: Event) {
        when (event) {
            is Event.LoadingEvent -> {
                // The progress dialog is shown or dismissed only when owner.refresh is false; the
                // refresh's end sets it back to false.
                if (!owner.refresh) {
                    if (event.bool) owner.progressDialog.show()
                    else if (!event.bool) owner.progressDialog.dismiss()
                } else if (!event.bool) owner.refresh = false

            }

            is Event.SuccessEvent -> {
                val gson = Gson()
                val result =
                    gson.fromJson(event.result, ScoreLeague.Result::class.java)

                // Each optional section is requested only when its flag is exactly true; null or
                // false leaves the section's visibility unchanged.
                if (result?.bestLineupEnabled == true) {
                    owner._binding.ctnBestLineUp.visibility = View.VISIBLE
                    owner.getBestTeamUp()
                }

                if (result?.recommendedEnabled == true) {
                    owner._binding.containerRecommendedMatch.visibility = View.VISIBLE
                    val m = hashMapOf<String, String>()
                    // The request map carries leagueId as a string; the reply arrives on
                    // getRecommendedMatch.
                    m["leagueId"] = owner.leagueId.toString()
                    owner.scoreGeneralViewModel.getRecommendedMatch(m)
                }


                // A value shaped start-end splits into two parts. txtDate shows the first part.
                // Without a dash only the start is shown, and txtDateTo keeps its previous text.
                val currMatchDate =
                    result?.leagueIntro?.seasonCompletionPercentVo?.currMatchSeason?.split("-")
                if ((currMatchDate?.size ?: 0) > 1)
                    owner._binding.txtDateTo.setText(currMatchDate?.get(1))
                if (result?.leagueIntro?.seasonCompletionPercentVo?.completionPercent != null)
                    // The value is treated as a fraction: 0.457 becomes 45 on the bar, because
                    // toInt truncates.
                    owner._binding.progressBar.progress =
                        (result.leagueIntro.seasonCompletionPercentVo.completionPercent?.toDouble()!! * 100).toInt()
                owner._binding.txtDate.text = currMatchDate?.get(0)
                owner._binding.txtPlayerNumber.text =
                    result?.leagueIntro?.teamsCount?.toString() ?: ""
                owner._binding.txtRoundNumber.text = result?.leagueIntro?.sumRound ?: ""
                if (result?.leagueIntro?.sumRound?.isNotEmpty() == true)
                    owner._binding.rowRoundPlayed.visibility = View.VISIBLE
                owner._binding.txtPlayerPrice.text = result?.leagueIntro?.maxPlayer ?: ""
                owner._binding.txtAvgGoal.text = result?.leagueIntro?.avgGoals?.toString() ?: ""

                // rint rounds halves to the even neighbour, so 44.5 gives 44 and 45.5 gives 46. A
                // missing matchPercent gives 0.
                val home =
                    if (result?.leagueIntro?.matchPercent != null) java.lang.Math.rint(result?.leagueIntro?.matchPercent?.homePercent!!.toDouble()).toInt()
                    else 0

                val away =
                    if (result?.leagueIntro?.matchPercent != null) java.lang.Math.rint(result?.leagueIntro?.matchPercent?.awayPercent!!.toDouble()).toInt()
                    else 0
                // Draw share is what remains after home and away wins
                val draw =
                    if ((home + away) == 0) 100 else 100 - (home + away)

                // With home 45 and away 30 the draw is 25. When both are 0, including when
                // matchPercent is missing, the draw shows 100.
                owner._binding.txtHost.text = "${owner.getString(R.string.s_score_general_home)} ($home%)"
                owner._binding.txtAway.text = "${owner.getString(R.string.s_score_general_away)} ($away%)"
                owner._binding.txtDraw.text = "${owner.getString(R.string.s_score_general_draw)} ($draw%)"

                // The three bar segments get their shares in home, draw, away order, with indexes
                // 0, 1 and 2.
                owner.setWeight(owner._binding.colorFirst, home, 0)
                owner.setWeight(owner._binding.colorSecond, draw, 1)
                owner.setWeight(owner._binding.colorThird, away, 2)
            }

            is Event.ErrorEvent -> {
                (owner.activity as? BaseActivity)?.apply {
                    showCenteredToast(event.error)
                }
            }
        }
    }
}
