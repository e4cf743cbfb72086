/*
 * Shows one match's detail screen: a header with team names, scores and a live status line, a top
 * area that switches between that header, a web view and an HLS video player, and a tab pager
 * whose pages depend on flags in the match data. onCreate reads the match id and other extras from
 * the intent, wires the toolbar and player controls, starts the view-model collectors and then the
 * first API load, and results flow back through those collectors into the views. topUiState is
 * shared by the web and video setup, the player's ready callback and back handling, so back first
 * collapses an open web or video area before it leaves the screen. While the screen is resumed, a
 * 20-second coroutine loop asks for changed matches, and refreshOngoingMatch applies them to the
 * status line and scores.
 */
package com.brinofen.sportreview.ui.matchdetail

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brinofen.sportreview.MainActivity
import com.brinofen.sportreview.R
import com.brinofen.sportreview.adapter.LoginPagerAdapter
import com.brinofen.sportreview.core.presentation.viewmodel.RefreshMatchViewModel
import com.brinofen.sportreview.core.util.AnimatorUtils
import com.brinofen.sportreview.databinding.ActivityMatchDetailsBinding
import com.brinofen.sportreview.response.MatchAllLeagueListing
import com.brinofen.sportreview.response.MatchDetail
import com.brinofen.sportreview.sealed.ResultX
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.ui.NoNetworkActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.DateTimeUtils
import com.brinofen.sportreview.util.ProgressDialog
import com.brinofen.sportreview.util.SharedPreferencesUtil
import com.brinofen.sportreview.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import org.koin.android.ext.android.inject

class MatchDetailsActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later view
     * lookup works on that same tree.
     */
    val _binding by lazy { ActivityMatchDetailsBinding.inflate(layoutInflater) }
    private val binding get() = _binding
    lateinit var webView: WebView
    /**
     * Koin supplies the player on first use; onDestroy releases it, so nothing may touch it after
     * the activity is destroyed.
     */
    val exoPlayer: ExoPlayer by inject()
    /**
     * Built with its constructor rather than through viewModels, so it is a plain object owned by
     * this activity instance and is recreated with it, unlike refreshMatchViewModel.
     */
    val matchDetailsViewModel = MatchDetailsViewModel()
    val refreshMatchViewModel by viewModels<RefreshMatchViewModel>()
    /**
     * Bookmark state of the match: set from isPutGoogleSheet == 1, chooses between set and delete
     * on a star tap, and is returned as result_bookmark on back.
     */
    var isChecked: Boolean = false
    /**
     * Order of this list is the tab order; setTabTitleName looks fragments up by tab index, and
     * setUpTab appends to it each time it runs.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()

    var matchId: String = ""
    var leagueId: String = ""
    private var teamNames: String = ""
    var imgZd: String = ""
    var imgKd: String = ""
    var nameZd: String = ""
    var nameKd: String = ""
    /**
     * Holds the videoId from the match info and is handed to the fullscreen screen as
     * live_stream_url.
     */
    var liveStreamUrl: String = ""

    private var position = 0
    private var topUiState = 0 // 0: nothing, 1: webview, 2 videoview
    /**
     * Status code from the match info; the refresh loop only asks for changes while it is 1, 2, 3
     * or 4, and it is passed to the AI chat page.
     */
    var matchStaus = 0
    var passTimeAnimator: ObjectAnimator? = null
    /**
     * True while a load is running; the refresh loop skips its request while it is set, and
     * completion and error paths clear it.
     */
    var isLoadingApi = false
    /**
     * Decides whether setUpTab adds the group chat page, so it has to be assigned from the match
     * info before setUpTab runs, as initAPIByMatchInfo does.
     */
    var chatEnable: Boolean = true
    private var jobIntervalTick: Job? = null
    /**
     * When true, onCreate rebuilds the login state from preferences and back opens MainActivity
     * before finishing.
     */
    private var isDeepLink: Boolean = false

    /**
     * Created in onCreate before initAPI shows it; calling any loader before that assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Passing this activity as owner ties the callback to its lifecycle; system back then goes
        // through backPressedEvent like the toolbar icon does.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Missing extras fall back to empty strings, 0 and false, so a missing match_id sends an
        // empty matchId to every request.
        matchId = intent.getStringExtra("match_id") ?: ""
        leagueId = intent.getStringExtra("leagueId")?:""
        teamNames = intent.getStringExtra("teamNames") ?: ""
        position = intent.getIntExtra("selectedTab", 0)
        isDeepLink = intent.getBooleanExtra("deep_link", false)
        // Runs before initAPI so the Constant login fields are set before the snap-token checks in
        // onCreate and in the load's completion read them.
        if (isDeepLink) {
            setUpDetails()
        }

        // 上部左アイコン（バックボタン）
        binding.toolbar.imgBack.setOnClickListener {
            backPressedEvent()
        }

        binding.toolbar.imgBookmark.isVisible = true
        binding.toolbar.imgShare.isVisible = true
        // 上部右アイコン（ブックマーク）
        binding.toolbar.imgBookmark.setOnClickListener {
            // A logged-out tap only opens the login screen; after a successful login the flag is
            // set but no bookmark request is sent, so the user taps again.
            if (!Constant.isLoggedIn) {
                resultLauncher.launch(Intent(this, LoginActivity::class.java))
            } else {
                if (!isChecked) {
                    setBookmark()
                } else {
                    delBookmark()
                }
            }
        }

        binding.videoView.apply {
            controllerAutoShow = false
            setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            // Copies the controller's visibility value onto the back icon so it appears and hides
            // with the player controls; setupVideoView(true) later replaces this listener.
            setControllerVisibilityListener(PlayerView.ControllerVisibilityListener {
                binding.toolbar.imgBack.visibility = it
            })
        }
        // Registered once here; setupVideoMedia adds a further listener on each call.
        exoPlayer.addListener(VideoLoadingListener(exoPlayer, this))
        progressDialog = ProgressDialog.progressDialog(this)

        // 動画の全画面に表示処理
        binding.videoView.findViewById<ImageButton>(R.id.exo_fullscreen_button).setOnClickListener {
            // On return with RESULT_OK and is_playing set, the result launcher prepares and plays
            // the local player again.
            resultLauncher.launch(Intent(this, LiveVideoStreamActivity::class.java).apply {
                this.putExtra("live_stream_url", liveStreamUrl)
            })
        }

        // Collectors start first, then initAPI, which needs progressDialog from the line above;
        // getChatUrl requests the chat URL that ChatUrlObserver receives.
        initViewModel()
        initAPI()
        getChatUrl()

        // Logged-out users request a snap token here; logged-in users get one in initAPI's
        // completion, and only when the load ended without an error.
        if (!Constant.isLoggedIn) {
            matchDetailsViewModel.getSnapToken()
        }

    }

    override fun onResume() {
        super.onResume()
        // Restarted on every resume; startJobIntervalTick cancels any previous job first, so only
        // one loop runs.
        startJobIntervalTick()
        // prepare is needed because onStop calls stop, which leaves the player idle until it is
        // prepared again.
        if (!exoPlayer.isPlaying) {
            exoPlayer.prepare()
            exoPlayer.play()
        }
    }

    override fun onStop() {
        super.onStop()
        stopJobIntervalTick()
        if (exoPlayer.isPlaying) {
            exoPlayer.stop()
        }
        // Stops the pass-time fade while the screen is not visible; a new animator is only created
        // when the status text is set again.
        passTimeAnimator?.apply {
            if (this.isRunning || this.isStarted) {
                this@MatchDetailsActivity.passTimeAnimator?.cancel()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
        // webView is lateinit, so the check avoids an UninitializedPropertyAccessException when no
        // web view was ever assigned; it is detached from its container before being destroyed.
        if (::webView.isInitialized) {
            binding.containerWebView.removeAllViews()
            webView.destroy()
        }
    }

    private fun startJobIntervalTick() {
        jobIntervalTick?.cancel()
        // The scope is not bound to the lifecycle, so cancel in onStop or the next start is the
        // only thing that ends it. Example: resumed at 0 s, the first check runs at 20 s and then
        // every 20 s; with status 2 and no load running a refresh is requested, with status 0 or
        // -1 nothing is sent.
        jobIntervalTick = CoroutineScope(Dispatchers.Main).launch {
            delay(20000)
            while (this.isActive) {
                if (!isLoadingApi && (matchStaus == 1 || matchStaus == 2 || matchStaus == 3 || matchStaus == 4)) {
                    refreshMatchViewModel.getMatchChangedList()
                }
                delay(20000)
            }
        }
    }

    // JOBを停止
    private fun stopJobIntervalTick() {
        jobIntervalTick?.cancel()
    }

    /**
     * Only disconnection is handled: it opens NoNetworkActivity on top of this screen, and
     * reconnection does nothing here.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }

    private fun setUpDetails() {
        // A non-empty stored token marks the user as logged in and copies the stored profile
        // values into Constant; an empty token clears all of them.
        val token = SharedPreferencesUtil.getInstance(this).getIndex("token")
        if (token != "") {
            Constant.isLoggedIn = true
            Constant.userName = SharedPreferencesUtil.getInstance(this).getIndex("user_name")
            Constant.userCenterId = SharedPreferencesUtil.getInstance(this).getIndex("user_center_id")
            Constant.nickname = SharedPreferencesUtil.getInstance(this).getIndex("user_nickname")
            Constant.token = SharedPreferencesUtil.getInstance(this).getIndex("token")
            Constant.randomKey = SharedPreferencesUtil.getInstance(this).getIndex("random_key")
        } else {
            Constant.isLoggedIn = false
            Constant.userName = ""
            Constant.userCenterId = ""
            Constant.nickname = ""
            Constant.token = ""
            Constant.randomKey = ""
        }
    }

    fun getChatUrl() {
        matchDetailsViewModel.getChatUrl()
    }

    /**
     * The upstream flow runs on IO through flowOn while collection stays on the main thread of
     * lifecycleScope. onCompletion runs after success and after a caught error alike, so it always
     * clears isLoadingApi and dismisses; it is null only on normal completion, which gates the
     * snap-token request.
     */
    private fun initAPI() {
        progressDialog.show()
        isLoadingApi = true
        val map: HashMap<String, String> = HashMap()
        map["matchId"] = matchId
        lifecycleScope.launch {
            matchDetailsViewModel.fetchInitApis(map)
                .flowOn(Dispatchers.IO)
                .catch { InitApiErrorHandler(this@MatchDetailsActivity).handle(it) }
                .onCompletion {
                    isLoadingApi = false
                    InitApiDismissHandler(this@MatchDetailsActivity).dismiss()
                    if (it == null && Constant.isLoggedIn) {
                        matchDetailsViewModel.getSnapToken()
                    }
                }
                .collect(InitApiCollector(this@MatchDetailsActivity))
        }
    }

    /**
     * Loads the match info with the same dialog and loading-flag pattern, but fills the header,
     * status, bookmark state, tabs and video request directly in the collector.
     */
    private fun initAPIByMatchInfo() {
        progressDialog.show()
        isLoadingApi = true
        val map: HashMap<String, String> = HashMap()
        map["matchId"] = matchId
        lifecycleScope.launch {
            matchDetailsViewModel.fetchMatchInfo(map)
                .flowOn(Dispatchers.IO)
                .catch {
                    progressDialog.dismiss()
                    isLoadingApi = false
                }
                .onCompletion {
                    isLoadingApi = false
                }
                .collect {
                    binding.videoView.isVisible = true
                    binding.normalGroup.isVisible = true

                    // The tips badge and its count are shown only for a nonzero count.
                    if (it.tipsCount != 0) {
                        binding.videoView.findViewById<ShapeableImageView>(R.id.img_tips_count_base).isVisible = true
                        binding.videoView.findViewById<TextView>(R.id.txtTipsCount).isVisible = true
                        binding.videoView.findViewById<TextView>(R.id.txtTipsCount).text = it.tipsCount.toString()
                    } else {
                        binding.videoView.findViewById<ShapeableImageView>(R.id.img_tips_count_base).isVisible = false
                        binding.videoView.findViewById<TextView>(R.id.txtTipsCount).isVisible = false
                    }
                    // isChecked is true only for the value 1, while the icon is the empty star
                    // only for 0.
                    isChecked = it.isPutGoogleSheet == 1
                    binding.toolbar.imgBookmark.setImageResource(if (it.isPutGoogleSheet == 0) R.drawable.icon_star else R.drawable.icon_star_filled)
                    chatEnable = it.chatEnable == 1

                    binding.txtZdName.text = it.matchInfo.teamNameHome
                    imgZd = it.matchInfo.teamIconUrlHome
                    glideLoadingAddress(imgZd, binding.imgZd)
                    binding.txtZdScore.text = it.matchInfo.homeScore.toString()
                    binding.txtKdScore.text = it.matchInfo.awayScore.toString()
                    binding.txtKdName.text = it.matchInfo.teamNameAway
                    nameZd = it.matchInfo.teamNameHome
                    nameKd = it.matchInfo.teamNameAway
                    imgKd = it.matchInfo.teamIconUrlAway
                    glideLoadingAddress(imgKd, binding.imgKd)
                    // Status 4 and -1 show the formatted start time; 1 and 3 show the half label
                    // with pass time; anything else shows passTime as is. Example: status 1 with
                    // passTime 23 gives the first-half label, a space, 23 and an apostrophe, whose
                    // last character AnimatorUtils fades; passTime 45+ is set as plain text
                    // without an apostrophe or animator.
                    if (it.matchInfo.status == 4) {
                        binding.txtStatus.text = it.matchInfo.startTimeStamp.doFormatTime()
                    } else if (it.matchInfo.status == -1) {
                        binding.txtStatus.text = it.matchInfo.startTimeStamp.doFormatTime()
                    } else if (it.matchInfo.status == 1) {
                        if (it.matchInfo.passTime.endsWith("+")) {
                            binding.txtStatus.text = getText(R.string.s_match_status_first_half).toString() + " " + it.matchInfo.passTime
                        } else {
                            val matchInfo = getText(R.string.s_match_status_first_half).toString() + " " + it.matchInfo.passTime + "'"
                            passTimeAnimator = AnimatorUtils.fadeAnimationLastCharacter(matchInfo, binding.txtStatus)
                        }
                    } else if (it.matchInfo.status == 3) {
                        if (it.matchInfo.passTime.endsWith("+")) {
                            binding.txtStatus.text = getText(R.string.s_match_status_second_half).toString() + " " + it.matchInfo.passTime
                        } else {
                            val matchInfo = getText(R.string.s_match_status_second_half).toString() + " " + it.matchInfo.passTime + "'"
                            passTimeAnimator = AnimatorUtils.fadeAnimationLastCharacter(matchInfo, binding.txtStatus)
                        }
                    } else {
                        binding.txtStatus.text = it.matchInfo.passTime
                    }

                    // Stored after the status text so the refresh loop sees it, and before
                    // setUpTab because the AI chat page receives it.
                    matchStaus = it.matchInfo.status

                    uiSetup(it.matchInfo.matchId, homeTeam = it.matchInfo.teamNameHome, awayTeam = it.matchInfo.teamNameAway, leagueId,
                        hTeamId = it.matchInfo.teamIdHome, aTeamId = it.matchInfo.teamIdAway)

                    if (Constant.isLoggedIn) {
                        matchDetailsViewModel.getSnapToken()
                    }

                    // Only the first tab entry is used to decide which pages are built.
                    if (!it.tabList.isNullOrEmpty()) {
                        setUpTab(it.tabList[0])
                    }

                    // The id is kept for the fullscreen screen and sent as liveID; the
                    // vedioDataState collector then receives the play URL and starts the player
                    // through setupVideoMedia.
                    if (!it.info?.videoId.isNullOrEmpty()) {
                        liveStreamUrl = it.info?.videoId!!
                        val map: HashMap<String, Any?> = HashMap()
                        map["liveID"] = it.info?.videoId

                        matchDetailsViewModel.getData(map)
                    }
                }
        }
    }

    /**
     * A failure shows the error message as a toast; onCompletion then runs as well, so the dialog
     * is dismissed on every outcome, and success is handled by BookmarkSuccessCollector.
     */
    private fun setBookmark() {
        progressDialog.show()
        val map: HashMap<String, String> = HashMap()
        map["matchId"] = matchId
        lifecycleScope.launch {
            matchDetailsViewModel.bookmark(map)
                .flowOn(Dispatchers.IO)
                .catch { error ->
                    progressDialog.dismiss()
                    isLoadingApi = false
                    showToastAsBottom(binding.root, error.message.toString())
                }
                .onCompletion {
                    isLoadingApi = false
                    progressDialog.dismiss()
                }
                .collect(BookmarkSuccessCollector(this@MatchDetailsActivity))
        }
    }

    /**
     * Mirrors setBookmark for removal, with success handled by DelBookmarkCollector.
     */
    private fun delBookmark() {
        progressDialog.show()
        val map: HashMap<String, String> = HashMap()
        map["matchId"] = matchId
        lifecycleScope.launch {
            matchDetailsViewModel.delBookmark(map)
                .flowOn(Dispatchers.IO)
                .catch { error ->
                    progressDialog.dismiss()
                    isLoadingApi = false
                    showToastAsBottom(binding.root, error.message.toString())
                }
                .onCompletion {
                    isLoadingApi = false
                    progressDialog.dismiss()
                }
                .collect(DelBookmarkCollector(this@MatchDetailsActivity))
        }
    }

    /**
     * Each collector gets its own coroutine because collect suspends for as long as it runs. With
     * repeatOnLifecycle at CREATED they run from creation until the activity is destroyed.
     */
    private fun initViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                ChatUrlObserver(this@MatchDetailsActivity).invokeSuspend()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectSnapToken()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectMatchChangedList()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Only a successful SSO token state is acted on; its key is passed to
                // sendMessageWithSSOKey.
                matchDetailsViewModel.ssoTokenState.collect {
                    if (it is ResultX.Success) {
                        sendMessageWithSSOKey(ssoChatKey = it.value.data.key)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collectLatest cancels the handling of an older video state when a newer one
                // arrives; setupVideoMedia does not suspend, so each call runs to its end.
                matchDetailsViewModel.vedioDataState.collectLatest {
                    if (it is ResultX.Success) {
                        setupVideoMedia(it.value.playUrl)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                matchDetailsViewModel.errorStates.collectLatest {
                    // A null state or an empty error text is ignored; otherwise the dialog is
                    // closed, the loading flag cleared and the text shown at the bottom.
                    if (!it?.error.isNullOrEmpty()) {
                        progressDialog.dismiss()
                        isLoadingApi = false
                        showToastAsBottom(binding.root, it?.error.toString())
                    }
                }
            }
        }
    }

    /**
     * An empty list returns early and leaves a running fade alone. Any other list cancels the fade
     * first, even when no entry matches this match, and each entry whose id matches rewrites the
     * status line, both header scores and the score over the video.
     */
    fun refreshOngoingMatch(matchChangedInfoList: ArrayList<MatchAllLeagueListing.MatchChangedInfo>) {
        if (matchChangedInfoList.isEmpty()) {
            return
        }
        passTimeAnimator?.apply {
            if (this.isRunning || this.isStarted) {
                this@MatchDetailsActivity.passTimeAnimator?.cancel()
            }
        }
        for (i in matchChangedInfoList) {
            // Ids are compared as strings: an entry with id 123 matches a matchId of "123".
            if (this.matchId == i.matchId.toString()) {
                // Here -1 shows the finished label rather than the start time, and 4 falls through
                // to the raw pass time, unlike the first load.
                if (i.state == -1) {
                    binding.txtStatus.text = resources.getString(R.string.s_match_status_finish)
                } else if (i.state == 1) {
                    if (i.passTime.endsWith("+")) {
                        binding.txtStatus.text = getString(R.string.s_match_status_first_half) + " " + i.passTime
                    } else {
                        val innings = getString(R.string.s_match_status_first_half) + " " + i.passTime + "'"
                        passTimeAnimator = AnimatorUtils.fadeAnimationLastCharacter(innings, binding.txtStatus)
                    }
                } else if (i.state == 3) {
                    if (i.passTime.endsWith("+")) {
                        binding.txtStatus.text = getString(R.string.s_match_status_second_half) + " " + i.passTime
                    } else {
                        val innings = getString(R.string.s_match_status_second_half) + " " + i.passTime + "'"
                        passTimeAnimator = AnimatorUtils.fadeAnimationLastCharacter(innings, binding.txtStatus)
                    }
                } else {
                    binding.txtStatus.text = i.passTime
                }
                binding.txtZdScore.text = i.homeScore.toString()
                binding.txtKdScore.text = i.awayScore.toString()
                setVideoScore(i.homeScore, i.awayScore)
            }
        }
    }

    // region about webView
    fun setWebViewSettings() {
        // Clears the cache including disk files, enables JavaScript, and combines wide viewport
        // and overview mode so the page is laid out zoomed out to fit the view width.
        webView.clearCache(true)
        webView.setInitialScale(1)
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
    }

    /**
     * Both branches touch webView, so it has to be assigned before this is called. True switches
     * to state 1 and pads the web container by the status bar height so the page starts below it;
     * false returns to state 0, restores the header and stops any page loading.
     */
    fun setupWebView(isLoadWebView: Boolean) {
        if (isLoadWebView) {
            topUiState = 1
            binding.toolbar.titleGroup.isInvisible = true
            binding.containerVideoView.isInvisible = true
            binding.videoView.isInvisible = true
            binding.containerWebView.isVisible = true
            binding.ivTopBg.isInvisible = true
            webView.isScrollContainer = false

            binding.containerWebView.setPadding(0, getStatusBarHeight(), 0, 0)
        } else {
            topUiState = 0
            binding.containerHeader.isVisible = true
            binding.toolbar.titleGroup.isVisible = true
            binding.containerVideoView.isInvisible = true
            binding.videoView.isInvisible = true
            binding.containerWebView.isInvisible = true
            binding.containerWebView.setPadding(0, 0, 0, 0)
            webView.stopLoading()
            binding.videoView.isInvisible = true
            binding.ivTopBg.isVisible = true
        }
    }
    // endregion

    // region about videoView
    fun setupVideoView(isLoadVideoView: Boolean) {
        // True switches to state 2 and replaces the listener from onCreate with an empty one, so
        // the back icon stops following the controls. False returns to state 0 and pauses the
        // player, which keeps its media prepared, unlike the stop in onStop.
        if (isLoadVideoView) {
            topUiState = 2
            binding.videoView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener {
            })
            binding.toolbar.titleGroup.isInvisible = true
            binding.normalGroup.isInvisible = true
            binding.containerWebView.isVisible = false
            binding.containerVideoView.isVisible = true
            binding.videoView.isVisible = true
            binding.ivTopBg.isInvisible = true
            (binding.containerVideoView.layoutParams as ConstraintLayout.LayoutParams).topMargin = getStatusBarHeight()
        } else {
            topUiState = 0
            binding.toolbar.titleGroup.isVisible = true
            binding.normalGroup.isVisible = true
            binding.containerHeader.isVisible = true
            binding.containerWebView.isInvisible = true
            binding.containerVideoView.isInvisible = true
            binding.videoView.isInvisible = true
            binding.ivTopBg.isVisible = true
            (binding.containerVideoView.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            exoPlayer.pause()
        }
    }
    // endregion

    // region about video
    fun setupVideoMedia(liveStreamUrl: String) {
        // Builds an HLS source over a default HTTP data source and adds a new ready listener on
        // each call. The listener only opens the video area when topUiState is not 2. Example:
        // after back sets state 0 and the screen is stopped and resumed, prepare brings the player
        // to READY again and the video area reopens.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        val mediaSouce = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(liveStreamUrl))
        exoPlayer.apply {
            this.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_READY && topUiState != 2) {
                        this@MatchDetailsActivity.setupVideoView(true)
                        exoPlayer.play()
                    }
                }
            })
            this.setMediaSource(mediaSouce)
            this.prepare()
            // Playback starts from position 0 of the newly set source.
            this.seekTo(0)
        }
    }
    // endregion

    // region tab layout setup
    fun setUpTab(result: MatchDetail.Tab) {
        if (result.isMatchTechAndEvent) {
            val statusFragment = MatchStatusFragment.newInstance(matchId)
            fragments.add(statusFragment)
        }

        if (chatEnable) {
            val groupChatFragment = GroupChatFragment.newInstance(matchId)
            fragments.add(groupChatFragment)
        }

        val chatFragment = AIChatFragment.newInstance(this.leagueId, this.matchId, this.matchStaus)
        fragments.add(chatFragment)

        if (result.isMatchLineUp) {
            val lineUpFragment = TeamLineUpFragment.newInstance(matchId, imgZd, imgKd, nameZd, nameKd)
            fragments.add(lineUpFragment)
        }

        if (result.isTeamsMatches) {
            val teamFormFragment = ScoreBoardFragment.newInstance(matchId, nameZd, this.leagueId)
            fragments.add(teamFormFragment)
        }

        val adapter = LoginPagerAdapter(fragments, this)
        // The listener is registered before the mediator attaches, so selections made while the
        // tabs are created and positioned also restyle them.
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        binding.viewPager.adapter = adapter
        // Swiping is off; pages change only through tab taps or currentItem.
        binding.viewPager.isUserInputEnabled = false

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, index: Int ->
            val view = layoutInflater.inflate(R.layout.tab_layout_match_detail, binding.tabLayout, false)
            val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
            setTabTitleName(txtTitle, index)
            tab.customView = view
        }.attach()

        // Tab 2 from the intent always opens the AI chat page wherever it sits, and so does any
        // tab when there is no status page. Otherwise the index is used as given. Example: with
        // status, group chat, AI chat and lineup, tab 3 opens the lineup.
        if (position == 2) {
            fragments.forEachIndexed { index, fragment ->
                if (fragment is AIChatFragment) {
                    binding.viewPager.currentItem = index
                }
            }
        } else {
            if (!result.isMatchTechAndEvent) {
                fragments.forEachIndexed { index, fragment ->
                    if (fragment is AIChatFragment) {
                        binding.viewPager.currentItem = index
                    }
                }
            } else {
                binding.viewPager.currentItem = position
            }
        }
    }

    /**
     * Titles follow the fragment type at that index; any other type, such as the scoreboard, gets
     * the data title.
     */
    private fun setTabTitleName(txtTitle: TextView, index: Int) {
        if (fragments[index] is MatchStatusFragment) {
            txtTitle.text = resources.getString(R.string.tab_title_general)
        } else if (fragments[index] is GroupChatFragment) {
            txtTitle.text = resources.getString(R.string.tab_title_group_chat)
        } else if (fragments[index] is AIChatFragment) {
            txtTitle.text = resources.getString(R.string.tab_title_chat)
        } else if (fragments[index] is TeamLineUpFragment) {
            txtTitle.text = resources.getString(R.string.tab_title_team)
        } else {
            txtTitle.text = resources.getString(R.string.tab_title_data)
        }
    }

    /**
     * Selected tabs turn icon and title green with a bold sans-serif title; unselected ones go
     * back to white_70 with a normal face, both at 14; reselecting does nothing.
     */
    private val onTabSelectedListener = (object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val imgAvatar = tab?.customView?.findViewById<ImageView>(R.id.imgAvatar)
            val txtTitle = tab?.customView?.findViewById<TextView>(R.id.txtTitle)
            imgAvatar?.setColorFilter(ContextCompat.getColor(this@MatchDetailsActivity, R.color.colorGreenMain), PorterDuff.Mode.SRC_IN)
            txtTitle?.setTextColor(ContextCompat.getColor(this@MatchDetailsActivity, R.color.colorGreenMain))
            txtTitle?.textSize = 14f
            txtTitle?.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val imgAvatar = tab?.customView?.findViewById<ImageView>(R.id.imgAvatar)
            val txtTitle = tab?.customView?.findViewById<TextView>(R.id.txtTitle)
            imgAvatar?.setColorFilter(ContextCompat.getColor(this@MatchDetailsActivity, R.color.white_70), PorterDuff.Mode.SRC_IN)
            txtTitle?.textSize = 14f
            txtTitle?.setTypeface(null, Typeface.NORMAL)
            txtTitle?.setTextColor(ContextCompat.getColor(this@MatchDetailsActivity, R.color.white_70))
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    })
    // endregion

    fun setVideoScore(zdScore: Int, kdScore: Int) {
        // Shrinks and greys only the dash between the scores. Example: 2 and 1 give "2 - 1", where
        // the dash sits at index 2, so both spans cover 2 to 3.
        val scoreString = "$zdScore - $kdScore"
        val spannableString = SpannableString(scoreString)
        val firstIndex = scoreString.indexOf("-")

        val sizeSpan = AbsoluteSizeSpan(12, true) // 12sp
        spannableString.setSpan(sizeSpan, firstIndex, firstIndex + "-".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.white_60)), firstIndex, firstIndex + "-".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvVideoScore.text = spannableString
    }

    // region result from login, bookmark
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is handled. is_playing restarts the local player after the fullscreen
            // screen, and isLogin sets only the login flag; the other Constant fields and the snap
            // token are not updated here.
            if (result.data?.getBooleanExtra("is_playing", false) == true) {
                exoPlayer.prepare()
                exoPlayer.play()
            }
            if (result.data?.getBooleanExtra("isLogin", false) == true) {
                //登录用
                Constant.isLoggedIn = true
            }
        }
    }
    // endregion

    // region override backPressed
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // Routes system back through the same state handling as the toolbar back icon.
        override fun handleOnBackPressed() {
            backPressedEvent()
        }
    }

    private fun backPressedEvent() {
        // In state 0 the screen is left. If both position extras are present they are returned
        // with the bookmark state, and a deep-link launch opens MainActivity first. States 1 and 2
        // only collapse the web or video area.
        when (topUiState) {
            0 -> {
                val leaguePosition = intent.getStringExtra( "league_position")
                val position = intent.getStringExtra("position")
                if (leaguePosition != null && position != null) {
                    Intent().apply {
                        // The extras are parsed with toInt, so a non-numeric value throws
                        // NumberFormatException; for example "3" is returned as 3.
                        this.putExtra("league_position", leaguePosition.toInt())
                        this.putExtra("position", position.toInt())
                        this.putExtra("result_bookmark", isChecked)
                        this@MatchDetailsActivity.setResult(Activity.RESULT_OK, this)
                    }
                }

                if (isDeepLink) {
                    startActivity(Intent(this@MatchDetailsActivity, MainActivity::class.java))
                }
                finish()
            }
            1 -> setupWebView(false)
            2 -> setupVideoView(false)
            else -> {

            }
        }
    }
    // endregion

    fun shareText(text: String) {
        // Sends the text as text/plain through a chooser with no title.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    private fun getStatusBarHeight(): Int {
        // Looks up the system status bar dimension by name; when it is not found the padding and
        // margins that use it become 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    private fun glideLoadingAddress(url: String, imageView: ImageView) {
        // Glide binds the load to this activity's lifecycle and shows the default avatar when
        // loading fails.
        Glide.with(this).load(url).error(R.drawable.default_avatar).into(imageView)
    }

    private fun showToastAsBottom(view: View, message: String) {
        // A short toast anchored to the bottom edge of the screen.
        Toast.makeText(view.context, message, Toast.LENGTH_SHORT).apply { setGravity(Gravity.BOTTOM, 0, 0) }.show()
    }

    // Hooks of the inline first load (initAPIByMatchInfo, initViewModel); the code tells nothing
    // of what they did, and that version does not run.
    private fun uiSetup(matchId: String, homeTeam: String, awayTeam: String, leagueId: String, hTeamId: String, aTeamId: String) {}

    private fun sendMessageWithSSOKey(ssoChatKey: String) {}
}

/**
 * File-private helper that hands the timestamp to DateTimeUtils.extractDateTime for the status
 * line.
 */
private fun Long.doFormatTime(): String = DateTimeUtils.extractDateTime(this)
