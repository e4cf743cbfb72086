/*
 * Drives the home screen: a banner pager of featured matches that moves on by itself every five
 * seconds, and three tabbed lists of ongoing, future and past matches. onViewCreated builds the
 * adapters, starts collecting the view model's flows and then asks the view model for today's
 * matches. Each successful flow event carries JSON, which the fill methods parse with Gson into
 * the view model's shared lists; the adapters were built on those same lists and are notified
 * after each change. A bookmark tap flips the match flag at once and sends a request, and the
 * bookmark and delete flows flip it back on failure, using the tab and positions saved at the tap.
 * While the fragment is resumed and shown, a coroutine asks the shared refresh view model for
 * changed matches every twenty seconds, and those changes are written in place into the ongoing
 * items and the banner items.
 */
package com.brinofen.sportreview.feature.home.presentation.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.R
import com.brinofen.sportreview.adapter.MatchLeagueDetailListingAdapter
import com.brinofen.sportreview.core.presentation.fragment.IBaseFragment
import com.brinofen.sportreview.core.presentation.viewmodel.RefreshMatchViewModel
import com.brinofen.sportreview.databinding.FragmentHomeBinding
import com.brinofen.sportreview.feature.home.data.response.HomeBanner
import com.brinofen.sportreview.feature.home.data.response.HomeBanner.Match
import com.brinofen.sportreview.feature.home.presentation.adapter.FutureMatchListAdapter
import com.brinofen.sportreview.feature.home.presentation.adapter.HomeBannerMatchListAdapter
import com.brinofen.sportreview.feature.home.presentation.adapter.HomeMatchTabAdapter
import com.brinofen.sportreview.feature.home.presentation.adapter.OngoingMatchListAdapter
import com.brinofen.sportreview.feature.home.presentation.adapter.PastMatchListAdapter
import com.brinofen.sportreview.feature.home.presentation.viewmodel.HomeViewModel
import com.brinofen.sportreview.response.MatchAllLeagueListing
import com.brinofen.sportreview.response.MatchAllLeagueListing.MatchChangedInfo
import com.brinofen.sportreview.response.MatchAllLeagueListing.MatchInfo
import com.brinofen.sportreview.response.MatchAllLeagueListing.MatchList
import com.brinofen.sportreview.response.MatchAllLeagueListing.State
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.ui.home.ChatBoxActivity
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity
import com.brinofen.sportreview.ui.search.SearchActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.ProgressDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the listener for both the league-detail rows and the banner pages, so row clicks and
 * live, AI and bookmark taps all arrive here.
 */
class HomeFragment : Fragment(), IBaseFragment,
    MatchLeagueDetailListingAdapter.OnMatchLeagueDetailListingListener,
    HomeBannerMatchListAdapter.OnBannerClickListener {

    /**
     * Scoped to this fragment through Koin; it owns the banner list and the three tab lists that
     * the adapters read directly, so each change to those lists here is followed by an adapter
     * notify call.
     */
    internal val homeViewModel: HomeViewModel by viewModel()
    /**
     * Taken from the host activity's scope; this fragment polls it through getOngoingMatchChanged
     * and collects the results from its matchChangedListFlow.
     */
    internal val refreshMatchViewModel: RefreshMatchViewModel by activityViewModels()
    /**
     * Last batch of changes applied to the ongoing list; onResume replays it so scores stay
     * current on return, and fillOngoingMatchTab clears it because a freshly built list already
     * has current data.
     */
    private var matchChangedInfoForResume: ArrayList<MatchAllLeagueListing.MatchChangedInfo>? = null

    /**
     * Set in onCreateView; binding reads it with !!, so touching binding before then throws.
     */
    private var _binding: FragmentHomeBinding? = null

    private lateinit var homeBannerMatchListAdapter: HomeBannerMatchListAdapter
    private lateinit var homeMatchTabAdapter: HomeMatchTabAdapter
    private lateinit var ongoingMatchListAdapter: OngoingMatchListAdapter
    private lateinit var futureMatchListAdapter: FutureMatchListAdapter
    private lateinit var pastMatchListAdapter: PastMatchListAdapter
    /**
     * Assigned from the adapter passed into onBookmarkClick rather than created here, so it refers
     * to whichever league adapter last raised a bookmark tap.
     */
    private lateinit var matchLeagueDetailListingAdapter: MatchLeagueDetailListingAdapter

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Positions saved at the bookmark tap; positionLeague and positionMatch are read back by the
     * failure handlers to find the match to flip again.
     */
    private var positionState: Int = 0
    private var positionDate: Int = 0
    var positionLeague: Int = 0
    var positionMatch: Int = 0
    /**
     * Copy of currentMatchTab taken at the bookmark tap, so a failure reply that arrives after the
     * user has switched tabs still flips the match in the list it came from.
     */
    internal var bookmarkMatchTab = "1"
    /**
     * True from initApi until allMatchFlow delivers a success or a failure; the interval tick
     * skips its refresh while it is set, so the two requests do not overlap.
     */
    var isLoadingApi: Boolean = false
    /**
     * Set by pull-to-refresh so that initApi skips the progress dialog, because the swipe
     * indicator is already showing.
     */
    var isPullDown = false
    lateinit var progressDialog: Dialog
    /**
     * Lets only the first initApi call show the progress dialog; later reloads, such as the one
     * after login, run without it.
     */
    var isFirstInitApiCall = true

    /**
     * Handle to the polling coroutine, kept so that a restart cancels the previous loop and only
     * one loop runs at a time.
     */
    private var jobIntervalTick: Job? = null

    val binding get() = _binding!!
    /**
     * Main-thread handler that times the banner auto-advance by posting runnable.
     */
    private val vpHandle = Handler(Looper.getMainLooper())
    private val runnable = object : Runnable {
        override fun run() {
            binding.vpHomeBanner.apply {
                // Wraps to the first page after the last one; for example, with 4 banners and
                // currentItem 3, the check 3 + 1 >= 4 holds and the pager goes to page 0. With an
                // empty list the check also holds, and page 0 is requested.
                val count = currentItem
                if (count + 1 >= homeViewModel.bannerList.size) {
                    setCurrentItem(0, true)
                } else {
                    setCurrentItem(count + 1, true)
                }
            }
            // Reposts itself, so once started it keeps advancing every five seconds until
            // removeCallbacks stops it.
            vpHandle.postDelayed(this, 5000)
        }
    }
    private val bannerScroll = object : ViewPager2.OnPageChangeCallback() {
        // Any page change, by hand or automatic, restarts the five-second countdown, so the next
        // auto-advance comes a full interval after the user's swipe.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            vpHandle.removeCallbacks(runnable)
            vpHandle.postDelayed(runnable, 5000)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)

            // Auto-advance pauses while a finger drags the pager and is rescheduled once the drag
            // settles or ends.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                vpHandle.removeCallbacks(runnable)
            } else {
                vpHandle.removeCallbacks(runnable)
                vpHandle.postDelayed(runnable, 5000)
            }
            // Pull-to-refresh is off during a horizontal drag, so a slightly diagonal swipe on the
            // banner does not start a reload.
            binding.refreshLayout.isEnabled = state != ViewPager2.SCROLL_STATE_DRAGGING
        }
    }
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. After a successful login it marks the session as logged
     * in, reloads the matches and broadcasts the login.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // isLogin is null when the result carries no data Intent; the == true check treats
            // that the same as false.
            val isLogin = data?.getBooleanExtra("isLogin", false)
            if (isLogin == true) {
                Constant.isLoggedIn = true
                initApi()
                // Any receiver registered for this action string gets the login flag in the
                // isLogin extra.
                val intent = Intent("com.app.login")
                intent.putExtra("isLogin", isLogin)
                requireActivity().sendBroadcast(intent)
            }
        }
    }
    /**
     * Holds the state value of the selected tab: "1" ongoing, "0" future, "-1" past.
     * Its value at the bookmark click picks the list that addMatchAttention undoes.
     */
    var currentMatchTab = "1"
    /**
     * Lets the first onResume start the banner timer and polling even if isVisible is not yet
     * true; after that, only a visible fragment starts them.
     */
    private var isFirst = true

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HomeFragment().apply {
                // Packs both strings into the arguments so they survive re-creation; onCreate
                // reads them back into param1 and param2.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        progressDialog = ProgressDialog.progressDialog(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUi runs first because the collectors call the fill methods, which use the lateinit
        // adapters that initUi creates; initApi comes last, so the collectors are launched before
        // the request starts.
        initUi()
        initViewModel()
        initApi()
    }

    override fun onResume() {
        super.onResume()
        // Replays the last change batch against the current lists; refreshOngoingMatchList itself
        // returns early if the ongoing list is still empty.
        matchChangedInfoForResume?.let {
            if (it.isNotEmpty()) refreshOngoingMatchList(it)
        }
        if (this@HomeFragment.isVisible || isFirst) {
            vpHandle.postDelayed(runnable, 5000)
            startJobIntervalTick()
            isFirst = false
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Covers show and hide fragment transactions, where onPause and onResume do not fire, so
        // the banner timer and the polling are stopped and started here as well.
        if (hidden) {
            vpHandle.removeCallbacks(runnable)
            stopJobIntervalTick()
        } else {
            vpHandle.postDelayed(runnable, 5000)
            startJobIntervalTick()
        }
    }

    override fun onPause() {
        super.onPause()
        vpHandle.removeCallbacks(runnable)
        stopJobIntervalTick()
    }

    /**
     * Opens match details with teamNames as the home and away names joined by a comma, for example
     * "A,B". The banner's matchId is passed as it is, while the list clicks below convert theirs
     * with toString().
     */
    override fun onBannerClick(match: HomeBanner.Match, position: Int) {
        val intent = Intent(requireContext(), MatchDetailsActivity::class.java)
        intent.putExtra("match_id", match.matchId)
        intent.putExtra("teamNames", StringBuilder().append(match.homeName).append(",").append(match.awayName).toString())
        startActivity(intent)
    }

    override fun onBookmarkClick(
        positionState: Int,
        positionDate: Int,
        positionLeague: Int,
        match: MatchInfo,
        position: Int,
        matchLeagueDetailListingAdapter: MatchLeagueDetailListingAdapter
    ) {
        // Keeps the tapped row's adapter so that the flip below can redraw that row.
        this.matchLeagueDetailListingAdapter = matchLeagueDetailListingAdapter
        if (Constant.isLoggedIn) {
            this.positionState = positionState
            this.positionDate = positionDate
            this.positionLeague = positionLeague
            this.positionMatch = position
            bookmarkMatchTab = currentMatchTab
            val map = HashMap<String, String>()
            map["matchId"] = match.matchId.toString()
            // Flips the flag and redraws before the request returns; if the request fails, the
            // bookmark or delete collector flips it again through addMatchAttention. Adding is
            // chosen when the match is not yet bookmarked, and deleting when it is.
            if (!match.isAttention) {
                match.isAttention = true
                this.matchLeagueDetailListingAdapter.notifyItemChanged(position)
                homeViewModel.bookmark(map)
            } else {
                match.isAttention = false
                this.matchLeagueDetailListingAdapter.notifyItemChanged(position)
                homeViewModel.deleteFavourite(map)
            }
        } else {
            // Logged-out users are sent to login; on success, resultLauncher reloads the matches.
            resultLauncher.launch(
                Intent(
                    requireActivity(),
                    LoginActivity::class.java
                )
            )
        }
    }

    override fun onLiveClick(match: MatchInfo, position: Int) {
        val intent = Intent(requireActivity(), MatchDetailsActivity::class.java)
        intent.putExtra("match_id", match.matchId.toString())
        intent.putExtra("teamNames", StringBuilder().append(match.homeName).append(",").append(match.awayName).toString())
        startActivity(intent)
    }

    /**
     * Same as onLiveClick, but it adds selectedTab 2 so that the details screen opens on that tab
     * index.
     */
    override fun onAiClick(match: MatchInfo, position: Int) {
        val intent = Intent(requireActivity(), MatchDetailsActivity::class.java)
        intent.putExtra("match_id", match.matchId.toString())
        intent.putExtra("teamNames", StringBuilder().append(match.homeName).append(",").append(match.awayName).toString())
        intent.putExtra("selectedTab", 2)
        startActivity(intent)
    }

    override fun onItemClick(match: MatchInfo) {
        val intent = Intent(requireActivity(), MatchDetailsActivity::class.java)
        intent.putExtra("match_id", match.matchId.toString())
        intent.putExtra("teamNames", StringBuilder().append(match.homeName).append(",").append(match.awayName).toString())
        startActivity(intent)
    }

    override fun initApi() {
        // The dialog appears only on the first load and only when that load is not a pull-down;
        // after login, isFirstInitApiCall is already false, so that reload shows no dialog.
        if (!isPullDown && isFirstInitApiCall) {
            progressDialog.show()
        }
        isLoadingApi = true
        isFirstInitApiCall = false

        getAllMatch()
    }

    override fun initUi() {
        setupBanner()
        setupMatchTab()

        binding.apply {
            refreshLayout.setOnRefreshListener {
                isPullDown = true
                initApi()
            }
            toolbar.btnSearch.setOnClickListener {
                startActivity(Intent(requireActivity(), SearchActivity::class.java))
            }
            toolbar.btnAiExpert.setOnClickListener {
                startActivity(Intent(requireActivity(), ChatBoxActivity::class.java))
            }
            // Refresh stays enabled only while the app bar is fully expanded at offset 0; once the
            // bar scrolls up the offset turns negative, and a downward swipe scrolls the content
            // instead.
            appBar.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    binding.refreshLayout.isEnabled = verticalOffset >= 0
                }
            )
        }
    }

    /**
     * Starts every collector; each one runs in the view lifecycle's scope, so all of them end when
     * the view is destroyed.
     */
    override fun initViewModel() {
        collectAllMatchFlow()
        collectBannerListFlow()
        collectBookmarkFlow()
        collectDeleteFlow()
        collectOngoingMatchListFlow()
        collectFutureMatchListFlow()
        collectPastMatchListFlow()
        collectOngoingMatchChangedListFlow()
        collectCurrentMatchTabFlow()
    }

    /**
     * Called by the interval tick; the result comes back through matchChangedListFlow, which
     * collectOngoingMatchChangedListFlow handles.
     */
    override fun getOngoingMatchChanged() {
        refreshMatchViewModel.getMatchChangedList_2()
    }

    private fun collectAllMatchFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.allMatchFlow.collect { event ->
                    // Loading has finished once a result or an error arrives
                    if (event is Event.Success || event is Event.Failure) {
                        progressDialog.dismiss()
                        binding.refreshLayout.isRefreshing = false
                        isPullDown = false
                        isLoadingApi = false
                    }
                }
            }
        }
    }

    private fun collectBannerListFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.bannerListFlow.collect { event ->
                    if (event is Event.Success) fillBanner(event.data)
                }
            }
        }
    }

    private fun collectBookmarkFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Uses CREATED rather than STARTED, so a failure reply that arrives while the screen
            // is stopped still rolls back the flag.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                homeViewModel.bookmarkFlow.collect { event ->
                    // Undo the optimistic toggle when the request fails
                    if (event is Event.Failure) addMatchAttention(bookmarkMatchTab, positionLeague, positionMatch)
                }
            }
        }
    }

    private fun collectDeleteFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                homeViewModel.deleteFlow.collect { event ->
                    // Undo the optimistic toggle when the request fails
                    if (event is Event.Failure) addMatchAttention(bookmarkMatchTab, positionLeague, positionMatch)
                }
            }
        }
    }

    private fun collectOngoingMatchListFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected for the whole view lifetime without repeatOnLifecycle, so list updates are
            // applied even while the screen is stopped.
            homeViewModel.ongoingMatchListFlow.collect { event ->
                if (event is Event.Success) fillOngoingMatchTab(event.data)
            }
        }
    }

    private fun collectFutureMatchListFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.futureMatchListFlow.collect { event ->
                if (event is Event.Success) fillFutureMatchTab(event.data)
            }
        }
    }

    private fun collectPastMatchListFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.pastMatchListFlow.collect { event ->
                if (event is Event.Success) fillPastMatchTab(event.data)
            }
        }
    }

    private fun collectOngoingMatchChangedListFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Every batch of changes from the shared view model goes straight into the ongoing
                // and banner items.
                refreshMatchViewModel.matchChangedListFlow.collect { matchChangedInfoList ->
                    refreshOngoingMatchList(matchChangedInfoList)
                }
            }
        }
    }

    private fun collectCurrentMatchTabFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.currentMatchTabFlow.collect { tab ->
                    currentMatchTab = tab
                }
            }
        }
    }

    fun refreshOngoingMatchList(matchChangedInfoList: ArrayList<MatchChangedInfo>) {
        // There is nothing to apply without changes or before the ongoing list is filled; the
        // batch is saved only after this check, so an early return keeps the previous batch for
        // onResume.
        if (matchChangedInfoList.isEmpty() || homeViewModel.matchStateList.isEmpty()) return
        matchChangedInfoForResume = matchChangedInfoList

        // Indexes every match in every ongoing row by matchId, so each change needs one lookup;
        // the map holds the same objects the adapter shows, so setting their fields changes what
        // is displayed.
        val ongoingMatchMap = homeViewModel.matchStateList
            .flatMap { it.matchInfo }
            .associateBy { it.matchId }

        // Banner items are keyed by their own matchId, so the lookup below converts each change's
        // matchId with toString(), and the scores are stored there as strings too.
        val bannerMatchMap = homeViewModel.bannerList
            .associateBy { it.matchId }

        // Counts the changes that hit an ongoing match; for example, 5 changes of which 2 ids
        // appear in the list give 2, and mapNotNull drops the ids that are not found.
        val ongoingChangedCount = matchChangedInfoList.mapNotNull { info ->
            ongoingMatchMap[info.matchId]?.apply {
                awayScore = info.awayScore
                homeScore = info.homeScore
                passTime = info.passTime
                state = info.state
            }
        }.size

        val bannerChangedCount = matchChangedInfoList.mapNotNull { info ->
            bannerMatchMap[info.matchId.toString()]?.apply {
                awayScore = info.awayScore.toString()
                homeScore = info.homeScore.toString()
                passTime = info.passTime
                state = info.state
            }
        }.size

        if (ongoingChangedCount > 0) {
            // Redraws every ongoing row instead of tracking which rows changed.
            ongoingMatchListAdapter.notifyItemRangeChanged(0, homeViewModel.matchStateList.size)
        }
        if (bannerChangedCount > 0) {
            // The banner items were changed in place, so a diff against the same list finds
            // nothing: the rows are redrawn instead.
            homeBannerMatchListAdapter.notifyItemRangeChanged(0, homeViewModel.bannerList.size)
        }
    }

    /**
     * Requests the matches for today's date, formatted as yyyy-MM-dd; each call launches a new
     * coroutine in the view lifecycle's scope that runs the view model call.
     */
    private fun getAllMatch() {
        val map = HashMap<String, String>()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = sdf.format(Date())
        map["date"] = currentDate

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                homeViewModel.getAllMatch(map)
            }
        }
    }

    /**
     * Parses the JSON into banner matches and replaces the shared list's contents in place,
     * reporting removal of the old range and then insertion of the new one so that the pager and
     * its indicator update.
     */
    fun fillBanner(json: String) {
        val typeBanner = object : TypeToken<ArrayList<Match>>() {}.type
        val listBanner = Gson().fromJson<ArrayList<Match>>(json, typeBanner)
        // The removal must be reported with the old size, so it comes before clear().
        homeBannerMatchListAdapter.notifyItemRangeRemoved(0, homeViewModel.bannerList.size)
        homeViewModel.bannerList.clear()
        homeViewModel.bannerList.addAll(listBanner)
        homeBannerMatchListAdapter.notifyItemRangeInserted(0, homeViewModel.bannerList.size)
    }

    /**
     * Turns the response into one row per league: for each entry with state 1, first its favourite
     * groups' leagues, then its dated groups' leagues, with each row carrying its date, week and
     * match list. For example, one favourite group with 2 leagues and one date with 3 leagues give
     * 5 rows, favourites first.
     */
    fun fillOngoingMatchTab(json: String) {
        val type = object : TypeToken<ArrayList<State>>() {}.type
        // The !! makes a null parse result throw instead of clearing the list.
        val listOngoing = Gson().fromJson<ArrayList<State>>(json, type)!!
        val matchOngoing = listOngoing.filter { it.state == 1 }
        ongoingMatchListAdapter.notifyItemRangeRemoved(0, homeViewModel.matchStateList.size)
        homeViewModel.matchStateList.clear()
        // The fresh list already carries current scores, so the old batch must not be replayed by
        // onResume.
        matchChangedInfoForResume = null
        // Counts as empty when every state-1 entry has neither dated nor favourite groups, which
        // also holds when there are no such entries; then a single row with viewType 2 is shown.
        val isEmptyData = isEmptyResultOngoing(matchOngoing)
        if (isEmptyData) {
            homeViewModel.matchStateList.add(MatchList(state = 1, viewType = 2))
        } else {
            // leagueInfo is a copy of the league while matchInfo refers to the league's own list,
            // so bookmark flips and score updates on a row's matches change those match objects.
            matchOngoing.forEach { resultData ->
                resultData.favouriteInfos.forEach { favourite ->
                    favourite.leagueInfos.forEach { league ->
                        homeViewModel.matchStateList.add(
                            MatchList(
                                state = 1,
                                matchDate = favourite.matchDate,
                                leagueInfo = league.copy(),
                                matchInfo = league.matchInfo,
                                viewType = 4,
                                matchWeek = favourite.matchWeek
                            )
                        )
                    }
                }
                resultData.dateInfos.forEach { date ->
                    date.leagueInfos.forEach { league ->
                        homeViewModel.matchStateList.add(
                            MatchList(
                                state = 1,
                                matchDate = date.matchDate,
                                leagueInfo = league.copy(),
                                matchInfo = league.matchInfo,
                                viewType = 4,
                                matchWeek = date.matchWeek
                            )
                        )
                    }
                }
            }
        }
        // Redraws everything after the earlier range removal; ALLOW lets the RecyclerView restore
        // its saved scroll state now that the data is present.
        ongoingMatchListAdapter.notifyDataSetChanged()
        ongoingMatchListAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    /**
     * Builds rows the same way as the ongoing tab, but keeps only entries with state 0 and reads
     * only their dated groups, not their favourite groups.
     */
    fun fillFutureMatchTab(json: String) {
        val type = object : TypeToken<ArrayList<State>>() {}.type
        val listFuture = Gson().fromJson<ArrayList<State>>(json, type)!!
        val matchFuture = listFuture.filter { it.state == 0 }
        futureMatchListAdapter.notifyItemRangeRemoved(0, homeViewModel.futureMatchStateList.size)
        homeViewModel.futureMatchStateList.clear()
        // Emptiness is judged by entries, not groups, so a state-0 entry with no dated leagues
        // gives an empty list with no viewType 2 row.
        if (matchFuture.isEmpty()) {
            homeViewModel.futureMatchStateList.add(MatchList(state = 0, viewType = 2))
        } else {
            matchFuture.forEach { resultData ->
                resultData.dateInfos.forEach { date ->
                    date.leagueInfos.forEach { league ->
                        homeViewModel.futureMatchStateList.add(
                            MatchList(
                                state = 0,
                                matchDate = date.matchDate,
                                leagueInfo = league.copy(),
                                matchInfo = league.matchInfo,
                                viewType = 4,
                                matchWeek = date.matchWeek
                            )
                        )
                    }
                }
            }
        }
        futureMatchListAdapter.notifyDataSetChanged()
        futureMatchListAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    /**
     * Builds rows the same way as the future tab for entries with state -1, with the same single
     * viewType 2 row when there are none.
     */
    fun fillPastMatchTab(json: String) {
        val type = object : TypeToken<ArrayList<State>>() {}.type
        val listPast = Gson().fromJson<ArrayList<State>>(json, type)!!
        val matchPast = listPast.filter { it.state == -1 }
        pastMatchListAdapter.notifyItemRangeRemoved(0, homeViewModel.pastMatchStateList.size)
        homeViewModel.pastMatchStateList.clear()
        if (matchPast.isEmpty()) {
            homeViewModel.pastMatchStateList.add(MatchList(state = -1, viewType = 2))
        } else {
            matchPast.forEach { resultData ->
                resultData.dateInfos.forEach { date ->
                    date.leagueInfos.forEach { league ->
                        homeViewModel.pastMatchStateList.add(
                            MatchList(
                                state = -1,
                                matchDate = date.matchDate,
                                leagueInfo = league.copy(),
                                matchInfo = league.matchInfo,
                                viewType = 4,
                                matchWeek = date.matchWeek
                            )
                        )
                    }
                }
            }
        }
        pastMatchListAdapter.notifyDataSetChanged()
        pastMatchListAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    private fun setupBanner() {
        // The adapter is given the view model's list itself, so fillBanner and
        // refreshOngoingMatchList change what it shows through that list.
        homeBannerMatchListAdapter = HomeBannerMatchListAdapter(homeViewModel.bannerList, this)

        binding.vpHomeBanner.apply {
            adapter = homeBannerMatchListAdapter
            registerOnPageChangeCallback(bannerScroll)
        }

        binding.vpHomeBannerIndicator.attachTo(binding.vpHomeBanner)
    }

    private fun setupMatchTab() {
        ongoingMatchListAdapter = OngoingMatchListAdapter(homeViewModel.matchStateList, this)
        futureMatchListAdapter = FutureMatchListAdapter(homeViewModel.futureMatchStateList, this)
        pastMatchListAdapter = PastMatchListAdapter(homeViewModel.pastMatchStateList, this)

        // The order of the layouts sets the tab order, 0 ongoing, 1 future and 2 past, which
        // matches the state strings and titles below.
        val listLayout = listOf(
            R.layout.layout_home_ongoing_match_tab,
            R.layout.layout_home_future_match_tab,
            R.layout.layout_home_past_match_tab
        )
        val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            // Maps the tab position to the state string that addMatchAttention uses; for example,
            // position 1 gives "0".
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.vpMatchType.currentItem = tab.position
                when (tab.position) {
                    0 -> currentMatchTab = "1"
                    1 -> currentMatchTab = "0"
                    2 -> currentMatchTab = "-1"
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        }

        homeMatchTabAdapter = HomeMatchTabAdapter(
            requireContext(),
            listLayout,
            ongoingMatchListAdapter,
            futureMatchListAdapter,
            pastMatchListAdapter
        )

        binding.vpMatchType.adapter = homeMatchTabAdapter

        // Titles the three pages by position, in the same order as listLayout.
        TabLayoutMediator(binding.tlMatchType, binding.vpMatchType) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.s_match_on_going)
                1 -> tab.text = getString(R.string.s_match_future)
                2 -> tab.text = getString(R.string.s_match_finish)
            }
        }.attach()

        // Added after attach(), which installs the mediator's own selection listener, so both
        // listeners run on a tab change.
        binding.tlMatchType.addOnTabSelectedListener(onTabSelectedListener)
        binding.tlMatchType.tabRippleColor = null
    }

    /**
     * Flips isAttention of match positionMatch within row positionLeague of the list named by the
     * tab string, then redraws that row. Because it toggles rather than sets, each failure
     * reverses exactly one earlier optimistic flip. An unknown tab string changes nothing, and
     * positions outside a list throw IndexOutOfBoundsException.
     */
    fun addMatchAttention(currentMatchTab: String, positionLeague: Int, positionMatch: Int) {
        when (currentMatchTab) {
            "-1" -> {
                homeViewModel.pastMatchStateList.get(positionLeague).matchInfo.get(positionMatch).isAttention =
                    !homeViewModel.pastMatchStateList.get(positionLeague).matchInfo.get(positionMatch).isAttention
                pastMatchListAdapter.notifyItemChanged(positionLeague)
            }
            "1" -> {
                homeViewModel.matchStateList.get(positionLeague).matchInfo.get(positionMatch).isAttention =
                    !homeViewModel.matchStateList.get(positionLeague).matchInfo.get(positionMatch).isAttention
                ongoingMatchListAdapter.notifyItemChanged(positionLeague)
            }
            "0" -> {
                homeViewModel.futureMatchStateList.get(positionLeague).matchInfo.get(positionMatch).isAttention =
                    !homeViewModel.futureMatchStateList.get(positionLeague).matchInfo.get(positionMatch).isAttention
                futureMatchListAdapter.notifyItemChanged(positionLeague)
            }
        }
    }

    private fun isEmptyResultOngoing(resultOnGoing: List<State>): Boolean {
        return resultOnGoing.all { it.dateInfos.isEmpty() && it.favouriteInfos.isEmpty() }
    }

    /**
     * Cancels any earlier loop, then polls every 20 seconds, starting 20 seconds after the call; a
     * resume at 0 s polls at 20, 40 and 60 s, skipping any tick where a full load is in progress.
     * The scope is not bound to the lifecycle, so onPause and onHiddenChanged cancel it through
     * stopJobIntervalTick.
     */
    private fun startJobIntervalTick() {
        jobIntervalTick?.cancel()
        jobIntervalTick = CoroutineScope(Dispatchers.Main).launch {
            delay(20000)
            while (isActive) {
                if (!isLoadingApi) {
                    Log.e("HomeFragment", "startJobIntervalTick")
                    getOngoingMatchChanged()
                }
                delay(20000)
            }
        }
    }

    /**
     * Stops polling; the banner timer is stopped separately by the callers.
     */
    private fun stopJobIntervalTick() {
        Log.e("HomeFragment", "stopJobIntervalTick")
        jobIntervalTick?.cancel()
    }
}
