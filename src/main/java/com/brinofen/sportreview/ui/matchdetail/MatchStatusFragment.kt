/*
 * Shows a match's technical statistics and its event timeline in two RecyclerViews, fed by the
 * activity-scoped MatchDetailsViewModel. onCreateView hands each adapter a list that the fragment
 * owns, registers the goal switch and pull-to-refresh listeners, starts collecting the view
 * model's events flow and then requests events for matchId. Each success state parses the JSON
 * with Gson, empties the lists, refills them and reports the changes to the adapters as removed
 * and inserted ranges. The goal switch rebuilds the visible timeline from the unfiltered copy. The
 * lists outlive the view, so onDestroyView empties them and drops the binding.
 */
package com.brinofen.sportreview.ui.matchdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.brinofen.sportreview.adapter.EventStatisticListingAdapter
import com.brinofen.sportreview.adapter.EventStatusListingAdapter
import com.brinofen.sportreview.databinding.FragmentMatchStatusBinding
import com.brinofen.sportreview.response.MatchEvents
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.launch
import java.util.ArrayList

private const val ARG_PARAM1 = "match_id"

class MatchStatusFragment : Fragment() {

    private var _binding: FragmentMatchStatusBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var eventStatisticListingAdapter: EventStatisticListingAdapter
    private lateinit var eventStatusListingAdapter: EventStatusListingAdapter
    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view.
     */
    private val matchDetailsViewModel: MatchDetailsViewModel by activityViewModels()
    /**
     * Holds the nestScrollow position saved when the goal switch is turned off; it is restored
     * when the switch is turned on again.
     */
    private var scrollX: Int = 0
    private var scrollY: Int = 0

    /**
     * The adapters hold these same list objects, so the screen changes only by mutating them and
     * then notifying the adapter.
     */
    private val statisticList: ArrayList<ArrayList<String>> = ArrayList()
    private val statisticEventList: ArrayList<MatchEvents.Events> = ArrayList()
    /**
     * Keeps every event of the last load in reversed order; the switch listener rebuilds
     * statisticEventList from it.
     */
    private val statisticEventFilterList: ArrayList<MatchEvents.Events> = ArrayList()
    private var matchId = ""
    private var justGoal = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The string template turns a missing argument into the text "null", which overwrites
            // any value that onAttach set.
            matchId = "${it.getString(ARG_PARAM1)}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMatchStatusBinding.inflate(inflater, container, false)

        eventStatisticListingAdapter = EventStatisticListingAdapter(statisticList)
        binding.recyclerViewStatistic.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewStatistic.adapter = eventStatisticListingAdapter

        eventStatusListingAdapter = EventStatusListingAdapter(statisticEventList)
        binding.recyclerViewTimeline.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewTimeline.adapter = eventStatusListingAdapter

        binding.swGoal.setOnCheckedChangeListener { _, filter ->

            eventStatusListingAdapter.notifyItemRangeRemoved(
                0,
                statisticEventList.size
            )

            statisticEventList.clear()
            if (filter) {
                // A checked switch shows only type "1" events. An unchecked switch shows every
                // event, not the "1"/"7"/"8" subset that a load shows with the switch on.
                statisticEventList.addAll(statisticEventFilterList.filter { it.type == "1" })

                eventStatusListingAdapter.notifyItemRangeInserted(
                    0,
                    statisticEventList.size
                )

                // Posting delays the scroll until the newly inserted rows have been laid out.
                binding.nestScrollow.post {
                    binding.nestScrollow.scrollTo(scrollX, scrollY)
                }

            } else {
                statisticEventList.addAll(statisticEventFilterList)

                eventStatusListingAdapter.notifyItemRangeInserted(
                    0,
                    statisticEventList.size,
                )

                // For example, turning the switch off at scrollY 400 stores 400, and turning it
                // back on scrolls to 400.
                scrollX = binding.nestScrollow.scrollX
                scrollY = binding.nestScrollow.scrollY
            }
        }

        binding.refreshLayout.setOnRefreshListener { refreshMatchDetail() }

        // The collector is tied to viewLifecycleOwner, so it is cancelled with the view; the
        // request's result arrives only through this flow.
        initViewModel()
        initApi()

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onAttach runs before onCreate, and it copies the argument only when that argument is
        // non-null.
        arguments?.let {
            it.getString(ARG_PARAM1)?.let {
                matchId = it
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The removals are reported before the lists are cleared, so that each count matches the
        // adapter's current contents.
        eventStatisticListingAdapter.notifyItemRangeRemoved(
            0,
            statisticList.size
        )

        eventStatusListingAdapter.notifyItemRangeRemoved(
            0,
            statisticEventList.size
        )

        statisticList.clear()
        statisticEventList.clear()
        statisticEventFilterList.clear()
        _binding = null
    }

    private fun initApi() {
        // The request sends the id under the key "matchId"; the result comes back through
        // matchDetailsViewModel.events.
        val parm = hashMapOf(
            "matchId" to matchId
        )

        matchDetailsViewModel.events(parm)
    }

    private fun initViewModel() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when the view
            // returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                matchDetailsViewModel.events.collect { uiState ->
                    when (uiState) {
                        is Event.LoadingEvent -> {
                            // Loading state is not shown on this screen
                        }

                        is Event.SuccessEvent -> {

                            val result = Gson().fromJson(uiState.result, MatchEvents.Result::class.java)

                            eventStatisticListingAdapter.notifyItemRangeRemoved(
                                0,
                                statisticList.size
                            )
                            statisticList.clear()

                            eventStatusListingAdapter.notifyItemRangeRemoved(
                                0,
                                statisticEventList.size
                            )
                            statisticEventList.clear()
                            statisticEventFilterList.clear()

                            // Statistic rows are added only when both technic and detailList are
                            // present; otherwise the list stays empty.
                            result?.technic?.detailList?.let { statisticList.addAll(it) }

                            if (statisticList.isEmpty()) {
                                binding.containerStatistic.visibility = View.GONE
                            } else {
                                eventStatisticListingAdapter.notifyItemRangeInserted(
                                    0,
                                    statisticList.size
                                )
                                binding.containerStatistic.visibility = View.VISIBLE
                            }

                            // Events are shown in the reverse of the response order. With the
                            // goal switch on, the visible list holds types "1", "7" and "8";
                            // with it off, every event. The filter source keeps every event.
                            statisticEventList.addAll(result.events.reversed().filter {
                                // For example, a response with types [1, 3, 7] reverses to [7, 3,
                                // 1]; with the switch on the timeline shows [7, 1], with it off
                                // [7, 3, 1], and the filter list holds [7, 3, 1].
                                !binding.swGoal.isChecked || it.type == "1" || it.type == "7" || it.type == "8"
                            })
                            statisticEventFilterList.addAll(result.events.reversed())
                            eventStatusListingAdapter.notifyItemRangeInserted(
                                0,
                                statisticEventList.size,
                            )

                            // With nested scrolling off, the outer nestScrollow handles the scroll
                            // gestures that start on the timeline.
                            binding.recyclerViewTimeline.isNestedScrollingEnabled = false

                            // Visibility depends on the unfiltered list, so the container stays
                            // visible with no rows when the switch is on and no event matches.
                            if (statisticEventFilterList.isEmpty()) {
                                binding.containerList.visibility = View.GONE
                            } else {
                                binding.containerList.visibility = View.VISIBLE
                            }

                        }

                        is Event.ErrorEvent -> {
                                (activity as? BaseActivity)?.showCenteredToast(uiState.error,requireContext())
                        }
                    }
                }
            }
        }
    }

    private fun refreshMatchDetail() {
        // The spinner is cleared at once and does not wait for the new response.
        binding.refreshLayout.isRefreshing = false
        initApi()
    }


    companion object {

        @JvmStatic
        fun newInstance(param1: String) =
            MatchStatusFragment().apply {
                // The id is stored under ARG_PARAM1, which both onAttach and onCreate read back
                // into matchId.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
