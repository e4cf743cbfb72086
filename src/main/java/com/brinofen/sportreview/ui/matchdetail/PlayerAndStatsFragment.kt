package com.brinofen.sportreview.ui.matchdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.FragmentAiMatchPageBinding
import com.brinofen.sportreview.response.LineUp
import com.brinofen.sportreview.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.launch

/**
 * The AI tab's player page (AIChatFragment adds it over the screen): each starting player of the
 * match with the goals and cards of this match (event types 1 goal, 2 red, 3 yellow). Arguments
 * leagueId, matchId, stage.
 */
class PlayerAndStatsFragment : Fragment() {

    private lateinit var binding: FragmentAiMatchPageBinding
    private val chatBoxViewModel by lazy { ChatBoxViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAiMatchPageBinding.inflate(inflater, container, false)
        binding.txtTitle.setText(R.string.s_ai_player_stats_title)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                chatBoxViewModel.teamLiveData.collect { answer ->
                    val team = answer?.data?.teamObject
                    binding.txtContent.text = if (answer?.success == true && team != null) {
                        (listOf(team.zdName) + team.zdLineUps.map { stat(it.number, it.playerName, it.events) } + "" +
                                team.kdName + team.kdLineUps.map { stat(it.number, it.playerName, it.events) }).joinToString("\n")
                    } else {
                        answer?.errorMsg ?: getString(R.string.s_chat_data_null)
                    }
                }
            }
        }
        chatBoxViewModel.team(arguments?.getString("matchId").orEmpty())
        return binding.root
    }

    private fun stat(number: String, name: String, events: List<LineUp.Events>?): String {
        val count = { type: Int -> events.orEmpty().count { it.type == type } }
        return getString(R.string.s_ai_player_stat, number, name, count(1), count(3), count(2))
    }

    companion object {
        @JvmStatic
        fun newInstance(leagueId: String, matchId: String, stage: Int) = PlayerAndStatsFragment().apply {
            arguments = Bundle().apply {
                putString("leagueId", leagueId)
                putString("matchId", matchId)
                putInt("stage", stage)
            }
        }
    }
}
