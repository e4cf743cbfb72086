/*
 * Shows a team's matches in a pull-to-refresh list and lets the user bookmark or unbookmark each
 * one. The fragment sends list requests keyed by the teamId from its arguments to the
 * activity-scoped TeamDetailsViewModel, and collects three of its flows: the match list, bookmark
 * results and delete-favourite results. A bookmark or delete success requests the list again, and
 * loadType carries which action caused that reload so the refreshed list can show the matching
 * toast. Tapping the bookmark control while logged out opens LoginActivity instead.
 */
package com.brinofen.sportreview.ui.teamdetail

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinofen.sportreview.R
import com.brinofen.sportreview.adapter.BookmarkDetailListingAdapter
import com.brinofen.sportreview.adapter.TeamDetailMatchListingAdapter
import com.brinofen.sportreview.databinding.FragmentTeamMatchBinding
import com.brinofen.sportreview.response.Bookmark
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.ProgressDialog
import com.brinofen.sportreview.viewmodel.TeamDetailsViewModel
import kotlinx.coroutines.launch

class TeamMatchFragment : Fragment(), BookmarkDetailListingAdapter.OnBookmarkDetailListingListener {
    private lateinit var _binding: FragmentTeamMatchBinding
    private val teamDetailsViewModel by activityViewModels<TeamDetailsViewModel>()
    private lateinit var progressDialog: Dialog
    private lateinit var matchListingAdapter: TeamDetailMatchListingAdapter
    /**
     * Backing list handed to the adapter by reference, so it is cleared and refilled in place
     * rather than replaced, keeping the adapter's view of it current.
     */
    private val allMatchList: ArrayList<Bookmark.Result> = ArrayList()
    /**
     * Filled in onAttach, which runs before onCreateView, so the first request already carries the
     * id; it falls back to an empty string when no argument was set.
     */
    private var teamId = ""
    private var season = ""
    /**
     * Set by initApi and read when the next list arrives: -1 means a plain load or refresh with no
     * toast, 0 follows a delete-favourite success and 1 follows a bookmark success.
     */
    private var loadType = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTeamMatchBinding.inflate(inflater, container, false)

        progressDialog = ProgressDialog.progressDialog(requireContext())
        matchListingAdapter = TeamDetailMatchListingAdapter(allMatchList, this)
        _binding.recyclerView.adapter = matchListingAdapter
        _binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Collectors start before the first request, which uses -1 so the initial list shows no
        // toast.
        initViewModel()
        initApi(-1)

        _binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once; the reload's progress is not tied to it.
            _binding.refreshLayout.isRefreshing = false
            initApi(-1)
        }
        return _binding.root
    }

    /**
     * Only records the type and sends the request; the result comes back later through the
     * matchList collector in initViewModel.
     */
    private fun initApi(type: Int) {
        loadType = type
        val map = HashMap<String, String>()
        map["teamId"] = teamId
        teamDetailsViewModel.matchList(map)
    }

    companion object {
        @JvmStatic
        fun newInstance(teamId: String, season: String) = TeamMatchFragment().apply {
            arguments = Bundle().apply {
                putString("teamId", teamId)
                putString("season", season)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            teamId = it.getString("teamId", "")
            season = it.getString("season", "")
        }
    }

    private fun initViewModel() {
        // Runs in the view lifecycle's scope, so collection is cancelled when the view is
        // destroyed and restarted for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                teamDetailsViewModel.matchList.collect {
                    when (it) {
                        is Event.LoadingEvent -> {}
                        is Event.SuccessEvent -> {
                            // A TypeToken keeps the generic list type, which would otherwise be
                            // erased, so Gson can build Bookmark.Result items from the JSON
                            // string.
                            val listType = object : TypeToken<ArrayList<Bookmark.Result>>() {}.type
                            val data = Gson().fromJson<ArrayList<Bookmark.Result>>(it.result, listType)
                            // The old rows are reported removed before the new ones are reported
                            // inserted at 0; with 5 old and 3 new items this sends removed(0, 5)
                            // then inserted(0, 3).
                            if (allMatchList.isNotEmpty()) {
                                matchListingAdapter.notifyItemRangeRemoved(0, allMatchList.size)
                                allMatchList.clear()
                            }
                            allMatchList.addAll(data)
                            matchListingAdapter.notifyItemRangeInserted(0, allMatchList.size)

                            when (loadType) {
                                0 -> (activity as? BaseActivity)?.showCenteredToast(resources.getString(R.string.s_chat_success_bookmark_remove))
                                1 -> (activity as? BaseActivity)?.showCenteredToast(resources.getString(R.string.s_chat_success_bookmark))
                            }

                            // Swaps the list for the no-data view when the parsed result is empty.
                            if (allMatchList.isEmpty()) {
                                _binding.recyclerView.visibility = View.GONE
                                _binding.noData.visibility = View.VISIBLE
                            } else {
                                _binding.recyclerView.visibility = View.VISIBLE
                                _binding.noData.visibility = View.GONE
                            }
                        }
                        is Event.ErrorEvent -> (activity as? BaseActivity)?.showCenteredToast(it.error, requireContext())
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                teamDetailsViewModel.bookmark.collect {
                    when (it) {
                        is Event.LoadingEvent -> if (it.bool) progressDialog.show() else if (!it.bool) progressDialog.dismiss()
                        is Event.SuccessEvent -> initApi(1)
                        is Event.ErrorEvent -> (activity as? BaseActivity)?.showCenteredToast(it.error)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                teamDetailsViewModel.deleteFavourite.collect {
                    when (it) {
                        is Event.LoadingEvent -> if (it.bool) progressDialog.show() else if (!it.bool) progressDialog.dismiss()
                        is Event.SuccessEvent -> initApi(0)
                        is Event.ErrorEvent -> (activity as? BaseActivity)?.showCenteredToast(it.error)
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created; a returned
     * isLogin extra marks the session as logged in.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null && data.getBooleanExtra("isLogin", false)) {
                    Constant.isLoggedIn = true
                }
            }
        }

    /**
     * A match whose isAttention is false gets bookmarked, otherwise its favourite is deleted; the
     * match id is the only request field.
     */
    override fun onRemoveBookmarkClick(leagueId: String, match: Bookmark.MatchInfo, position: Int) {
        if (Constant.isLoggedIn) {
            val map = HashMap<String, String>()
            map["matchId"] = match.matchId.toString()
            if (!match.isAttention) teamDetailsViewModel.bookmark(map)
            else teamDetailsViewModel.deleteFavourite(map)
        } else {
            // Logged-out users are sent to log in first, and the tapped action is not retried
            // after they return.
            resultLauncher.launch(Intent(requireActivity(), LoginActivity::class.java))
            Constant.isLoggedIn = false
        }
    }

    override fun onLiveClick(match: Bookmark.MatchInfo, position: Int) {

    }

}
