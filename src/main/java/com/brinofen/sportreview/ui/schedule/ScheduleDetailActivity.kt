package com.brinofen.sportreview.ui.schedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brinofen.sportreview.databinding.ActivityScheduleDetailBinding
import com.brinofen.sportreview.response.MatchAllLeagueListing
import com.brinofen.sportreview.ui.BaseActivity

/**
 * A league of the schedule (extra "item"): its name and its matches of the day. Its title returns
 * the league (RESULT_OK, extra "league_id").
 */
class ScheduleDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityScheduleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("DEPRECATION")
        val item = intent.getSerializableExtra("item") as? MatchAllLeagueListing.Result ?: MatchAllLeagueListing.Result()
        binding.toolbar.txtToolBarTitle.text = item.leagueName
        // The league title hands the league back: ScheduleFragment then shows the Data tab.
        binding.toolbar.txtToolBarTitle.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("league_id", item.leagueId))
            finish()
        }
        binding.toolbar.imgBack.setOnClickListener { finish() }
        binding.toolbar.divider.visibility = View.VISIBLE
        item.matchInfo.forEach { match ->
            binding.matchList.addView(TextView(this).apply {
                text = "${match.matchTime}  ${match.homeName} ${match.homeScore} - ${match.awayScore} ${match.awayName}"
                setPadding(0, 16, 0, 16)
            })
        }
    }
}
