/*
 * Shows a league's general overview: season span, completion progress, team count, current round,
 * average goals and home/draw/away shares drawn as a proportional three-part bar, plus an optional
 * best lineup and recommended match. newInstance packs the league id, season and
 * ScoreLeague.Result into arguments, which onCreate unpacks. onViewCreated then creates
 * ScoreGeneralViewModel, fires the first requests, and starts the collectors in initViewModel.
 * Click handlers read the shared fields matchId, homeName, awayName, match and isAttention.
 * updateContent and the refresh listener both need the view model, so they only work once
 * onViewCreated has run.
 */
package com.brinofen.sportreview.ui.leaguedetail

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.FragmentScoreGeneralBinding
import com.brinofen.sportreview.response.BestTeamLineUp
import com.brinofen.sportreview.response.ScoreLeague
import com.brinofen.sportreview.response.ScoreRecommendedMatch
import com.brinofen.sportreview.ui.LoginActivity
import com.brinofen.sportreview.ui.matchdetail.MatchDetailsActivity
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.util.ProgressDialog
import com.brinofen.sportreview.viewmodel.ScoreGeneralViewModel
import kotlinx.coroutines.launch
import kotlin.math.round

class ScoreGeneralFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var _binding: FragmentScoreGeneralBinding
    internal val binding get() = _binding
    internal lateinit var progressDialog: Dialog

    internal lateinit var scoreGeneralViewModel: ScoreGeneralViewModel
    internal var leagueId: String = ""
    private var generalInfo: ScoreLeague.Result? = null
    private var  season :String = ""
    /**
     * Set to true by pull-to-refresh before the league is reloaded.
     */
    internal var refresh = false
    internal var match: ScoreRecommendedMatch.Result? = null
    /**
     * Decides whether a favourite click calls bookmark (false) or deleteFavourite (true).
     */
    internal var isAttention = false
    internal var matchId = ""
    private var popupWindow: PopupWindow? = null
    internal var homeName = ""
    internal var awayName = ""
    /**
     * Zero means no round is chosen, so getBestTeamUp leaves out roundNum and initRoundPop may
     * fill it in.
     */
    private var selectRound = 0

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // Missing data or a missing extra counts as false, and a false result leaves
            // Constant.isLoggedIn unchanged.
            val isLogin = data?.getBooleanExtra("isLogin", false) ?: false
            if (isLogin) {
                Constant.isLoggedIn = true
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(leagueId: String, season: String, generalInfo: ScoreLeague.Result): ScoreGeneralFragment {
            val fragment = ScoreGeneralFragment()
            val args = Bundle()
            args.putString("leagueId", leagueId)
            args.putString("season", season)
            args.putParcelable("generalInfo", generalInfo)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A string template turns a null argument into the text "null", not an empty string.
            leagueId = "${it.getString("leagueId")}"
            season = "${it.getString("season")}"
            generalInfo = it.getParcelable("generalInfo")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentScoreGeneralBinding.inflate(inflater, container, false)
        progressDialog = ProgressDialog.progressDialog(this@ScoreGeneralFragment.requireContext())
        binding.refreshLayout.setOnRefreshListener {
            // Hides the spinner at once; the reload itself runs through the view model.
            binding.refreshLayout.isRefreshing = false
            refresh = true
            initAPI(season)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so the view model outlives a destroyed and recreated view.
        scoreGeneralViewModel = ViewModelProvider(this)[ScoreGeneralViewModel::class.java]
        generalInfo?.let {
            if (it.bestLineupEnabled) {
                binding.ctnBestLineUp.visibility = View.VISIBLE
                getBestTeamUp()
            }
            if (it.recommendedEnabled) {
                binding.containerRecommendedMatch.visibility = View.VISIBLE
                val hashMap = HashMap<String, String>()
                hashMap["leagueId"] = leagueId
                scoreGeneralViewModel.getRecommendedMatch(hashMap)
            }
            // A value like "X-Y" puts X in txtDate and Y in txtDateTo; with no dash, only txtDate
            // is set.
            val date = it.leagueIntro.seasonCompletionPercentVo.currMatchSeason.split("-")
            if (date.count() > 1) { binding.txtDateTo.text = date[1] }
            // The value is read as a fraction: 0.375 becomes 37.5 and is truncated to a progress
            // of 37.
            if(it.leagueIntro.seasonCompletionPercentVo.completionPercent != null) { binding.progressBar.progress = (it.leagueIntro.seasonCompletionPercentVo.completionPercent.toDouble() * 100).toInt() }
            binding.txtDate.text = date[0]
            binding.txtPlayerNumber.text = it.leagueIntro.teamsCount.toString()
            binding.txtRoundNumber.text = it.leagueIntro.seasonCompletionPercentVo.currRound.toString()
            if (it.leagueIntro.sumRound.isNotEmpty()) binding.rowRoundPlayed.visibility = View.VISIBLE
            binding.txtPlayerPrice.text = it.leagueIntro.maxPlayer
            binding.txtAvgGoal.text = it.leagueIntro.avgGoals.toString()
            // Example: home 45.6 rounds to 46 and away 30.2 rounds to 30, so draw below is 100 -
            // 76 = 24; a null matchPercent makes both zero and draw 100.
            val home = if (it.leagueIntro.matchPercent != null) { round(it.leagueIntro.matchPercent.homePercent.toDouble()).toInt()} else {0}
            val away = if (it.leagueIntro.matchPercent != null) { round(it.leagueIntro.matchPercent.awayPercent.toDouble()).toInt()} else { 0 }
            val draw = if(home + away != 0) {100 - (home + away)} else { 100 }
            binding.txtHost.text = getString(R.string.s_score_general_home) + " (" + home + "%)"
            binding.txtAway.text = getString(R.string.s_score_general_away) + " (" + away + "%)"
            binding.txtDraw.text = getString(R.string.s_score_general_draw) + " (" + draw + "%)"
            // Bar order is home, draw, away, so the draw segment sits in the middle.
            setWeight(binding.colorFirst, home, 0)
            setWeight(binding.colorSecond, draw, 1)
            setWeight(binding.colorThird, away, 2)
        }

        initViewModel()
        binding.imgFavourite.setOnClickListener {
            if (Constant.isLoggedIn) {
                val hashMap = HashMap<String, String>()
                hashMap["matchId"] = matchId
                if (!isAttention) {
                    scoreGeneralViewModel.bookmark(hashMap)
                } else {
                    scoreGeneralViewModel.deleteFavourite(hashMap)
                }
            } else {
                // When not logged in, nothing is bookmarked; login is opened and its result is
                // handled by resultLauncher.
                resultLauncher.launch(Intent(requireActivity(), LoginActivity::class.java))
                Constant.isLoggedIn = false
            }
        }

        binding.imgLive.setOnClickListener {
            val request = HashMap<String, String>()
            request["matchId"] = matchId
            scoreGeneralViewModel.getLiveVideoStream(request)
        }

        binding.imgAI.setOnClickListener {
            val intent = Intent(requireContext(), MatchDetailsActivity::class.java)
            intent.putExtra("match_id", matchId)
            intent.putExtra("teamNames", "$homeName,$awayName")
            // States "1" to "5" open tab 2; any other state, or a null match, opens tab 1.
            when(match?.state) {
                "1", "2", "3", "4", "5" -> {
                    intent.putExtra("selectedTab", 2)
                    startActivity(intent)
                }
                else -> {
                    intent.putExtra("selectedTab", 1)
                    startActivity(intent)
                }
            }
        }

        binding.containerDetail.setOnClickListener {
            // Opens match details without a selectedTab extra.
            val intent = Intent(requireActivity(), MatchDetailsActivity::class.java)
            intent.putExtra("match_id", matchId)
            intent.putExtra("teamNames", "$homeName,$awayName")
            startActivity(intent)
        }
    }

    private fun initViewModel() {
        // Each flow gets its own coroutine because collect suspends until cancelled; with CREATED,
        // collecting lasts as long as the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) { collectLeagueEvents() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) { collectBestTeamUp() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) { collectRecommendedMatch() }
        }
        // These two collectors use the view's lifecycle, so they end when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) { scoreGeneralViewModel.bookmark.collect(FavouriteEventCollector(this@ScoreGeneralFragment)) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) { observeDeleteFavourite() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) { observeLiveVideoStream() }
        }
    }

    /**
     * Width 0 with weight set to percent makes the three bars split the row in proportion, e.g.
     * 46/24/30. Height is 16 raw pixels. type 1 always restyles colorSecond, whatever view is
     * passed.
     */
    internal fun setWeight(view: View, percent: Int, type: Int) {
        val param = LinearLayout.LayoutParams(
            0,
            16,
            percent.toFloat())

        if (type == 1) { binding.colorSecond.setBackgroundResource(R.drawable.round_corner_middle) }
        view.layoutParams = param
    }


    /**
     * The parameter shadows the season field, so the value passed in is sent, not the stored one.
     */
    private fun initAPI(season: String) {
        val hashMap = HashMap<String, String>()
        hashMap["season"] = season
        hashMap["leagueId"] = leagueId
        scoreGeneralViewModel.getLeagueById(hashMap)
    }

    internal fun getBestTeamUp() {
        val hashMap = HashMap<String, String>()
        hashMap["leagueId"] = leagueId
        hashMap["season"] = season
        // Example: selectRound 12 adds roundNum "12"; at 0 the key is left out.
        if (selectRound != 0) hashMap["roundNum"] = selectRound.toString()
        scoreGeneralViewModel.getBestTeamUp(hashMap)
    }

    internal fun initRoundPop(roundsInfo: BestTeamLineUp.RoundsInfo) {
        // Only the first call sets the round, from currRound; later calls keep the current
        // selectRound and label.
        if (selectRound == 0) {
            selectRound = roundsInfo.currRound.toInt()
            binding.tvRoundNum.text = "$selectRound " + resources.getString(R.string.s_score_general_round)
        }
    }

    /**
     * initAPI uses the season passed in, while getBestTeamUp reads the stored season field, which
     * this method updates first.
     */
    fun updateContent(season: String) {
        this.season = season
        initAPI(season)
        getBestTeamUp()
        // Unlike onViewCreated, this requests the recommended match without checking
        // recommendedEnabled.
        val hashMap = HashMap<String, String>()
        hashMap["leagueId"] = leagueId
        scoreGeneralViewModel.getRecommendedMatch(hashMap)
    }
}
