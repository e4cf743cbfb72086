/*
 * Shows a team record for one match: a summary (team names and flags, match count, wins, draws,
 * losses, win rate, a progress bar) above a list of past matches. `newInstance` packs the match
 * id, `nameZd` and `leagueId` into arguments, and `onCreate` reads them back. `onCreateView` wires
 * the 10/20 tabs and the two filter checkboxes, starts two collectors on the shared view model,
 * then requests data through `matchHistory3`. The `matchHistory` collector refills `dataList` and
 * `filterDataList`, the list the adapter draws, and clears `isLoadApi`. The `matchHistoryFlag`
 * collector replaces `filterDataList` outright.
 */
package com.brinofen.sportreview.ui.matchdetail

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.R
import com.brinofen.sportreview.adapter.MatchHistoryListingAdapter
import com.brinofen.sportreview.databinding.FragmentScoreBoardBinding
import com.brinofen.sportreview.response.MessageStream
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.launch

/**
 * 赛事战绩
 */
class ScoreBoardFragment : Fragment() {

    /**
     * The bundle keys here must match the ones `onCreate` reads, or the fields keep their empty
     * defaults.
     */
    companion object {
        @JvmStatic
        fun newInstance(matchId: String, nameZd: String, leagueId: String) =
            ScoreBoardFragment().apply {
                arguments = Bundle().apply {
                    putString("match_id", matchId)
                    putString("nameZd", nameZd)
                    putString("leagueId", leagueId)
                }
            }
    }

    /**
     * Scoped to the host activity, so the same view model instance and its flows are shared with
     * any other fragment of that activity using `activityViewModels`.
     */
    private val matchDetailsViewModel: MatchDetailsViewModel by activityViewModels()
    /**
     * Assigned in `onCreateView`; touching it before then throws.
     */
    private lateinit var _binding: FragmentScoreBoardBinding
    private var matchId = ""
    private var nameZd = ""
    private var leagueId = ""
    /**
     * `dataList` keeps the full list from the latest `matchHistory` response. `filterDataList` is
     * the very list instance handed to the adapter, so it is only mutated in place and followed by
     * a notify call.
     */
    private val dataList = ArrayList<MessageStream.TeamMatch>()
    private val filterDataList = ArrayList<MessageStream.TeamMatch>()
    // 是否只看相同主客场
    private var commonHomeAway = false
    // 是否只看相同赛事
    private var commonLeague = false
    // 当前选中的场次标签：0 为近10场，1 为近20场
    private var selectIndex = 0
    // 是否正在请求数据
    private var isLoadApi = false
    /**
     * Built in `onCreateView` after `initViewModel`. The collectors only run once the view
     * lifecycle reaches STARTED, which happens after `onCreateView` returns, so the adapter is
     * already set when they touch it.
     */
    private lateinit var historyAdapter: MatchHistoryListingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, all three fields stay empty strings.
        arguments?.let {
            matchId = it.getString("match_id", "")
            nameZd = it.getString("nameZd", "")
            leagueId = it.getString("leagueId", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScoreBoardBinding.inflate(inflater, container, false)
        // Tapping the tab that is already selected does nothing. Otherwise the shown list is
        // rebuilt from `dataList`: with 25 stored matches it shows 10, and with 7 it shows all 7.
        _binding.tvLast10.setOnClickListener {
            if (selectIndex == 0) return@setOnClickListener
            selectIndex = 0
            _binding.tvLast10.setBackgroundResource(R.drawable.shape_white4_radius4)
            _binding.tvLast10.backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), R.color.colorGreenMain)
            // SCREEN blends the green tint over the white drawable to mark the selected tab.
            _binding.tvLast10.backgroundTintMode = PorterDuff.Mode.SCREEN
            // Clearing the other tab's background leaves exactly one tab highlighted.
            _binding.tvLast20.setBackgroundResource(0)
            // Trimming only happens when something is shown. An empty list stays empty, and a list
            // set by `matchHistoryFlag` is replaced by `dataList` items here.
            if (filterDataList.isNotEmpty()) {
                val temp = dataList.take(10)
                filterDataList.clear()
                filterDataList.addAll(temp)
                historyAdapter.notifyDataSetChanged()
            }
        }

        // Mirror of the 10-match tab. Here `selectIndex` becomes 1 and up to 20 stored matches are
        // shown.
        _binding.tvLast20.setOnClickListener {
            if (selectIndex == 1) return@setOnClickListener
            selectIndex = 1
            _binding.tvLast20.setBackgroundResource(R.drawable.shape_white4_radius4)
            _binding.tvLast20.backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), R.color.colorGreenMain)
            _binding.tvLast20.backgroundTintMode = PorterDuff.Mode.SCREEN

            _binding.tvLast10.setBackgroundResource(0)
            if (filterDataList.isNotEmpty()) {
                val temp = dataList.take(20)
                filterDataList.clear()
                filterDataList.addAll(temp)
                historyAdapter.notifyDataSetChanged()
            }
        }

        // While a request is pending, the box is forced back to `commonLeague`. That `setChecked`
        // call re-enters this listener only if the state changed; `isLoadApi` is still true then,
        // so it returns without a new request.
        _binding.cbSmatch.setOnCheckedChangeListener { _, isChecked ->
            if (isLoadApi) {
                _binding.cbSmatch.isChecked = commonLeague
                return@setOnCheckedChangeListener
            }
            commonLeague = isChecked
            if (isChecked) {
                _binding.cbSmatch.setTextColor(
                    requireActivity().getColor(R.color.colorOrangeMain)
                )
                _binding.cbSmatch.setBackgroundResource(R.drawable.shape_white4_radius4)
                _binding.cbSmatch.backgroundTintList =
                    ContextCompat.getColorStateList(requireActivity(), R.color.colorOrangeMain_20)
                _binding.cbSmatch.backgroundTintMode = PorterDuff.Mode.SCREEN
            } else {
                _binding.cbSmatch.setTextColor(
                    requireActivity().getColor(R.color.white_60)
                )
                _binding.cbSmatch.setBackgroundResource(R.drawable.shape_white4_radius4)
                _binding.cbSmatch.backgroundTintList =
                    ContextCompat.getColorStateList(requireActivity(), R.color.white_4)
                _binding.cbSmatch.backgroundTintMode = PorterDuff.Mode.SCREEN
            }
            // Both flags are sent every time, so toggling the league filter keeps the current
            // home/away choice. For example, home/away on and league off gives flagHA=1,
            // flagLeague=0.
            val params = HashMap<String, String>()
            params["flagHA"] = if (commonHomeAway) "1" else "0"
            params["flagLeague"] = if (commonLeague) "1" else "0"
            params["matchId"] = matchId
            matchDetailsViewModel.matchHistory3(params)
            // Set after the request, and cleared only in the `matchHistory` collector, after its
            // next emission.
            isLoadApi = true
        }

        // Same guard and styling as the league checkbox, but it drives `commonHomeAway`.
        _binding.cbSHomeaway.setOnCheckedChangeListener { _, isChecked ->
            if (isLoadApi) {
                _binding.cbSHomeaway.isChecked = commonHomeAway
                return@setOnCheckedChangeListener
            }
            commonHomeAway = isChecked
            if (isChecked) {
                _binding.cbSHomeaway.setTextColor(
                    requireActivity().getColor(R.color.colorOrangeMain)
                )
                _binding.cbSHomeaway.setBackgroundResource(R.drawable.shape_white4_radius4)
                _binding.cbSHomeaway.backgroundTintList =
                    ContextCompat.getColorStateList(requireActivity(), R.color.colorOrangeMain_20)
                _binding.cbSHomeaway.backgroundTintMode = PorterDuff.Mode.SCREEN
            } else {
                _binding.cbSHomeaway.setTextColor(
                    requireActivity().getColor(R.color.white_60)
                )
                _binding.cbSHomeaway.setBackgroundResource(R.drawable.shape_white4_radius4)
                _binding.cbSHomeaway.backgroundTintList =
                    ContextCompat.getColorStateList(requireActivity(), R.color.white_4)
                _binding.cbSHomeaway.backgroundTintMode = PorterDuff.Mode.SCREEN
            }
            val params = HashMap<String, String>()
            params["flagHA"] = if (commonHomeAway) "1" else "0"
            params["flagLeague"] = if (commonLeague) "1" else "0"
            params["matchId"] = matchId
            matchDetailsViewModel.matchHistory3(params)
            isLoadApi = true
        }

        // Must run here, where `viewLifecycleOwner` exists, so the collectors are tied to the view
        // and stop when it is destroyed.
        initViewModel()
        historyAdapter = MatchHistoryListingAdapter(nameZd, leagueId, filterDataList)
        _binding.recyclerView.adapter = historyAdapter
        // The first load ignores the checkboxes and always asks with both flags off.
        val params = HashMap<String, String>()
        params["matchId"] = matchId
        params["flagHA"] = "0"
        params["flagLeague"] = "0"
        matchDetailsViewModel.matchHistory3(params)

        // The spinner is hidden at once instead of waiting for the response. Refresh always sends
        // both flags as "0", even when a checkbox is still checked.
        _binding.refreshLayout.setOnRefreshListener {
            _binding.refreshLayout.isRefreshing = false
            val params = HashMap<String, String>()
            params["matchId"] = matchId
            params["flagHA"] = "0"
            params["flagLeague"] = "0"
            matchDetailsViewModel.matchHistory3(params)
        }
        return _binding.root
    }

    private fun initViewModel() {
        // Collection starts each time the view reaches STARTED and is cancelled when it drops
        // below, so re-emitted values are handled again after returning to the screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                matchDetailsViewModel.matchHistory.collect { apiState ->
                    when (apiState) {
                        is Event.LoadingEvent -> {

                        }
                        is Event.SuccessEvent -> {
                            val gson = Gson()
                            // Gson returns null for null or empty input, which the safe calls
                            // below turn into the no-data branch.
                            val response = gson.fromJson(apiState.result,
                                MessageStream.ResponseTeamMatch::class.java)

                            response?.teamsData?.let {
                                // A null list leaves both lists untouched. An empty list clears
                                // them.
                                if (it.list != null) {
                                    dataList.clear()
                                    if (filterDataList.isNotEmpty()) {
                                        // The removal is announced before clearing, while
                                        // `filterDataList.size` still holds the old count, e.g.
                                        // items 0..9 for 10 rows.
                                        historyAdapter.notifyItemRangeRemoved(0, filterDataList.size)
                                        filterDataList.clear()
                                    }
                                    if (it.list!!.isNotEmpty()) {
                                        dataList.addAll(it.list!!)
                                        // Shows the first 10 or 20 items according to the current
                                        // tab. With 15 items and the 20 tab selected, all 15
                                        // appear.
                                        filterDataList.addAll(it.list!!.take(if (selectIndex == 0) 10 else 20))
                                        historyAdapter.notifyItemRangeInserted(0, filterDataList.size)
                                    }
                                }
                            }

                            // 填充数据
                            val teamsData = response?.teamsData
                            // The summary shows whenever `teamsData` exists, even if its match
                            // list is empty or null.
                            if (response != null && teamsData != null) {
                                _binding.haveData.visibility = View.VISIBLE
                                _binding.noData.visibility = View.GONE
                                // 填充队名
                                _binding.tvZdName.text = teamsData.homeName
                                _binding.tvKdName.text = teamsData.awayName

                                // 填充比赛场次
                                _binding.tvMatchCnt.text = getString(R.string.s_chat_history_match, teamsData.totalMatches)

                                // 填充胜、平、负（开头的数字部分加粗并设为16sp）
                                val winSpannable = SpannableString(getString(R.string.s_chat_history_win, teamsData.win))
                                // The bold and 16sp spans cover the first `winLength` characters.
                                // These are exactly the number only if the string resource puts it
                                // first. For example, win=12 styles characters 0–1.
                                val winLength = teamsData.win.toString().length
                                winSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, winLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                winSpannable.setSpan(AbsoluteSizeSpan(16, true), 0, winLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                _binding.tvWin.text = winSpannable

                                val drawSpannable = SpannableString(getString(R.string.s_chat_history_draw, teamsData.draw))
                                val drawLength = teamsData.draw.toString().length
                                drawSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, drawLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                drawSpannable.setSpan(AbsoluteSizeSpan(16, true), 0, drawLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                _binding.tvDraw.text = drawSpannable

                                // Losses are not sent; they are derived. For example, 20 total − 9
                                // wins − 5 draws = 6.
                                val loseCount = teamsData.totalMatches - teamsData.win - teamsData.draw
                                val loseSpannable = SpannableString(getString(R.string.s_chat_history_lose, loseCount))
                                val loseLength = loseCount.toString().length
                                loseSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, loseLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                loseSpannable.setSpan(AbsoluteSizeSpan(16, true), 0, loseLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                _binding.tvLose.text = loseSpannable

                                // 胜率数值（文本末尾部分）设为橙色
                                val winRateText = getString(R.string.s_chat_history_winrate, teamsData.winRate)
                                val winRateSpannable = SpannableString(winRateText)
                                // The colour covers the last `winRate.length` characters. For
                                // example, "45%" colours the final 3 characters, which matches the
                                // value only when the format string ends with it.
                                winRateSpannable.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#E98326")),
                                    winRateText.length - teamsData.winRate.length,
                                    winRateText.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                _binding.tvWinRate.text = winRateSpannable

                                // Receives the raw win, draw and total counts, not the derived
                                // loss count.
                                _binding.progressCnt.setMatchParams(teamsData.win, teamsData.draw, teamsData.totalMatches)

                                // 加载头像
                                Glide.with(requireActivity()).load(teamsData.homeFlag).into(_binding.ivZdAvatar)
                                // Glide is bound to the activity here, not to this fragment.
                                Glide.with(requireActivity()).load(teamsData.awayFlag).into(_binding.ivKdAvatar)
                            } else {
                                // 显示无数据视图
                                _binding.haveData.visibility = View.GONE
                                // Shown when the body does not parse or has no `teamsData`.
                                _binding.noData.visibility = View.VISIBLE
                            }
                        }
                        is Event.ErrorEvent -> {
                            (activity as? BaseActivity)?.showCenteredToast(apiState.error)
                        }
                    }
                    // Runs after every emission of this flow, including `LoadingEvent` and
                    // `ErrorEvent`, and it re-enables the checkboxes.
                    isLoadApi = false
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This collector never resets `isLoadApi` and never touches `dataList`.
                matchDetailsViewModel.matchHistoryFlag.collect { apiState ->
                    when (apiState) {
                        is Event.LoadingEvent -> {

                        }
                        is Event.SuccessEvent -> {
                            val gson = Gson()
                            // The TypeToken keeps the generic element type, which a plain class
                            // literal would lose, so Gson builds `TeamMatch` objects.
                            val type = object : TypeToken<ArrayList<MessageStream.TeamMatch>>() {}.type
                            val temp = gson.fromJson<ArrayList<MessageStream.TeamMatch>>(apiState.result, type)
                            // The whole parsed array is shown as is, without the 10/20 trim.
                            historyAdapter.notifyItemRangeRemoved(0, filterDataList.size)
                            filterDataList.clear()
                            filterDataList.addAll(temp)
                            historyAdapter.notifyItemRangeInserted(0, filterDataList.size)
                        }
                        is Event.ErrorEvent -> {
                            (activity as? BaseActivity)?.showCenteredToast(apiState.error)
                        }
                    }
                }
            }
        }
    }
}
