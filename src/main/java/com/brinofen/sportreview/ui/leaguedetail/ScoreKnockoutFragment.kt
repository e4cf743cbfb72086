/*
 * Shows a league season's knockout matches, one radio button per round, above a swipe-refreshable
 * list of that round's matches. onCreate reads the league, season and type from the arguments.
 * onViewCreated then creates the view model, subscribes to its getKnockoutMatch event flow and
 * sends the first request, in that order. A success event's JSON is parsed into rounds, and
 * selectPop rebuilds the buttons and refills matchInfoFilter, the list the listing adapter draws.
 * Tapping a match opens MatchDetailsActivity with the match id and the two team names joined by a
 * comma.
 */
package com.brinofen.sportreview.ui.leaguedetail

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.R
import com.brinofen.sportreview.adapter.KnockoutListingAdapter
import com.brinofen.sportreview.adapter.KnockoutSpinnerAdapter
import com.brinofen.sportreview.databinding.FragmentScoreKnockoutBinding
import com.brinofen.sportreview.response.ScoreKnockout
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity
import com.brinofen.sportreview.util.DensityUtils
import com.brinofen.sportreview.util.ProgressDialog
import com.brinofen.sportreview.viewmodel.ScoreScheduleViewModel
import kotlinx.coroutines.launch

class ScoreKnockoutFragment : Fragment(), KnockoutListingAdapter.KnockoutListingListener {

    private lateinit var knockoutListingAdapter: KnockoutListingAdapter

    lateinit var scoreScheduleViewModel: ScoreScheduleViewModel

    lateinit var progressDialog: Dialog

    /**
     * Set to true by a pull-to-refresh so the progress dialog stays hidden. It is reset by the
     * next loading event whose flag is false.
     */
    var refresh = false

    private var selectRound = 0

    private var leagueId: String = ""

    private var season: String = ""

    private var type: String = ""

    /**
     * Shared with knockoutListingAdapter, which reads it directly. Every clear or fill here is
     * paired with a notifyItemRange call using the size before the change, so the adapter never
     * sees a count that differs from the list.
     */
    private val matchInfoFilter = ArrayList<ScoreKnockout.MatchInfos>()

    private lateinit var popupWindow: PopupWindow

    private lateinit var _binding: FragmentScoreKnockoutBinding

    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If a key is absent, getString returns null and toString() turns it into the text "null",
        // not an empty string. Without arguments at all, the fields keep their empty defaults.
        arguments?.let {
            leagueId = it.getString("param1").toString()

            season = it.getString("param2").toString()

            type = it.getString("param3").toString()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScoreKnockoutBinding.inflate(inflater, container, false)

        progressDialog = ProgressDialog.progressDialog(requireContext())

        knockoutListingAdapter = KnockoutListingAdapter(matchInfoFilter, this)

        binding.recyclerViewMatch.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewMatch.adapter = knockoutListingAdapter

        // isRefreshing is cleared at once, so the swipe spinner disappears straight away. From
        // then on only the refresh flag marks the pending reload.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            refresh = true
            // The refresh uses the season last passed to updateContent, or the arguments' one.
            initAPI(season, type)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment. It must be assigned before initAPI runs,
        // including calls to initAPI from updateContent or a refresh.
        scoreScheduleViewModel = ViewModelProvider(this)[ScoreScheduleViewModel::class.java]
        initViewModel()
        initAPI(season, type)
    }

    companion object {
        @JvmStatic
        fun newInstance(leagueId: String, season: String, type: String) =
            ScoreKnockoutFragment().apply {
                // These keys must match the ones read back in onCreate.
                arguments = Bundle().apply {
                    putString("param1", leagueId)
                    putString("param2", season)
                    putString("param3", type)
                }
            }
    }

    override fun onAiClick(leagueId: String, match: ScoreKnockout.MatchInfos, position: Int) {
        val intent = Intent(requireContext(), MatchDetailsActivity::class.java)
        intent.putExtra("match_id", match.matchId.toString())
        intent.putExtra("teamNames", match.homeName + "," + match.awayName)
        // A state from 1 to 5 opens the details on tab 2; any other value opens tab 1. For
        // example, state 3 gives tab 2 and state 0 gives tab 1.
        if (match.state == 1 || match.state == 2 || match.state == 3 || match.state == 4 || match.state == 5)
            intent.putExtra("selectedTab", 2)
        else
            intent.putExtra("selectedTab", 1)
        startActivity(intent)
    }

    override fun onLiveClick(leagueId: String, match: ScoreKnockout.MatchInfos, position: Int) {
        // Same extras as onAiClick, but no selectedTab is passed.
        val intent = Intent(requireActivity(), MatchDetailsActivity::class.java)
        intent.putExtra("match_id", match.matchId.toString())
        intent.putExtra("teamNames", match.homeName + "," + match.awayName)
        startActivity(intent)
    }

    override fun onItemClick(match: ScoreKnockout.MatchInfos) {
        val intent = Intent(requireActivity(), MatchDetailsActivity::class.java)
        intent.putExtra("match_id", match.matchId.toString())
        intent.putExtra("teamNames", match.homeName + "," + match.awayName)
        startActivity(intent)
    }

    private fun initViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed. This way, binding and progressDialog are not touched after
            // onDestroyView.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                scoreScheduleViewModel.getKnockoutMatch.collect { event ->
                    when (event) {
                        is Event.LoadingEvent -> {
                            // During a pull-to-refresh, loading events neither show nor dismiss
                            // the progress dialog; the refresh's end sets refresh back to false.
                            if (!refresh) {
                                if (event.bool)
                                    progressDialog.show()
                                else {
                                    if (!event.bool)
                                        progressDialog.dismiss()
                                }
                            } else if (!event.bool) {
                                refresh = false
                            }
                        }

                        is Event.SuccessEvent -> {
                            // The anonymous TypeToken keeps the generic element type, so Gson
                            // builds an ArrayList of Matches rather than raw maps. If the JSON is
                            // malformed, Gson throws inside this collector.
                            val type = object : TypeToken<ArrayList<ScoreKnockout.Matches>>() {}.type
                            val data: ArrayList<ScoreKnockout.Matches> = Gson().fromJson(event.result, type)
                            // An empty round list leaves the buttons and list as they were. This
                            // also guards the result[0] access in selectPop.
                            if (data.isNotEmpty())
                                selectPop(data)

                        }

                        is Event.ErrorEvent -> {
                            // The safe cast drops the error message when the host activity is not
                            // a BaseActivity.
                            val baseActivity = activity as? BaseActivity
                            baseActivity?.showCenteredToast(event.error)
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }

    private fun initAPI(season: String, type: String) {
        // A fresh map is built for every request; it carries the stored leagueId and the given
        // season.
        val map = HashMap<String, String>()
        map["leagueId"] = leagueId
        map["season"] = season
        scoreScheduleViewModel.getKnockoutMatch(map)
    }

    /**
     * This needs onCreateView and onViewCreated to have run, because the adapter and view model
     * are lateinit. The removal is notified with the old size before the clear, so every old row
     * is dropped.
     */
    fun updateContent(season: String, type: String) {
        knockoutListingAdapter.notifyItemRangeRemoved(0, matchInfoFilter.size)
        matchInfoFilter.clear()
        this.season = season
        this.type = type
        initAPI(season, type)
    }

    @SuppressLint("SetTextI18n")
    private fun initRoundPop(result: ArrayList<ScoreKnockout.Result>) {
        if (selectRound == 0)
            binding.tvLeagueName.text = result[0].categoryName

        val layout: View = layoutInflater.inflate(R.layout.layout_pop_score_knockout, null)
        popupWindow = PopupWindow(
            layout,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_151c28_radius8_bottom))
        popupWindow.setOnDismissListener {
            binding.ivArrow.rotation = 180F
        }

        val roundList = arrayListOf<String>()
        result.forEach {
            roundList.add(it.categoryName)
        }

        val adapter = KnockoutSpinnerAdapter(requireActivity(), roundList, selectRound)

        val listView = layout.findViewById<ListView>(R.id.recyclerView)

        listView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                selectRound = position
                adapter.setSelectRound(position)
                binding.tvLeagueName.text = roundList[position]
                popupWindow.dismiss()
                binding.ivArrow.rotation = 180F
            }
        listView.adapter = adapter

        binding.spHome.setOnClickListener {
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
                binding.ivArrow.rotation = 180F
            } else {
                popupWindow.showAsDropDown(binding.spHome, 0, 0, 0)
                binding.ivArrow.rotation = 0F
            }
        }
    }

    fun selectPop(result: ArrayList<ScoreKnockout.Matches>) {
        var index = 0
        // The old listener is detached before new buttons are added. Adding an already-checked
        // button makes the group report a check. Otherwise the old closure would index the
        // previous result with the new positions.
        binding.rbRounds.removeAllViews()
        binding.rbRounds.setOnCheckedChangeListener(null)
        knockoutListingAdapter.notifyItemRangeRemoved(0, matchInfoFilter.size)
        matchInfoFilter.clear()

        // The same params object is reused for every button. Each button gets a height of 32dp,
        // and from the margin line below, an 8dp left margin, the first one included.
        val radioHeightPx = DensityUtils.dpToPxInt(requireContext(), 32f)
        val radioParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT,
            radioHeightPx
        )

        for (item in result) {
            val radioButton = RadioButton(requireActivity())
            radioButton.text = item.round
            radioButton.setTextColor(resources.getColor(R.color.white))
            // Unique ids let the group report a checkedId that findViewById can map back to a
            // button.
            radioButton.id = View.generateViewId()
            radioButton.setBackgroundResource(R.drawable.select_knockout_round)
            radioButton.buttonDrawable = null // 去除默认单选按钮样式

            // 设置padding
            val horizontalPadding = DensityUtils.dpToPxInt(requireContext(), 16f)

            radioButton.setSingleLine()
            // 设置padding，这里仅设置水平padding
            radioButton.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            radioButton.ellipsize = TextUtils.TruncateAt.END
            radioButton.gravity = Gravity.CENTER
            // 可选：设置每个RadioButton之间的margin
            radioParams.leftMargin = DensityUtils.dpToPxInt(requireContext(),8f)

            // 可选：设置默认选中的RadioButton
            if (index == 0) {
                radioButton.isChecked = true
            }

            binding.rbRounds.addView(radioButton, radioParams)

            index++
        }

        matchInfoFilter.addAll(result[0].matchInfos)
        knockoutListingAdapter.notifyItemRangeInserted(0, matchInfoFilter.size)
        // An empty round shows the noData view in place of the list.
        if (matchInfoFilter.isEmpty()) {
            binding.recyclerViewMatch.visibility = View.GONE
            binding.noData.visibility = View.VISIBLE
        } else {
            binding.noData.visibility = View.GONE
            binding.recyclerViewMatch.visibility = View.VISIBLE
        }

        // The buttons were added in the same order as result, and the group holds nothing else. So
        // a child's index is its round's index: checking the third button gives position 2 and
        // loads result[2].matchInfos. This closure keeps this call's result until the next
        // selectPop replaces the listener.
        binding.rbRounds.setOnCheckedChangeListener { _, checkedId ->
            val position = binding.rbRounds.indexOfChild(binding.rbRounds.findViewById(checkedId))
            knockoutListingAdapter.notifyItemRangeRemoved(0, matchInfoFilter.size)
            matchInfoFilter.clear()
            matchInfoFilter.addAll(result[position].matchInfos)
            knockoutListingAdapter.notifyItemRangeInserted(0, matchInfoFilter.size)
            if (matchInfoFilter.isEmpty()) {
                binding.recyclerViewMatch.visibility = View.GONE
                binding.noData.visibility = View.VISIBLE
            } else {
                binding.noData.visibility = View.GONE
                binding.recyclerViewMatch.visibility = View.VISIBLE
            }
        }
    }
}
