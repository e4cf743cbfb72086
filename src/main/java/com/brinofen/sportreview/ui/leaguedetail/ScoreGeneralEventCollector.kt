/*
 * Turns a stream of Event values into updates on a ScoreGeneralFragment's recommended-match card.
 * Loading events toggle the fragment's progress dialog, error events raise a toast through the
 * host activity, and success events fill the card. A success result is parsed with Gson into a
 * list of Result, and only the first entry is used: its fields are copied onto the fragment and
 * bound to views in fragment.binding. The match state string then goes through two separate
 * mappings, one for the status label and time visibility and one for text colours and time text,
 * so a state's final look comes from both. requireContext throws when the fragment is not
 * attached, so success events expect an attached fragment.
 */
package com.brinofen.sportreview.ui.leaguedetail

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.R
import com.brinofen.sportreview.core.util.AnimatorUtils
import com.brinofen.sportreview.response.ScoreRecommendedMatch.Result
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Meant to be passed to a flow's collect. The fragment reference is its only state, and every
 * branch of emit reads or writes through it.
 */
class ScoreGeneralEventCollector<T>(private val fragment: ScoreGeneralFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                // While fragment.refresh is true the dialog is left alone in both directions, so a
                // load that starts during a refresh neither shows nor dismisses it.
                if (!fragment.refresh)
                    if (value.bool)
                        fragment.progressDialog.show()
                    else if (!value.bool)
                        fragment.progressDialog.dismiss()
            }
            is Event.SuccessEvent -> {
                // TypeToken keeps the generic ArrayList<Result> type, so Gson builds Result
                // objects instead of untyped maps, which erasure would give with a plain class
                // literal.
                val type = object : TypeToken<ArrayList<Result>>() {}.type
                val listMatch = Gson().fromJson<ArrayList<Result>>(value.result, type)
                // Only index 0 is used from here on. An empty list skips all binding and hides the
                // container instead.
                if (listMatch.size > 0) {
                    // The home crest comes from flag1 and the away crest from flag2. Each is
                    // requested at 40 px, cropped to a circle, and falls back to default_avatar if
                    // loading fails.
                    Glide.with(fragment).load(listMatch[0].flag1)
                        .apply(RequestOptions().override(40))
                        .circleCrop()
                        .error(R.drawable.default_avatar)
                        .into(fragment.binding.imgAvatarHome)
                    Glide.with(fragment).load(listMatch[0].flag2)
                        .apply(RequestOptions().override(40))
                        .circleCrop()
                        .error(R.drawable.default_avatar)
                        .into(fragment.binding.imgAvatarAway)
                    // homeName and awayName are written here and read back just below for the
                    // team-name texts, so this block must stay ahead of that binding.
                    fragment.match = listMatch[0]
                    fragment.matchId = listMatch[0].matchId
                    fragment.isAttention = listMatch[0].isAttention
                    fragment.homeName = listMatch[0].homeName
                    fragment.awayName = listMatch[0].awayName

                    fragment.binding.txtDay.text = listMatch[0].matchDate

                    fragment.binding.txtHomeTeamName.text = fragment.homeName
                    fragment.binding.txtAwayTeamName.text = fragment.awayName
                    fragment.binding.txtHomeScore.text = listMatch[0].homeScore
                    fragment.binding.txtAwayScore.text = listMatch[0].awayScore
                    // If both isLive and isAnimation are true, the live icon wins because isLive
                    // is checked first. If neither is true, the icon is removed from layout.
                    if (listMatch[0].isLive || listMatch[0].isAnimation) {
                        fragment.binding.imgLive.visibility = View.VISIBLE
                        if (listMatch[0].isLive)
                            fragment.binding.imgLive.setImageResource(R.drawable.svg_live)
                        else if (listMatch[0].isAnimation)
                            fragment.binding.imgLive.setImageResource(R.drawable.svg_animation)
                    } else
                        fragment.binding.imgLive.visibility = View.GONE
                    // The star mirrors isAttention, the same value just stored on the fragment.
                    if (listMatch[0].isAttention) {
                        fragment.binding.imgFavourite.setImageResource(R.drawable.svg_star_full)
                    } else {
                        fragment.binding.imgFavourite.setImageResource(R.drawable.svg_star)
                    }
                    //match_status
                    fragment.binding.txtMatchStatus.visibility = View.VISIBLE
                    // The first mapping sets the status label and whether txtMatchTime shows. It
                    // has no else branch, so a state outside these strings keeps txtMatchStatus
                    // visible with whatever text it held from an earlier event. Example: "-11"
                    // gives the pending label, hides the time and replaces both scores with "-".
                    when (listMatch[0].state) {
                        "-1" -> {
                            fragment.binding.txtMatchStatus.text =
                                fragment.getString(R.string.s_match_status_finish)
                            // A finished match keeps the time visible. The second mapping sends
                            // "-1" to its else branch, which fills the time with matchTime in
                            // white.
                            fragment.binding.txtMatchTime.visibility = View.VISIBLE
                        }
                        "-10" -> {
                            // txtMatchStatus is made visible before this mapping, and only "0"
                            // hides it.
                            fragment.binding.txtMatchStatus.visibility = View.VISIBLE
                            fragment.binding.txtMatchStatus.text =
                                fragment.getString(R.string.s_match_status_cancel)
                            fragment.binding.txtMatchTime.visibility = View.GONE
                            fragment.binding.txtHomeScore.text = "-"
                            fragment.binding.txtAwayScore.text = "-"
                        }
                        "-11" -> {
                            fragment.binding.txtMatchStatus.text =
                                fragment.getString(R.string.s_match_status_pending)
                            fragment.binding.txtMatchTime.visibility = View.GONE
                            fragment.binding.txtHomeScore.text = "-"
                            fragment.binding.txtAwayScore.text = "-"
                        }
                        "-12" -> {
                            // "-12" and "-13" keep the real scores bound above, unlike "-10",
                            // "-11" and "-14", which blank them.
                            fragment.binding.txtMatchStatus.text =
                                fragment.getString(R.string.s_match_status_aborted)
                            fragment.binding.txtMatchTime.visibility = View.GONE
                        }
                        "-13" -> {
                            fragment.binding.txtMatchStatus.text =
                                fragment.getString(R.string.s_match_status_interrupted)
                            fragment.binding.txtMatchTime.visibility = View.GONE
                        }
                        "-14" -> {
                            fragment.binding.txtMatchStatus.text =
                                fragment.getString(R.string.s_match_status_postponed)
                            fragment.binding.txtMatchTime.visibility = View.GONE
                            fragment.binding.txtHomeScore.text = "-"
                            fragment.binding.txtAwayScore.text = "-"
                        }
                        "0" -> {
                            // Not started: the status is hidden, the scores show "-", and the time
                            // is visible. The second mapping's else branch fills it with
                            // matchTime.
                            fragment.binding.txtMatchStatus.visibility = View.GONE
                            fragment.binding.txtHomeScore.text = "-"
                            fragment.binding.txtAwayScore.text = "-"
                            fragment.binding.txtMatchTime.visibility = View.VISIBLE
                        }
                        "1" -> {
                            fragment.binding.txtMatchStatus.text =
                                fragment.getString(R.string.s_match_status_first_half)
                            fragment.binding.txtMatchTime.visibility = View.VISIBLE
                        }
                        "2" -> {
                            fragment.binding.txtMatchStatus.text =
                                fragment.getString(R.string.s_match_status_half_time)
                            fragment.binding.txtMatchTime.visibility = View.GONE
                        }
                        "3" -> {
                            fragment.binding.txtMatchStatus.text =
                                fragment.getString(R.string.s_match_status_second_half)
                            fragment.binding.txtMatchTime.visibility = View.VISIBLE
                        }
                        "4" -> {
                            fragment.binding.txtMatchStatus.text =
                                fragment.getString(R.string.s_match_status_extra_time)
                            fragment.binding.txtMatchTime.visibility = View.VISIBLE
                        }
                        "5" -> {
                            // The penalty state takes its label from s_chat_penalty and hides the
                            // time. Its status colour is set to red in the second mapping.
                            fragment.binding.txtMatchStatus.visibility = View.VISIBLE
                            fragment.binding.txtMatchStatus.text =
                                fragment.getString(R.string.s_chat_penalty)
                            fragment.binding.txtMatchTime.visibility = View.GONE
                        }
                    }

                    // text colours and match time per state
                    when (listMatch[0].state) {
                        "1", "3" -> {
                            // For "1" and "3", the elapsed minutes get an apostrophe appended,
                            // e.g. passTime "67" becomes "67'". The text goes to
                            // AnimatorUtils.fadeAnimationLastCharacter instead of being set
                            // directly. The time is orange and the scores are green.
                            fragment.binding.txtMatchTime.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.colorOrangeMain
                                )
                            )
                            AnimatorUtils.fadeAnimationLastCharacter(
                                "${listMatch[0].passTime}'",
                                fragment.binding.txtMatchTime
                            )
                            fragment.binding.txtHomeScore.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.colorGreenMain
                                )
                            )
                            fragment.binding.txtAwayScore.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.colorGreenMain
                                )
                            )
                        }
                        "2", "4" -> {
                            fragment.binding.txtMatchTime.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.colorOrangeMain
                                )
                            )
                            // passTime is shown as is here, with no apostrophe. The first mapping
                            // hid the time view for "2", so this text is only visible for "4".
                            fragment.binding.txtMatchTime.text = listMatch[0].passTime
                            fragment.binding.txtHomeScore.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.colorGreenMain
                                )
                            )
                            fragment.binding.txtAwayScore.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.colorGreenMain
                                )
                            )
                        }
                        "5" -> {
                            // The time view was hidden for "5", so only the scores (green) and the
                            // status label (red) are recoloured.
                            fragment.binding.txtHomeScore.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.colorGreenMain
                                )
                            )
                            fragment.binding.txtAwayScore.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.colorGreenMain
                                )
                            )
                            fragment.binding.txtMatchStatus.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.colorRed
                                )
                            )
                        }
                        "-14", "-13", "-12", "-11", "-10" -> {
                            // These states only recolour the status label. The time and score
                            // colours stay as the views already had them.
                            fragment.binding.txtMatchStatus.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.colorRed
                                )
                            )
                        }
                        else -> {
                            // This covers "0", "-1" and any unlisted state, which show matchTime
                            // in white. Score colours are set only in states "1" to "5", so here
                            // they keep whatever colour an earlier event left.
                            fragment.binding.txtMatchTime.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.white
                                )
                            )
                            fragment.binding.txtMatchTime.text = listMatch[0].matchTime
                        }
                    }

                    // A success with at least one match reveals ctnRecommendedMatch. The empty
                    // case hides containerRecommendedMatch instead.
                    fragment.binding.ctnRecommendedMatch.visibility = View.VISIBLE
                } else
                    fragment.binding.containerRecommendedMatch.visibility = View.GONE
            }
            is Event.ErrorEvent -> {
                // The toast is shown only when the host activity is a BaseActivity. Any other
                // activity, or a null one while the fragment is detached, drops the error without
                // a message.
                when (val activity = fragment.activity) {
                    is BaseActivity -> {
                        activity.showCenteredToast(value.error)
                    }
                }
            }
        }
    }

}
