package com.brinofen.sportreview.ui.teamdetail

import android.os.Bundle
import com.brinofen.sportreview.databinding.ActivityTeamDetailsBinding
import com.brinofen.sportreview.ui.BaseActivity

/**
 * A team's screen: hosts TeamMatchFragment for the team in the "teamId" extra (the fragment
 * shares this activity's TeamDetailsViewModel).
 */
class TeamDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTeamDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            val teamId = intent.getStringExtra("teamId") ?: ""
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, TeamMatchFragment.newInstance(teamId, ""))
                .commit()
        }
    }
}
