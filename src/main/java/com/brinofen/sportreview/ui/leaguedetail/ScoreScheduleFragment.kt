/*
 * Shows one league's match schedule grouped by match date and lets the user narrow it with three
 * dropdown tabs for home team, away team and round. Arguments give leagueId, season and type,
 * which initAPI sends to ScoreScheduleViewModel; the getSchedule collector fills the full list
 * matchGroupInfo and the displayed list matchGroupInfoFilter, which the list adapter reads
 * directly, so each change to it is followed by a notify call. One shared dropdown RecyclerView
 * shows strList, refilled by whichever tab was tapped, and dropDownPosition tells
 * onSpinnerRoundNumClick which filter to update. Bookmark taps record the match's group and row
 * indexes, and the bookmark and deleteFavourite collectors use them to flip isAttention. The view
 * model must exist before initViewModel and initAPI run, which onViewCreated ensures.
 */
package com.brinofen.sportreview.ui.leaguedetail

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.brinofen.sportreview.R
import com.brinofen.sportreview.adapter.DataMatchAllLeagueDetailListingAdapter
import com.brinofen.sportreview.adapter.DataMatchAllLeagueListingAdapter
import com.brinofen.sportreview.adapter.SpinnerHomeListingAdapter
import com.brinofen.sportreview.databinding.FragmentScoreScheduleBinding
import com.brinofen.sportreview.response.ScoreSchedule
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.ProgressDialog
import com.brinofen.sportreview.viewmodel.ScoreScheduleViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class ScoreScheduleFragment : Fragment(),
    SpinnerHomeListingAdapter.OnSpinnerRoundNumListener,
    DataMatchAllLeagueDetailListingAdapter.OnDataMatchAllLeagueDetailListingListener {

    /**
     * Set by pull-to-refresh so getSchedule loading events skip the progress dialog; cleared when
     * the loading-false event for that load arrives.
     */
    var refresh = false
    /**
     * 0 until a tab is tapped, then 1 home, 2 away, 3 round; it picks the branch in
     * onSpinnerRoundNumClick, and with 0 a pick changes nothing.
     */
    private var dropDownPosition = 0
    /**
     * Group index in matchGroupInfoFilter and the adapter-supplied position from the last bookmark
     * tap; the bookmark and deleteFavourite success handlers index matchInfos with them.
     */
    var bookmarkPosition = 0
    var isAttentionPosition = 0
    /**
     * Query values for initAPI; season and type are later replaced by updateContent.
     */
    private var leagueId = ""
    private var season = ""
    private var type = ""

    private lateinit var _binding: FragmentScoreScheduleBinding
    private val binding get() = _binding
    lateinit var progressDialog: Dialog
    lateinit var scoreScheduleViewModel: ScoreScheduleViewModel

    private lateinit var spinnerHomeListingAdapter: SpinnerHomeListingAdapter
    /**
     * Items in the dropdown panel; the adapter holds this same list, so it is cleared and refilled
     * in place rather than replaced.
     */
    private val strList = ArrayList<String>()
    /**
     * Team names and round labels from the last successful response, used to rebuild the dropdown
     * when a tab is tapped.
     */
    val teamInfo = ArrayList<String>()
    val roundNum = ArrayList<String>()

    /**
     * matchGroupInfo keeps every group from the response; matchGroupInfoFilter is the subset
     * currently shown.
     */
    val matchGroupInfo = ArrayList<ScoreSchedule.MatchGroupInfos>()
    val matchGroupInfoFilter = ArrayList<ScoreSchedule.MatchGroupInfos>()
    lateinit var dataMatchAllLeagueListingAdapter: DataMatchAllLeagueListingAdapter
    /**
     * Keys index1, index2 and index3 hold the dropdown position picked on the home, away and round
     * tab; 0 is the "all" entry and turns that filter off.
     */
    private val filterIndexMap = mutableMapOf<String, Int>()


    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key makes getString return null, and toString() then turns it into the text
        // "null", which goes into the query.
        arguments?.let {
            leagueId = it.getString("param1").toString()
            season = it.getString("param2").toString()
            type = it.getString("param3").toString()

        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScoreScheduleBinding.inflate(inflater, container, false)

        // One dialog shared by all three collectors, so any of them can show or dismiss it.
        progressDialog = ProgressDialog.progressDialog(requireContext())


        // The adapter is given matchGroupInfoFilter itself, so editing that list changes what is
        // drawn once a notify call follows.
        dataMatchAllLeagueListingAdapter =
            DataMatchAllLeagueListingAdapter(matchGroupInfoFilter, this)
        binding.recyclerViewMatch.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewMatch.adapter = dataMatchAllLeagueListingAdapter
        // With no item animator, the range removes and inserts and notifyItemChanged redraw rows
        // without animation.
        binding.recyclerViewMatch.itemAnimator = null
        binding.spinnerRecyclerView.itemAnimator = null

        spinnerHomeListingAdapter =
            SpinnerHomeListingAdapter(strList, dropDownPosition, this)
        binding.spinnerRecyclerView.adapter = spinnerHomeListingAdapter
        // Two columns, so dropdown entries appear in pairs.
        binding.spinnerRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 2)

        // Home tab: highlights its label, rebuilds strList as the "all" entry plus every team name
        // and opens the panel. Removal is notified before the clear and insertion after the adds,
        // so the adapter's count matches its list; with 3 teams the panel holds 4 items and
        // position 0 is "all".
        binding.spHome.setOnClickListener {
            binding.txtHome.setTextColor(resources.getColor(R.color.colorGreenMain))
            binding.txtAway.setTextColor(resources.getColor(R.color.white_70))
            binding.txtRoundNum.setTextColor(resources.getColor(R.color.white_70))
            dropDownPosition = 1
            spinnerHomeListingAdapter.notifyItemRangeRemoved(0, strList.size)

            strList.clear()
            strList.add(this@ScoreScheduleFragment.getString(R.string.s_score_schedule_all))
            teamInfo.forEach {
                strList.add(it)
            }
            spinnerHomeListingAdapter.notifyItemRangeInserted(0, strList.size)

            // The tapped tab's arrow is set to 0 degrees and the other two to 180.
            binding.imgHome.rotation = 0F
            binding.imgAway.rotation = 180F
            binding.imgRoundNum.rotation = 180F
            binding.spinnerRecyclerView.visibility = View.VISIBLE

        }

        // Away tab: fills the panel from the same team list; only its highlight, arrows and
        // dropDownPosition 2 differ from the home tab.
        binding.spAway.setOnClickListener {
            binding.txtHome.setTextColor(resources.getColor(R.color.white_70))
            binding.txtAway.setTextColor(resources.getColor(R.color.colorGreenMain))
            binding.txtRoundNum.setTextColor(resources.getColor(R.color.white_70))
            dropDownPosition = 2
            spinnerHomeListingAdapter.notifyItemRangeRemoved(0, strList.size)

            strList.clear()
            strList.add(this@ScoreScheduleFragment.getString(R.string.s_score_schedule_all))
            teamInfo.forEach {
                strList.add(it)
            }
            spinnerHomeListingAdapter.notifyItemRangeInserted(0, strList.size)

            binding.imgAway.rotation = 0F
            binding.imgHome.rotation = 180F
            binding.imgRoundNum.rotation = 180F
            binding.spinnerRecyclerView.visibility = View.VISIBLE
        }

        // Round tab: the panel holds the all-rounds entry followed by every value in roundNum.
        binding.spRoundNum.setOnClickListener {
            binding.txtHome.setTextColor(resources.getColor(R.color.white_70))
            binding.txtAway.setTextColor(resources.getColor(R.color.white_70))
            binding.txtRoundNum.setTextColor(resources.getColor(R.color.colorGreenMain))
            dropDownPosition = 3
            spinnerHomeListingAdapter.notifyItemRangeRemoved(0, strList.size)
            strList.clear()
            strList.add(this@ScoreScheduleFragment.getString(R.string.s_score_schedule_all_round))
            strList.addAll(roundNum)
            spinnerHomeListingAdapter.notifyItemRangeInserted(0, strList.size)


            binding.imgRoundNum.rotation = 0F
            binding.imgAway.rotation = 180F
            binding.imgHome.rotation = 180F
            binding.spinnerRecyclerView.visibility = View.VISIBLE
        }

        // The swipe spinner is stopped at once and refresh keeps the dialog hidden for this
        // reload; the three filter indexes are reset, while the tab labels keep their text.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            refresh = true
            initAPI(season, type)
            filterIndexMap["index1"] = 0
            filterIndexMap["index2"] = 0
            filterIndexMap["index3"] = 0
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so it survives view recreation while the fragment lives.
        scoreScheduleViewModel = ViewModelProvider(this)[ScoreScheduleViewModel::class.java]
        initViewModel()

        // First load, run after the collectors are launched; the filter indexes start at 0, so
        // nothing is filtered.
        initAPI(season, type)
        filterIndexMap["index1"] = 0
        filterIndexMap["index2"] = 0
        filterIndexMap["index3"] = 0
    }

    @SuppressLint("SetTextI18n")
    override fun onPause() {
        super.onPause()
        binding.spinnerRecyclerView.visibility = View.GONE
        binding.imgRoundNum.rotation = 180F
        binding.imgAway.rotation = 180F
        binding.imgHome.rotation = 180F
    }

    /**
     * Closes the panel, writes the picked text into the active tab's label, stores its position,
     * then rebuilds matchGroupInfoFilter from matchGroupInfo with all three filters at once. Each
     * filter compares a match field with its tab's label text and is skipped when its index is 0.
     * Example: home index 2 with label "Team A" and the other indexes 0 keeps only matches whose
     * homeName is "Team A", in any round.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onSpinnerRoundNumClick(str: String, position: Int) {
        binding.spinnerRecyclerView.visibility = View.GONE
        binding.imgRoundNum.rotation = 180F
        binding.imgAway.rotation = 180F
        binding.imgHome.rotation = 180F

        when (dropDownPosition) {
            1 -> {
                binding.txtHome.text = str
                matchGroupInfoFilter.clear()

                val updatedMatchGroupInfo =
                    mutableListOf<ScoreSchedule.MatchGroupInfos>()
                filterIndexMap["index1"] = position
                // The three branches differ only in which label and which index they set; the
                // filter test is the same in each.
                matchGroupInfo.forEach { groupInfo ->
                    val matchInfos = groupInfo.matchInfos.filter { matchInfo ->
                        (filterIndexMap["index1"] == 0 || matchInfo.homeName == binding.txtHome.text) &&
                                (filterIndexMap["index2"] == 0 || matchInfo.awayName == binding.txtAway.text) &&
                                (filterIndexMap["index3"] == 0 || matchInfo.roundNum == binding.txtRoundNum.text)
                    }
                    // Groups with no match left are dropped, so the list holds no empty date
                    // headers.
                    if (matchInfos.isNotEmpty()) {
                        val updatedGroupInfo =
                            ScoreSchedule.MatchGroupInfos(ArrayList(matchInfos), groupInfo.matchTime)
                        updatedMatchGroupInfo.add(updatedGroupInfo)
                    }
                }
                matchGroupInfoFilter.addAll(updatedMatchGroupInfo)
                // A full refresh is used because the filtered size can grow or shrink by any
                // amount.
                dataMatchAllLeagueListingAdapter.notifyDataSetChanged()
            }

            2 -> {
                binding.txtAway.text = str
                matchGroupInfoFilter.clear()

                val updatedMatchGroupInfo =
                    mutableListOf<ScoreSchedule.MatchGroupInfos>()

                filterIndexMap["index2"] = position
                matchGroupInfo.forEach { groupInfo ->
                    val matchInfos = groupInfo.matchInfos.filter { matchInfo ->
                        (filterIndexMap["index1"] == 0 || matchInfo.homeName == binding.txtHome.text) &&
                                (filterIndexMap["index2"] == 0 || matchInfo.awayName == binding.txtAway.text) &&
                                (filterIndexMap["index3"] == 0 || matchInfo.roundNum == binding.txtRoundNum.text)
                    }
                    if (matchInfos.isNotEmpty()) {
                        val updatedGroupInfo =
                            ScoreSchedule.MatchGroupInfos(ArrayList(matchInfos), groupInfo.matchTime)
                        updatedMatchGroupInfo.add(updatedGroupInfo)
                    }
                }
                matchGroupInfoFilter.addAll(updatedMatchGroupInfo)
                dataMatchAllLeagueListingAdapter.notifyDataSetChanged()
            }

            3 -> {
                binding.txtRoundNum.text = str
                matchGroupInfoFilter.clear()

                val updatedMatchGroupInfo =
                    mutableListOf<ScoreSchedule.MatchGroupInfos>()

                filterIndexMap["index3"] = position
                matchGroupInfo.forEach { groupInfo ->
                    val matchInfos = groupInfo.matchInfos.filter { matchInfo ->
                        (filterIndexMap["index1"] == 0 || matchInfo.homeName == binding.txtHome.text) &&
                                (filterIndexMap["index2"] == 0 || matchInfo.awayName == binding.txtAway.text) &&
                                (filterIndexMap["index3"] == 0 || matchInfo.roundNum == binding.txtRoundNum.text)
                    }
                    if (matchInfos.isNotEmpty()) {
                        val updatedGroupInfo =
                            ScoreSchedule.MatchGroupInfos(ArrayList(matchInfos), groupInfo.matchTime)
                        updatedMatchGroupInfo.add(updatedGroupInfo)
                    }
                }
                matchGroupInfoFilter.addAll(updatedMatchGroupInfo)
                dataMatchAllLeagueListingAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Logged in: searches every shown group for a match with the same matchId, keeps the last
     * hit's group index and stores position, then asks for bookmark or delete based on the current
     * isAttention. The flag itself flips only in the success collector. Not logged in: opens
     * LoginActivity instead.
     */
    override fun onBookmarkClick(
        matchTime: String?,
        match: ScoreSchedule.MatchInfos,
        position: Int
    ) {
        if (Constant.isLoggedIn) {

            // If no group holds the matchId, bookmarkPosition keeps its earlier value.
            for (i in 0 until matchGroupInfoFilter.size) {
                val matchInfos = matchGroupInfoFilter[i].matchInfos
                for (currentMatch in matchInfos) {
                    if (currentMatch.matchId == match.matchId) {
                        bookmarkPosition = i
                        isAttentionPosition = position
                    }
                }
            }
            val queries = HashMap<String, String>()
            queries["matchId"] = match.matchId.toString()

            if (!match.isAttention) {
                //bookmark
                scoreScheduleViewModel.bookmark(queries)

            } else {

                //delete
                scoreScheduleViewModel.deleteFavourite(queries)
            }

        } else {
            // The login result is handled by resultLauncher; the tapped bookmark is not sent again
            // after login.
            resultLauncher.launch(Intent(requireActivity(), LoginActivity::class.java))
            Constant.isLoggedIn = false
        }
    }

    /**
     * Opens the match details with the id and "home,away" names.
     */
    override fun onLiveClick(match: ScoreSchedule.MatchInfos, position: Int) {
        val intent = Intent(requireActivity(), MatchDetailsActivity::class.java)
        intent.putExtra("match_id", match.matchId.toString())
        intent.putExtra("teamNames", match.homeName + "," + match.awayName)
        startActivity(intent)
    }

    override fun onAiClick(
        leagueId: String?,
        match: ScoreSchedule.MatchInfos,
        position: Int
    ) {
        val intent = Intent(requireContext(), MatchDetailsActivity::class.java)
        intent.putExtra("match_id", match.matchId.toString())
        intent.putExtra("teamNames", match.homeName + "," + match.awayName)
        // States 1 to 5 open details on tab 2; every other state opens tab 1.
        if (match.state == 1 || match.state == 2 || match.state == 3 || match.state == 4 || match.state == 5) {
            intent.putExtra("selectedTab", 2)
        } else {
            intent.putExtra("selectedTab", 1)
        }
        startActivity(intent)
    }

    /**
     * Same extras as onLiveClick, with no tab chosen.
     */
    override fun onItemClick(match: ScoreSchedule.MatchInfos) {
        val intent = Intent(requireActivity(), MatchDetailsActivity::class.java)
        intent.putExtra("match_id", match.matchId.toString())
        intent.putExtra("teamNames", match.homeName + "," + match.awayName)
        startActivity(intent)
    }

    /**
     * Registered as a property initializer, so it happens before the fragment is created, as the
     * Activity Result API requires. isLoggedIn is set only for RESULT_OK with an isLogin extra of
     * true.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                val intentData = result.data
                intentData?.let {
                    val boolean = it.getBooleanExtra("isLogin", false)
                    if (boolean)
                        Constant.isLoggedIn = true
                }
            }
        }


    @SuppressLint("NotifyDataSetChanged", "SimpleDateFormat")
    private fun initViewModel() {
        // Each stream is collected in its own coroutine tied to the view's lifecycle;
        // repeatOnLifecycle(CREATED) collects while the view is at least created and starts again
        // for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

                //region getSchedule
                scoreScheduleViewModel.getSchedule.collect {
                    // Outside a refresh the dialog follows the loading flag; during a refresh no
                    // dialog is shown and the false event just clears refresh.
                    if (it is Event.LoadingEvent) {
                        if (!refresh) {
                            if (it.bool) {
                                progressDialog.show()
                            } else if (!it.bool) {
                                progressDialog.dismiss()
                            }
                        } else if (!it.bool) {
                            refresh = false
                        }
                    } else if (it is Event.SuccessEvent) {
                        // The success payload is a JSON string parsed into ScoreSchedule.Result.
                        val gson = Gson()
                        val result =
                            gson.fromJson(it.result, ScoreSchedule.Result::class.java)


                        // The removal is notified while the old size is still known, then the list
                        // is emptied.
                        if (matchGroupInfoFilter.isNotEmpty()) {
                            dataMatchAllLeagueListingAdapter.notifyItemRangeRemoved(
                                0,
                                matchGroupInfoFilter.size
                            )
                            matchGroupInfoFilter.clear()
                        }
                        matchGroupInfo.clear()
                        teamInfo.clear()
                        roundNum.clear()

                        // A "{}" body means no data: one placeholder group with viewType 2 is
                        // shown, and teamInfo and roundNum stay empty, so the dropdowns offer only
                        // their "all" entries.
                        if (it.result != "{}") {
                            teamInfo.addAll(result.teamInfos.map {
                                it.teamName
                            })

                            roundNum.addAll(result.roundNumbers)
                            matchGroupInfo.addAll(result.matchGroupInfos)
                            // Both lists get the same group objects; filtering later builds new
                            // groups instead of editing these.
                            matchGroupInfoFilter.addAll(result.matchGroupInfos)


                        } else {
                            matchGroupInfoFilter.add(ScoreSchedule.MatchGroupInfos(viewType = 2))
                        }

                        dataMatchAllLeagueListingAdapter.notifyItemRangeInserted(
                            0,
                            matchGroupInfoFilter.size
                        )


                        // String >= compares character by character, so for matchTime values in
                        // the same zero-padded year-month-day form this picks the first group on
                        // or after today; if none qualifies, the list is not scrolled.
                        val itemDate =
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            ).format(
                                Date()
                            )
                        // Stops at the first group dated today or later
                        for (item in matchGroupInfoFilter) {
                            if (item.matchTime >= itemDate) {
                                (binding.recyclerViewMatch.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(matchGroupInfoFilter.indexOf(item), 0)
                                break
                            }
                        }
                    } else if (it is Event.ErrorEvent) {
                        (activity as? BaseActivity)?.showCenteredToast(it.error)
                    }
                }
                //endregion

            }
        }

        //region bookmark
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // On success the stored match's isAttention is flipped and only its group row is
                // redrawn; loading events always drive the dialog here.
                scoreScheduleViewModel.bookmark.collect {
                    if (it is Event.LoadingEvent) {
                        if (it.bool) {
                            progressDialog.show()
                        } else if (!it.bool) {
                            progressDialog.dismiss()
                        }
                    } else if (it is Event.SuccessEvent) {
                        matchGroupInfoFilter[bookmarkPosition].matchInfos[isAttentionPosition].isAttention =
                            !matchGroupInfoFilter[bookmarkPosition].matchInfos[isAttentionPosition].isAttention
                        dataMatchAllLeagueListingAdapter.notifyItemChanged(bookmarkPosition)

                        (activity as? BaseActivity)?.showCenteredToast(
                            this@ScoreScheduleFragment.resources.getString(R.string.s_chat_success_bookmark)
                        )
                    } else if (it is Event.ErrorEvent) {
                        (activity as? BaseActivity)?.showCenteredToast(it.error)

                    }
                }
            }
        }
        //endregion


        //region deleteFavourite
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Mirrors the bookmark collector, flipping isAttention back and showing the
                // removal message.
                scoreScheduleViewModel.deleteFavourite.collect {
                    if (it is Event.LoadingEvent) {
                        if (it.bool) {
                            progressDialog.show()
                        } else if (!it.bool) {
                            progressDialog.dismiss()
                        }
                    } else if (it is Event.SuccessEvent) {
                        matchGroupInfoFilter[bookmarkPosition].matchInfos[isAttentionPosition].isAttention =
                            !matchGroupInfoFilter[bookmarkPosition].matchInfos[isAttentionPosition].isAttention

                        dataMatchAllLeagueListingAdapter.notifyItemChanged(bookmarkPosition)

                        (activity as? BaseActivity)?.showCenteredToast(
                            this@ScoreScheduleFragment.resources.getString(R.string.s_chat_success_bookmark_remove)
                        )
                    } else if (it is Event.ErrorEvent) {
                        (activity as? BaseActivity)?.showCenteredToast(it.error)
                    }
                }
            }
        }
        //endregion

    }


    /**
     * Always sends the stored leagueId; season and type come from the caller.
     */
    private fun initAPI(
        season: String,
        type: String
    ) {
        val queries = HashMap<String, String>()
        queries["leagueId"] = leagueId
        queries["type"] = type
        queries["season"] = season
        scoreScheduleViewModel.getSchedule(queries)
    }

    /**
     * Called from outside to switch season or type: the current rows are removed at once, so old
     * matches vanish while the new request runs. Storing both values makes pull-to-refresh reload
     * the same selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateContent(
        season: String,
        type: String
    ) {
        dataMatchAllLeagueListingAdapter.notifyItemRangeRemoved(0, matchGroupInfoFilter.size)
        matchGroupInfoFilter.clear()

        // The new season and type are stored, so pull-to-refresh reloads the same selection.
        this.season = season
        this.type = type
        initAPI(season, type)
    }

    /**
     * Stores the three values under param1, param2 and param3, the keys onCreate reads back.
     */
    companion object {

        @JvmStatic
        fun newInstance(
            leagueId: String,
            season: String,
            type: String
        ) =
            ScoreScheduleFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", leagueId)
                    putString("param2", season)
                    putString("param3", type)
                }
            }
    }
}
