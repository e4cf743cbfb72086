/*
 * Turns one emission of two JSON strings, game detail then tabs, into the match screen's UI state.
 * The first string is parsed with Gson into a GameModel that fills scores, names, logos, status
 * text and the bookmark star, and sets fields on MatchDetailsActivity such as liveStreamUrl,
 * leagueId, matchStaus and chatEnable. Click listeners set here capture the parsed model and read
 * activity fields at tap time. The second string becomes a Tab that goes to setUpTab as the last
 * step.
 */
package com.brinofen.sportreview.ui.matchdetail

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.content.res.AppCompatResources
import androidx.media3.common.Player
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.R
import com.brinofen.sportreview.core.util.AnimatorUtils
import com.brinofen.sportreview.response.MatchDetail
import com.brinofen.sportreview.ui.teamdetail.TeamDetailsActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.StringUtils
import kotlinx.coroutines.flow.FlowCollector

class InitApiCollector(private val activity: MatchDetailsActivity) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {

        // Cleared first, before any parsing, so the flag drops even if the JSON below fails to
        // parse.
        activity.isLoadingApi = false

        // value must hold at least two entries, index 0 the game JSON and index 1 the tabs JSON; a
        // shorter list throws IndexOutOfBoundsException.
        val resultDetail = value[0]
        val type = object : TypeToken<MatchDetail.GameModel>() {}.type
        val mGameDetail = Gson().fromJson<Any>(resultDetail, type) as MatchDetail.GameModel

        activity._binding.txtVs.text = activity.getString(R.string.s_match_detail_vs)

        if (mGameDetail.isLiveStreamEnable) {
            // A ViewStub can be inflated only once, so this relies on a single emission per screen
            // with the flag set.
            val inflate2 = activity._binding.vStubLive.inflate()
            inflate2.setOnClickListener {
                // The player is set up on tap and reads activity.liveStreamUrl then, so it sees
                // the URL assigned further down in this method.
                activity.setupVideoView(true)
                activity.setupVideoMedia(activity.liveStreamUrl)
                activity._binding.videoView.player = activity.exoPlayer as Player
                activity.exoPlayer.prepare()
                activity.exoPlayer.play()
            }

        }

        if (mGameDetail.isAnimationEnable) {
            val inflate = activity._binding.vStubAnimate.inflate()
            inflate.setOnClickListener{
                // A new WebView is made on each tap and added to containerWebView;
                // InitApiWebViewClient shows it once the page commits.
                activity.webView = WebView(activity.applicationContext)
                activity._binding.containerWebView.addView(activity.webView)
                activity.setWebViewSettings()
                activity.webView.webViewClient = InitApiWebViewClient(activity)
                // The animation URL gets the match id and Constant.userId appended by StringUtils.
                activity.webView.loadUrl(
                    StringUtils.appendAnimationUrlWithParams(
                        mGameDetail.animationUrl,
                        activity.matchId,
                        Constant.userId
                    )
                )
            }

        }



        // With neither stream nor animation enabled, the whole stream area is hidden rather than
        // left empty.
        if (!mGameDetail.isLiveStreamEnable && !mGameDetail.isAnimationEnable) {
            activity._binding.containerStream.visibility = View.GONE
        }


        //set live url
        if (mGameDetail.liveUrls.isNotEmpty()) {
            // Only the first entry's h5Url is used; an empty list leaves liveStreamUrl as it was.
            activity.liveStreamUrl = mGameDetail.liveUrls[0].h5Url
        }


        val imgShare = activity._binding.toolbar.imgShare
        imgShare.setOnClickListener {
            // For example zdName A, kdName B and start date D give "A VS B D".
            val shareTxt =
                mGameDetail.zdName + " VS " + mGameDetail.kdName + " " + mGameDetail.startDate
            activity.shareText(shareTxt)
        }


        activity._binding.toolbar.txtToolBarTitle.text = mGameDetail.leagueName
        activity._binding.txtZdName.text = mGameDetail.zdName
        activity._binding.txtKdName.text = mGameDetail.kdName
        activity._binding.tvVideoZd.text = mGameDetail.zdName
        activity._binding.tvVideoKd.text = mGameDetail.kdName
        activity.leagueId = mGameDetail.leagueId.toString()

        // Status 0, -11 and -14 show dashes instead of scores and skip setVideoScore; the when
        // below labels these codes not started, pending and postponed.
        if (mGameDetail.status == 0 || mGameDetail.status == -11 || mGameDetail.status == -14) {
            activity._binding.txtZdScore.text = "-"
            activity._binding.txtKdScore.text = "-"
        } else {
            if (mGameDetail.zdPenaltyScore != null) {
                // A penalty value goes in brackets after the score with any fraction dropped:
                // score 2 with penalty 4.0 gives "2(4)".
                activity._binding.txtZdScore.text =
                    mGameDetail.zdScore.toString() + "(" + mGameDetail.zdPenaltyScore!!
                        .toDouble().toInt() + ")"
            } else {
                activity._binding.txtZdScore.text = mGameDetail.zdScore.toString()
            }
            if (mGameDetail.kdPenaltyScore != null) {
                activity._binding.txtKdScore.text =
                    mGameDetail.kdScore.toString() + "(" + mGameDetail.kdPenaltyScore!!
                        .toDouble().toInt() + ")"
            } else {
                activity._binding.txtKdScore.text = mGameDetail.kdScore.toString()
            }
            activity.setVideoScore(mGameDetail.zdScore, mGameDetail.kdScore)
        }
        activity._binding.txtDateTime.text = mGameDetail.startDateFormatted

        // isChecked mirrors the server's bookmark flag, matching the star picked below;
        // DelBookmarkCollector later sets it back to false.
        activity.isChecked = mGameDetail.bookmark

        if (mGameDetail.bookmark)
            activity._binding.toolbar.imgBookmark.setImageDrawable(
                AppCompatResources.getDrawable(
                    activity,
                    R.drawable.svg_star_full
                )
            )
        else {
            activity._binding.toolbar.imgBookmark.setImageDrawable(
                AppCompatResources.getDrawable(
                    activity,
                    R.drawable.svg_star
                )
            )
        }

        // Glide loads each logo by URL and falls back to default_avatar if loading fails; the same
        // two images also fill the video overlay below.
        Glide.with(activity)
            .load(mGameDetail.zdImgName)
            .error(R.drawable.default_avatar)
            .into(activity._binding.imgZd)

        Glide.with(activity)
            .load(mGameDetail.kdImgName)
            .error(R.drawable.default_avatar)
            .into(activity._binding.imgKd)

        // A tap on a team's logo opens that team's page.
        activity._binding.imgZd.setOnClickListener {
            // imgZd passes homeId as teamId; imgKd below passes awayId.
            activity.startActivity(Intent(activity, TeamDetailsActivity::class.java).putExtra("teamId", mGameDetail.homeId))
        }
        activity._binding.imgKd.setOnClickListener {
            activity.startActivity(Intent(activity, TeamDetailsActivity::class.java).putExtra("teamId", mGameDetail.awayId))
        }

        //Video Players
        Glide.with(activity)
            .load(mGameDetail.zdImgName)
            .error(R.drawable.default_avatar)
            .into(activity._binding.ivVideoZd)

        Glide.with(activity)
            .load(mGameDetail.kdImgName)
            .error(R.drawable.default_avatar)
            .into(activity._binding.ivVideoKd)

        // Codes not listed leave txtStatus untouched; 1 and 3 hand their text to AnimatorUtils and
        // keep the returned animator on the activity, and 1, 3 and 4 turn the text green.
        when (mGameDetail.status) {
            -14 -> activity._binding.txtStatus.text =
                activity.resources.getString(R.string.s_match_status_postponed)

            -11 -> activity._binding.txtStatus.text =
                activity.resources.getString(R.string.s_match_status_pending)

            -1 -> activity._binding.txtStatus.text =
                activity.resources.getString(R.string.s_match_status_finish)

            0 -> activity._binding.txtStatus.text =
                activity.resources.getString(R.string.s_match_status_not_started)

            1 -> {
                // For example passTime 35 gives the first-half label followed by " 35'".
                val strMatchStatus1 =
                    activity.getString(R.string.s_match_status_first_half) + " " + mGameDetail.passTime + "'"
                activity.passTimeAnimator =
                    AnimatorUtils.fadeAnimationLastCharacter(strMatchStatus1, activity._binding.txtStatus)
                activity._binding.txtStatus.setTextColor(activity.getColor(R.color.colorGreenMain))
            }

            2 -> activity._binding.txtStatus.text =
                activity.getString(R.string.s_match_status_half_time)

            3 -> {
                val strMatchStatus3 =
                    activity.getString(R.string.s_match_status_second_half) + " " + mGameDetail.passTime + "'"
                activity.passTimeAnimator =
                    AnimatorUtils.fadeAnimationLastCharacter(strMatchStatus3, activity._binding.txtStatus)
                activity._binding.txtStatus.setTextColor(activity.getColor(R.color.colorGreenMain))
            }

            4 -> {
                activity._binding.txtStatus.text =
                    activity.getString(R.string.s_match_status_extra_time) + " " + mGameDetail.passTime
                activity._binding.txtStatus.setTextColor(activity.getColor(R.color.colorGreenMain))
            }

            5 -> activity._binding.txtStatus.text =
                activity.getString(R.string.s_match_detail_penalty)
        }

        mGameDetail.status
        activity.imgZd = mGameDetail.zdImgName
        activity.imgKd = mGameDetail.kdImgName
        activity.nameZd = mGameDetail.zdName
        activity.nameKd = mGameDetail.kdName
        activity.matchStaus = mGameDetail.status
        activity.chatEnable = mGameDetail.isChatEnable

        val resultTabs = value[1]
        val type2 = object : TypeToken<MatchDetail.Tab>() {}.type
        // Parsed only after every game field is set, so setUpTab runs last and a bad tabs string
        // still leaves the header filled.
        val tab = Gson().fromJson<Any>(resultTabs, type2) as MatchDetail.Tab

        activity.setUpTab(tab)

    }
}
