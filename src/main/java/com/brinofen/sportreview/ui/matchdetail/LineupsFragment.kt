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
import com.brinofen.sportreview.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.launch

/**
 * The AI tab's line-up page (AIChatFragment adds it over the screen): the match's two formations
 * and starting players. Arguments leagueId, matchId, stage.
 */
class LineupsFragment : Fragment() {

    private lateinit var binding: FragmentAiMatchPageBinding
    private val chatBoxViewModel by lazy { ChatBoxViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAiMatchPageBinding.inflate(inflater, container, false)
        binding.txtTitle.setText(R.string.s_ai_lineups_title)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                chatBoxViewModel.teamLiveData.collect { answer ->
                    val team = answer?.data?.teamObject
                    binding.txtContent.text = if (answer?.success == true && team != null) {
                        val home = team.zdLineUps.map { getString(R.string.s_ai_lineup_player, it.number, it.playerName, it.positionName) }
                        val away = team.kdLineUps.map { getString(R.string.s_ai_lineup_player, it.number, it.playerName, it.positionName) }
                        (listOf(getString(R.string.s_ai_lineup_team, team.zdName, team.homeFormation)) + home + "" +
                                getString(R.string.s_ai_lineup_team, team.kdName, team.awayFormation) + away).joinToString("\n")
                    } else {
                        answer?.errorMsg ?: getString(R.string.s_chat_data_null)
                    }
                }
            }
        }
        chatBoxViewModel.team(arguments?.getString("matchId").orEmpty())
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(leagueId: String, matchId: String, stage: Int) = LineupsFragment().apply {
            arguments = Bundle().apply {
                putString("leagueId", leagueId)
                putString("matchId", matchId)
                putInt("stage", stage)
            }
        }
    }
}
