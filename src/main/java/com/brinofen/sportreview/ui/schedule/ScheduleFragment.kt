/*
 * Shows matches grouped by league for a chosen day and lets the user switch between five strip
 * days, a calendar date or a live-only view, and filter by league. Each choice sends a map with a
 * "date" key and an optional "leagueIds" key to ScheduleViewModel. The success flow delivers JSON
 * that setUpData or setUpLiveData parses into dataList, which the league adapter renders. While
 * the fragment is resumed and shown, a 20-second polling job asks RefreshMatchViewModel for
 * changed matches, and refreshOngoingMatchList patches them in place. Bookmark taps store the
 * row's positions first, so the later result flips the right flag.
 */
package com.brinofen.sportreview.ui.schedule

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.MainActivity
import com.brinofen.sportreview.R
import com.brinofen.sportreview.adapter.MatchAllLeagueListingAdapter
import com.brinofen.sportreview.adapter.MatchLeagueDetailListingAdapter
import com.brinofen.sportreview.core.presentation.viewmodel.RefreshMatchViewModel
import com.brinofen.sportreview.databinding.FragmentScheduleBinding
import com.brinofen.sportreview.listener.DrawerCallback
import com.brinofen.sportreview.response.MatchAllLeagueListing
import com.brinofen.sportreview.sealed.ResultState
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity
import com.brinofen.sportreview.ui.search.SearchActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.ProgressDialog
import com.brinofen.sportreview.viewmodel.MainModel
import com.brinofen.sportreview.viewmodel.ScheduleViewModel
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Listens for clicks on both the league adapter and each nested match adapter, so league taps,
 * match taps and the bookmark, live and AI buttons are all handled here.
 */
class ScheduleFragment : Fragment(),
    MatchAllLeagueListingAdapter.OnItemClickListener,
    MatchLeagueDetailListingAdapter.OnMatchLeagueDetailListingListener {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Assigned in onCreateView. binding reads it, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentScheduleBinding
    private val binding get() = _binding
    private lateinit var scheduleViewModel: ScheduleViewModel
    /**
     * Scoped to the host activity rather than this fragment, so its loading flag and changed-match
     * lists outlive this fragment's view.
     */
    private val refreshMatchViewModel: RefreshMatchViewModel by activityViewModels()
    private lateinit var mainModel: MainModel
    private lateinit var matchAllLeagueListingAdapter: MatchAllLeagueListingAdapter
    private lateinit var drawerCallback: DrawerCallback
    private var progressDialog: Dialog? = null
    /**
     * Holds the day and date labels of the five strip entries in pairs: index 2k is the day name
     * and 2k+1 the date of entry k. resetDateTextColor relies on this order.
     */
    private lateinit var txtList: ArrayList<TextView>

    /**
     * Enables pull-to-refresh only while the first row is fully visible, so a drag in the middle
     * of the list scrolls instead of refreshing. When no row is fully visible the position is -1
     * and refresh stays off.
     */
    private val topScroll = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            binding.refreshLayout.isEnabled = (firstVisible == 0)
        }
    }

    private val matchLeagueFilterList = ArrayList<MatchAllLeagueListing.Result>()
    /**
     * Fixed when the fragment is constructed. The strip labels, the day offsets sent in requests
     * and every "today" check use this value and todayDate for the fragment's lifetime.
     */
    private val currentDate: LocalDate = LocalDate.now()
    /**
     * formatterYMD builds the value of the "date" request key, while formatter builds only the
     * month-day label shown under each strip day.
     */
    private val formatterYMD = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val formatter = DateTimeFormatter.ofPattern("MM-dd")
    /**
     * Holds the league results currently displayed. The adapter holds this same list, so every
     * change to it is followed by a matching notify call, and bookmark positions index into it.
     */
    val dataList = ArrayList<MatchAllLeagueListing.Result>()

    /**
     * Records the last control used: 1 to 5 are the strip entries, 6 the calendar and 7 the live
     * button. It starts at 2 because the first load is today's, and a strip tap only reloads when
     * its number differs from this.
     */
    private var selectedMenu = 2
    /**
     * leagueIds feeds initAPI, which runs for the first load and for pull-to-refresh.
     * currentDateLeagueIds is reapplied only when returning to today. filterMatchList sets both,
     * and an empty string means the key is left out.
     */
    private var leagueIds: String = ""
    private var currentDateLeagueIds: String = ""
    /**
     * When true, the success handler keeps only matches in states 1 to 5. It is cleared whenever
     * resetDateTextColor runs with isLive false.
     */
    private var isLiveCheck = false
    private var todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    private var selectedDate = ""

    /**
     * Stays true from the start of a request until a success, error or error-flow event. The
     * polling job skips its tick while it is set, so polling does not overlap a full reload.
     */
    var isLoadingApi = false
    /**
     * Set by pull-to-refresh to keep the progress dialog hidden while the refresh spinner shows.
     */
    var isPullDown = false
    /**
     * position and positionLeague locate the match whose bookmark was tapped, and the adapter is
     * the nested one that row lives in. The bookmark success handler uses all three.
     */
    var position = 0
    var positionLeague = 0
    var matchLeagueDetailListingAdapter: MatchLeagueDetailListingAdapter? = null

    /**
     * Keeps the polling coroutine so that a new start can cancel the old one and stop can end it.
     */
    private var jobIntervalTick: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the keys that newInstance writes.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScheduleBinding.inflate(inflater, container, false)
        binding.toolbar.txtToolBarTitle.text = resources.getString(R.string.title_schedule)
        // Created once per view, then shown and dismissed by the loading and state collectors.
        progressDialog = ProgressDialog.progressDialog(requireContext())
        binding.toolbar.imgBack.visibility = View.GONE
        binding.toolbar.divider.visibility = View.GONE
        binding.toolbar.btnSearch.visibility = View.VISIBLE
        binding.toolbar.btnSearch.setOnClickListener {
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        }
        binding.imgFilter.setOnClickListener {
            // Hands the drawer the yyyy-MM-dd date currently being requested.
            drawerCallback.openDrawer(selectedDate)
        }
        txtList = arrayListOf(
            binding.txtFirstDay,
            binding.txtFirstDate,
            binding.txtSecondDay,
            binding.txtSecondDate,
            binding.txtThirdDay,
            binding.txtThirdDate,
            binding.txtFourthDay,
            binding.txtFourthDate,
            binding.txtFifthDay,
            binding.txtFifthDate
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ScheduleViewModel is scoped to this fragment and MainModel to the activity, so
        // MainModel's state is shared with anything else that obtains it from the same activity.
        scheduleViewModel = ViewModelProvider(this@ScheduleFragment)[ScheduleViewModel::class.java]
        mainModel = ViewModelProvider(requireActivity())[MainModel::class.java]
        // The first load is for today, matching selectedMenu's starting value of 2.
        selectedDate = todayDate
        // DayOfWeek.plus wraps around the week: on a Saturday, plus(2) gives Monday and plus(3)
        // gives Tuesday.
        val dayAfterTomorrow = (currentDate.dayOfWeek).plus(2)
        val twoDaysAfter = (currentDate.dayOfWeek).plus(3)

        matchAllLeagueListingAdapter = MatchAllLeagueListingAdapter(dataList, this, this@ScheduleFragment)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = matchAllLeagueListingAdapter
        binding.recyclerView.addOnScrollListener(topScroll)

        // The first three entries use fixed labels, and only the last two show weekday names in
        // the device locale.
        binding.txtFirstDay.text = getString(R.string.s_match_filter_yesterday)
        binding.txtSecondDay.text = getString(R.string.s_match_filter_today)
        binding.txtThirdDay.text = getString(R.string.s_match_filter_tomorrow)
        binding.txtFourthDay.text = dayAfterTomorrow.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        binding.txtFifthDay.text = twoDaysAfter.getDisplayName(TextStyle.SHORT, Locale.getDefault())

        binding.txtFirstDate.text = currentDate.minusDays(1).format(formatter)
        binding.txtSecondDate.text = currentDate.format(formatter)
        binding.txtThirdDate.text = currentDate.plusDays(1).format(formatter)
        binding.txtFourthDate.text = currentDate.plusDays(2).format(formatter)
        binding.txtFifthDate.text = currentDate.plusDays(3).format(formatter)

        // Tapping the entry that is already selected skips the request, but the league filter and
        // the drawer date are cleared either way.
        binding.containerFirst.setOnClickListener {
            if (selectedMenu != 1) {
                selectedDate = currentDate.minusDays(1).format(formatterYMD)
                // Sends no leagueIds key here, so a day other than today is always requested
                // unfiltered.
                val data = hashMapOf("date" to selectedDate)
                scheduleViewModel.getAllMatch(data)
                // Index 0 highlights yesterday's pair. Passing isLive false also clears
                // isLiveCheck, so the success handler parses this load as a normal list.
                resetDateTextColor(0, false)
            }

            currentDateLeagueIds = ""
            drawerCallback.clearDate()
            selectedMenu = 1

        }

        // Unlike the other entries, returning to today keeps currentDateLeagueIds and the drawer
        // state, so a league filter chosen for today is reapplied.
        binding.containerSecond.setOnClickListener {
            if(selectedMenu != 2) {
                selectedDate = todayDate
                val data = hashMapOf("date" to selectedDate)
                if(currentDateLeagueIds != "") {
                    data += hashMapOf("leagueIds" to currentDateLeagueIds)
                }
                scheduleViewModel.getAllMatch(data)
                resetDateTextColor(2, false)
            }

            selectedMenu = 2

        }

        binding.containerThird.setOnClickListener {
            if (selectedMenu != 3) {
                selectedDate = currentDate.plusDays(1).format(formatterYMD)
                val data = hashMapOf("date" to selectedDate)
                scheduleViewModel.getAllMatch(data)
                resetDateTextColor(4, false)
            }

            currentDateLeagueIds = ""
            drawerCallback.clearDate()
            selectedMenu = 3

        }

        binding.containerFourth.setOnClickListener {
            if (selectedMenu != 4) {
                selectedDate = currentDate.plusDays(2).format(formatterYMD)
                val data = hashMapOf("date" to selectedDate)
                scheduleViewModel.getAllMatch(data)
                resetDateTextColor(6, false)
            }

            currentDateLeagueIds = ""
            drawerCallback.clearDate()
            selectedMenu = 4

        }

        binding.containerFifth.setOnClickListener {
            if (selectedMenu != 5) {
                selectedDate = currentDate.plusDays(3).format(formatterYMD)
                val data = hashMapOf("date" to selectedDate)
                scheduleViewModel.getAllMatch(data)
                resetDateTextColor(8, false)
            }

            currentDateLeagueIds = ""
            drawerCallback.clearDate()
            selectedMenu = 5

        }

        // Each tap toggles live mode and always switches to today. The league filter survives only
        // when the previous control was today's entry (2) or the live button itself (7); otherwise
        // it is dropped.
        binding.imgLive.setOnClickListener {
            matchAllLeagueListingAdapter.notifyItemRangeRemoved(0, matchLeagueFilterList.size)
            matchLeagueFilterList.clear()
            isLiveCheck = !isLiveCheck
            selectedDate = todayDate

            val data = hashMapOf("date" to selectedDate)
            if (selectedMenu == 2 || selectedMenu == 7) {
                if (currentDateLeagueIds != "") {
                    data += hashMapOf("leagueIds" to currentDateLeagueIds)
                }
            } else {
                currentDateLeagueIds = ""
            }

            // Live mode uses the separate today endpoint, and turning it off reloads today's full
            // list.
            if(isLiveCheck){
                scheduleViewModel.getAllMatchByToday(data)
            }else{
                scheduleViewModel.getAllMatch(data)
            }
            // Position 11 lies past the ten labels. With live on, no strip entry is highlighted
            // and the live icon turns on; with live off, today's pair is highlighted instead.
            resetDateTextColor(11, isLive = isLiveCheck)
            selectedMenu = 7
        }

        binding.imgCalendar.setOnClickListener {
            showDatePickerDialog()
        }

        // Reloads through initAPI with leagueIds and the current date and mode.
        binding.refreshLayout.setOnRefreshListener {
            isPullDown = true
            initAPI()
        }

        // Attaches the collectors before the first request so that its loading and result states
        // are collected.
        initViewModel()
        initAPI()
    }

    companion object {
        /**
         * Stores arguments that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ScheduleFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * Registered as a field initializer so it exists before the fragment is created, as
     * registerForActivityResult requires. A RESULT_OK carrying any extras switches the main screen
     * to the navData tab; any other outcome does nothing.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data?.extras != null) {
                (activity as? MainActivity)?.navigateTab(R.id.navData)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DrawerCallback, otherwise this cast throws
        // ClassCastException as soon as the fragment is attached.
        drawerCallback = context as DrawerCallback
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden with hide() still gets onResume, so polling starts only when the
        // fragment is actually shown. onHiddenChanged handles later shows and hides.
        if (isVisible) {
            startJobIntervalTick()
        }
    }

    override fun onPause() {
        super.onPause()
        // Polling runs in its own scope, not the fragment's, so it has to be stopped here
        // explicitly.
        stopJobIntervalTick()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden){
            stopJobIntervalTick()
        }
        else{
            startJobIntervalTick()
        }
    }

    override fun onBookmarkClick(
        positionState: Int,
        positionDate: Int,
        positionLeague: Int,
        match: MatchAllLeagueListing.MatchInfo,
        position: Int,
        matchLeagueDetailListingAdapter: MatchLeagueDetailListingAdapter
    ) {
        // Stored even when logged out, so the bookmark success handler notifies the adapter of the
        // most recently tapped row.
        this.matchLeagueDetailListingAdapter = matchLeagueDetailListingAdapter
        // Saves the positions before the request. The success handler reads them later, so they
        // must still point at the same match in dataList.
        if (Constant.isLoggedIn) {
            this.positionLeague = positionLeague
            this.position = position
            val data = hashMapOf("matchId" to match.matchId.toString())
            // isAttention is the current bookmark flag: false adds a bookmark and true removes it.
            // Either way only the match id is sent.
            if (!match.isAttention) {
                scheduleViewModel.bookmark(data)
            } else {
                scheduleViewModel.deleteFavourite(data)
            }
        } else {
            startActivity(
                Intent(
                    context,
                    LoginActivity::class.java
                )
            )
            Constant.isLoggedIn = false
        }
    }

    /**
     * Opens match details with the id as text and the team names joined by a comma. For example,
     * home "Lions" and away "Bears" give "Lions,Bears".
     */
    override fun onLiveClick(match: MatchAllLeagueListing.MatchInfo, position: Int) {
        val intent = Intent(requireActivity(), MatchDetailsActivity::class.java)
        intent.putExtra("match_id", match.matchId.toString())
        intent.putExtra("teamNames", match.homeName + "," + match.awayName)
        startActivity(intent)
    }

    override fun onAiClick(match: MatchAllLeagueListing.MatchInfo, position: Int) {
        val i = Intent(requireActivity(), MatchDetailsActivity::class.java)
        i.putExtra("match_id", match.matchId.toString())
        i.putExtra("teamNames", match.homeName + "," + match.awayName)

        // States 1 to 5 are matches in progress
        if (match.state == 1 || match.state == 2 || match.state == 3 || match.state == 4 || match.state == 5) {
            // Any state outside 1 to 5, including 0 or values above 5, opens the details screen on
            // tab 1 instead.
            i.putExtra("selectedTab", 2)
        } else {
            i.putExtra("selectedTab", 1)
        }

        startActivity(i)
    }

    /**
     * Sends the same extras as onLiveClick, with no tab choice.
     */
    override fun onItemClick(match: MatchAllLeagueListing.MatchInfo) {
        val intent = Intent(requireActivity(), MatchDetailsActivity::class.java)
        intent.putExtra("match_id", match.matchId.toString())
        intent.putExtra("teamNames", match.homeName + "," + match.awayName)
        startActivity(intent)
    }

    /**
     * Sends the whole league result to ScheduleDetailActivity, and resultLauncher handles its
     * reply.
     */
    override fun onItemClick(match: MatchAllLeagueListing.Result) {
        val i = Intent(requireActivity(), ScheduleDetailActivity::class.java)
        i.putExtra("item", match)
        resultLauncher.launch(i)
    }

    /**
     * Starts one collector per ViewModel flow. Most use the view lifecycle and stop when the view
     * is destroyed, while the error and errorNetwork collectors use the fragment's own lifecycle.
     */
    private fun initViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                scheduleViewModel.loading.collectLatest { loading ->
                    if (loading) {
                        // During pull-to-refresh the swipe spinner already shows progress, so the
                        // dialog is skipped.
                        if (!binding.refreshLayout.isRefreshing) {
                            progressDialog?.show()
                        }
                    } else {
                        progressDialog?.dismiss()
                        binding.refreshLayout.isRefreshing = false
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Any event on this flow clears the loading flags and both changed-match lists,
                // then resets the view model state, whatever the event's value.
                scheduleViewModel.error.collectLatest {
                    isLoadingApi = false
                    refreshMatchViewModel.isLoading(false)
                    refreshMatchViewModel.setMatchChangedList(null)
                    refreshMatchViewModel.setMatchScoreChangedList(null)
                    scheduleViewModel.resetState()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Ignores null and empty messages. Otherwise the state is reset, the message is
                // passed to MainModel and shown as a long toast.
                scheduleViewModel.errorNetwork.collectLatest {
                    if (!it.isNullOrEmpty()) {
                        scheduleViewModel.resetState()
                        binding.refreshLayout.isRefreshing = false
                        mainModel.updateErrorNetwork(it)
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                scheduleViewModel.getAllMatchStateObserver.collectLatest { state ->
                    when (state) {
                        is ResultState.Success -> {
                            // The payload is a JSON string, not a parsed list, and the cast throws
                            // for any other type.
                            val data: String = state.data as String
                            isLoadingApi = false
                            binding.refreshLayout.isRefreshing = false
                            refreshMatchViewModel.isLoading(false)

                            // isLiveCheck is read when the result arrives, so a control that
                            // changed it after the request decides how this response is parsed.
                            if (!isLiveCheck) {
                                setUpData(data)
                            } else {
                                setUpLiveData(data)
                            }
                            // Polling is started again after every successful load, while the
                            // tab is resumed and shown (onResume and onHiddenChanged start it
                            // otherwise).
                            if (isResumed && !isHidden) startJobIntervalTick()
                        }

                        is ResultState.Loading -> {
                            // Marks a load in flight so the polling job pauses. The dialog is
                            // skipped during pull-to-refresh and in live mode (menu 7).
                            isLoadingApi = true
                            binding.txtNoInternet.visibility = View.GONE
                            if (!isPullDown) {
                                if (selectedMenu != 7) {
                                    progressDialog?.show()
                                }
                            }
                        }

                        is ResultState.Error -> {
                            isLoadingApi = false
                            binding.refreshLayout.isRefreshing = false
                            refreshMatchViewModel.isLoading(false)
                            refreshMatchViewModel.setMatchChangedList(null)
                            progressDialog?.dismiss()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                scheduleViewModel.bookmarkStateObserver.collectLatest { state ->
                    when (state) {
                        is ResultState.Success -> {
                            // Flips the flag the tap saw, so a bookmarked match becomes
                            // unbookmarked and the other way round. Only that one row of the
                            // nested adapter is then redrawn.
                            if (dataList[positionLeague].matchInfo[position].isAttention) {
                                dataList[positionLeague].matchInfo[position].isAttention =
                                    false
                                if (matchLeagueDetailListingAdapter != null) {
                                    matchLeagueDetailListingAdapter?.notifyItemRangeChanged(
                                        position,
                                        1
                                    )
                                }
                            } else {
                                dataList[positionLeague].matchInfo[position].isAttention = true
                                if (matchLeagueDetailListingAdapter != null) {
                                    matchLeagueDetailListingAdapter?.notifyItemRangeChanged(
                                        position,
                                        1
                                    )
                                }
                            }
                            scheduleViewModel.resetState()
                        }

                        is ResultState.Loading -> {
                            progressDialog?.show()
                        }

                        is ResultState.Error -> {
                            progressDialog?.dismiss()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Uses plain collect without repeatOnLifecycle, so this runs until the view is
            // destroyed, even while the fragment is hidden or paused; null and empty lists are
            // ignored.
            refreshMatchViewModel.matchChangedListFlow.collect { state ->
                if (!state.isNullOrEmpty()) {
                    refreshOngoingMatchList(state)
                }
            }
        }

    }

    /**
     * Uses leagueIds rather than currentDateLeagueIds, together with the current date and live
     * mode.
     */
    private fun initAPI() {
        val data = hashMapOf("date" to selectedDate)
        if (leagueIds != "") {
            data += hashMapOf("leagueIds" to leagueIds)
        }
        // Set before the call so the polling job pauses at once, before the Loading state is
        // collected.
        isLoadingApi = true
        if(isLiveCheck){
            scheduleViewModel.getAllMatchByToday(data)
        }else{
            scheduleViewModel.getAllMatch(data)
        }
    }

    /**
     * Applies changed scores, elapsed time and state to the matches already in dataList, without a
     * reload.
     */
    fun refreshOngoingMatchList(matchChangedInfoList: ArrayList<MatchAllLeagueListing.MatchChangedInfo>) {
        if (matchChangedInfoList.isNotEmpty() && dataList.isNotEmpty()) {
            var hasChange = 0
            // Flattens the leagues so each match can be found by id in one map; for example, two
            // leagues with 3 and 4 matches give 7 entries.
            val flatMatch = ArrayList<MatchAllLeagueListing.MatchInfo>()

            dataList.forEach { result -> flatMatch.addAll(result.matchInfo) }

            // associateBy keeps the last match for a repeated id, so if the same id appears in two
            // leagues only the later copy is updated.
            val matchIdMap = flatMatch.associateBy { it.matchId }

            // Skips ids that are not in the current list. Found entries are the same objects
            // dataList holds, so editing them edits the list.
            matchChangedInfoList.forEach { changed ->
                matchIdMap[changed.matchId]?.apply {
                    awayScore = changed.awayScore
                    homeScore = changed.homeScore
                    passTime = changed.passTime
                    state = changed.state
                    hasChange++
                }
            }

            // hasChange counts the ids that were found; for example, 2 changes of which 1 is
            // listed give 1 and trigger a redraw.
            if (hasChange > 0) {
                val itemAnimator = binding.recyclerView.itemAnimator as SimpleItemAnimator
                // Turns change animations off so the updated rows are redrawn without a cross-fade
                // on every poll.
                itemAnimator.supportsChangeAnimations = false
                // Redraws all league rows, since the changed matches may sit in any of them.
                matchAllLeagueListingAdapter.notifyItemRangeChanged(0, dataList.size)
            }
        }
    }

    /**
     * Replaces the whole list. Removal is notified for the old size before clearing, and insertion
     * for the new size after filling, so the adapter's count matches at each step.
     */
    fun setUpData(json: String) {
        val type = object : TypeToken<ArrayList<MatchAllLeagueListing.Result>>() {}.type
        val list = Gson().fromJson<ArrayList<MatchAllLeagueListing.Result>>(json, type)
        matchAllLeagueListingAdapter.notifyItemRangeRemoved(0, dataList.size)
        dataList.clear()
        dataList.addAll(list)
        matchAllLeagueListingAdapter.notifyItemRangeInserted(0, dataList.size)
    }

    /**
     * Builds a live-only list in which each league keeps only matches in states 1 to 5 and is
     * dropped if none remain. For example, a league with states 1, 8 and 3 keeps two matches, and
     * one with 0 and 9 is left out.
     */
    fun setUpLiveData(json: String) {
        val type = object : TypeToken<ArrayList<MatchAllLeagueListing.Result>>() {}.type
        val list = Gson().fromJson<ArrayList<MatchAllLeagueListing.Result>>(json, type)

        // Clear previous data
        matchAllLeagueListingAdapter.notifyItemRangeRemoved(0, dataList.size)
        dataList.clear()

        for (result in list) {
            val filteredMatches = ArrayList<MatchAllLeagueListing.MatchInfo>()
            for (match in result.matchInfo) {
                if (match.state == 1 || match.state == 2 || match.state == 3 || match.state == 4 || match.state == 5) {
                    filteredMatches.add(match)
                }
            }
            if (filteredMatches.isNotEmpty()) {
                // Builds a new Result instead of changing the parsed one. Only the listed fields
                // are copied, and the rest take the constructor defaults.
                val resultCopyList = MatchAllLeagueListing.Result(
                    countryImg = result.countryImg,
                    currentRound = result.currentRound,
                    leagueId = result.leagueId,
                    leagueImg = result.leagueImg,
                    leagueName = result.leagueName,
                    matchInfo = filteredMatches,
                    seasonList = result.seasonList,
                )
                dataList.add(resultCopyList)
            }
        }

        // When no live match exists anywhere, adds one placeholder result with status 2, so the
        // adapter gets a single row instead of an empty list.
        if (dataList.isEmpty()) {
            val dummyEmpty = MatchAllLeagueListing.Result(
                status = 2
            )
            dataList.add(dummyEmpty)
        }
        matchAllLeagueListingAdapter.notifyItemRangeInserted(0, dataList.size)
    }

    private fun showDatePickerDialog() {
        // Opens the picker on today, not on the date currently shown. Its months are zero-based,
        // hence month + 1 below, where the local selectedDate shadows the field.
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                val selectedDate = LocalDate.of(year, month + 1, dayOfMonth)
                // Picking today keeps any league filter, while any other date clears both filters
                // and the drawer's date.
                if(selectedDate == currentDate){
                    updateSelectedDate(selectedDate, true)
                }else{
                    leagueIds = ""
                    currentDateLeagueIds = ""
                    drawerCallback.clearDate()
                    updateSelectedDate(selectedDate, false)
                }
            }, currentDate.year, currentDate.monthValue - 1, currentDate.dayOfMonth
        )
        // Sets the selectable range from 30 days before now to 30 days after: first -30, then +60
        // from there.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -30)
        datePickerDialog.datePicker.minDate = calendar.timeInMillis
        calendar.add(Calendar.DAY_OF_MONTH, 60)
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis

        datePickerDialog.setCanceledOnTouchOutside(false)
        datePickerDialog.show()
    }

    /**
     * Setting 6 moves away from the strip's menu numbers, so a following strip tap always reloads,
     * even for the same day.
     */
    private fun updateSelectedDate(selectedDate: LocalDate, isToday: Boolean) {
        selectedMenu = 6
        this.selectedDate = selectedDate.format(formatterYMD)
        val data = hashMapOf("date" to this.selectedDate)
        // Only a pick of today reapplies currentDateLeagueIds, so other dates go unfiltered.
        if(isToday) {
            if (currentDateLeagueIds != "") {
                data += hashMapOf("leagueIds" to currentDateLeagueIds)
            }
        }

        scheduleViewModel.getAllMatch(data)

        // A pick matching one of the five strip days highlights that entry with the calendar icon
        // off. Any other date highlights none and turns the calendar icon on, and both paths turn
        // live mode off.
        when (this.selectedDate) {
            currentDate.minusDays(1).format(formatterYMD) -> resetDateTextColor(0, false)
            todayDate -> resetDateTextColor(2, false)
            currentDate.plusDays(1).format(formatterYMD) -> resetDateTextColor(4, false)
            currentDate.plusDays(2).format(formatterYMD) -> resetDateTextColor(6, false)
            currentDate.plusDays(3).format(formatterYMD) -> resetDateTextColor(8, false)
            else -> resetDateTextColor(11, true)
        }
    }

    /**
     * Highlights the label pair that starts at position and sets the calendar and live icons.
     * Position 11 is past the list, so it highlights no pair unless both flags are false, in which
     * case today's pair (2 and 3) is highlighted.
     */
    private fun resetDateTextColor(position: Int, fromCalendar: Boolean = false, isLive: Boolean = false) {
        if (position == 11 && !isLive && !fromCalendar) {
            // Only highlight the today entries when position is 11
            txtList.forEachIndexed { index, textView ->
                if (index == 2 || index == 3) {
                    textView.setTextColor(resources.getColor(R.color.colorGreenMain, requireContext().theme))
                } else {
                    textView.setTextColor(resources.getColor(R.color.white_60, requireContext().theme))
                }
            }
        } else {
            // Highlight the day and date entries at the given position
            for (i in txtList.indices) {
                val textView = txtList[i]
                if (i == position || i == position + 1) {
                    textView.setTextColor(resources.getColor(R.color.colorGreenMain, requireContext().theme))
                } else {
                    textView.setTextColor(resources.getColor(R.color.white_60, requireContext().theme))
                }
            }
        }

        // fromCalendar only chooses the calendar icon.
        if (fromCalendar) {
            binding.imgCalendar.setImageResource(R.drawable.svg_calendar_filter_on)
        } else {
            binding.imgCalendar.setImageResource(R.drawable.svg_calendar)
        }

        if (isLive) {
            binding.imgLive.setImageResource(R.drawable.svg_live_filter_on)
        } else {
            binding.imgLive.setImageResource(R.drawable.svg_live_filter_normal)
            // Calling with isLive false also leaves live mode, so every strip or calendar choice
            // returns to the normal list.
            isLiveCheck = false
        }

    }

    /**
     * Sets both filters, so the choice is reapplied on refresh and when returning to today. The
     * leagueIds key is always sent here, even when the string is empty.
     */
    fun filterMatchList(leagueIds: String) {
        this.leagueIds = leagueIds
        this.currentDateLeagueIds = leagueIds

        val data = hashMapOf("date" to selectedDate, "leagueIds" to leagueIds)

        // Keeps live mode if it is on, using the today endpoint with the current date.
        if(isLiveCheck){
            scheduleViewModel.getAllMatchByToday(data)
        }else{
            scheduleViewModel.getAllMatch(data)
        }

    }

    /**
     * Cancelling first keeps at most one polling job. Each call restarts the 20-second wait, so a
     * successful load delays the next poll.
     */
    private fun startJobIntervalTick() {
        jobIntervalTick?.cancel()
        // Runs on the main thread in a scope of its own, so only stopJobIntervalTick or a later
        // start cancels it.
        jobIntervalTick = CoroutineScope(Dispatchers.Main).launch {
            val initialDelay = 20000L
            delay(initialDelay)

            val intervalDelay = 20000L
            while (isActive) {
                // A tick that falls during a full load is skipped, not queued, and the next try
                // comes 20 seconds later.
                if (!isLoadingApi) {
                    Log.e("ScheduleFragment", "startJobIntervalTick")
                    refreshMatchViewModel.getMatchChangedList_2()
                }

                delay(intervalDelay)
            }
        }
    }

    /**
     * Called from onPause and when the fragment is hidden. The job reference is kept, and
     * cancelling a job that is already cancelled has no effect.
     */
    private fun stopJobIntervalTick() {
        Log.e("ScheduleFragment", "stopJobIntervalTick")
        jobIntervalTick?.cancel()
    }
}
