/*
 * Shows a team from the teamId extra, which is empty when absent. The same id drives a team-detail
 * request on the shared TeamDetailsViewModel and the hosted TeamMatchFragment. The toolbar title
 * comes from the teamName field of the JSON that the viewmodel's success event carries.
 */
package com.brinofen.sportreview.ui.teamdetail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brinofen.sportreview.databinding.ActivityTeamDetailsBinding
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.viewmodel.TeamDetailsViewModel
import com.google.gson.JsonParser
import kotlinx.coroutines.launch

/**
 * A team's screen: hosts TeamMatchFragment for the team in the "teamId" extra (the fragment
 * shares this activity's TeamDetailsViewModel), titled with the team's name.
 */
class TeamDetailsActivity : BaseActivity() {
    private val teamDetailsViewModel: TeamDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTeamDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.imgBack.setOnClickListener { finish() }
        val teamId = intent.getStringExtra("teamId") ?: ""
        lifecycleScope.launch {
            teamDetailsViewModel.teamDetail.collect {
                // Only a SuccessEvent sets the title; loading and error events leave it unchanged.
                // The body must be a JSON object with a string teamName, or parsing throws inside
                // this coroutine.
                if (it is Event.SuccessEvent) {
                    binding.toolbar.txtToolBarTitle.text = JsonParser.parseString(it.result).asJsonObject["teamName"].asString
                }
            }
        }
        teamDetailsViewModel.teamDetail(mutableMapOf("teamId" to teamId))
        // After recreation the fragment manager restores the existing TeamMatchFragment, so
        // replacing it only on first creation avoids a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, TeamMatchFragment.newInstance(teamId, ""))
                .commit()
        }
    }
}
