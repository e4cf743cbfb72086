package com.brinofen.sportreview.ui.leaguedetail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.brinofen.sportreview.R
import com.brinofen.sportreview.databinding.ActivityLeagueScoreBinding
import com.brinofen.sportreview.response.HotLeague
import com.brinofen.sportreview.response.ScoreLeague
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.viewmodel.ScoreGeneralViewModel
import kotlinx.coroutines.launch

/**
 * A league's page: overview, fixtures and, for a cup (type "2"), the knockout rounds, as tabs
 * switched by show/hide. The season picker in the tool bar reloads every tab for the season.
 * Extras: league_id, type, league_name, current_season, season_list (HotLeague.SeasonList).
 */
class LeagueScoreActivity : BaseActivity() {

    private lateinit var binding: ActivityLeagueScoreBinding
    private lateinit var scoreGeneralViewModel: ScoreGeneralViewModel
    private var leagueId = ""
    private var type = ""
    private var season = ""
    private val seasonList = ArrayList<String>()
    private val tabs = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeagueScoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        leagueId = intent.getStringExtra("league_id") ?: ""
        type = intent.getStringExtra("type") ?: ""
        season = intent.getStringExtra("current_season") ?: ""
        @Suppress("DEPRECATION")
        intent.getParcelableArrayListExtra<HotLeague.SeasonList>("season_list")?.forEach { seasonList.add(it.season) }

        binding.toolbar.txtToolBarTitle.text = intent.getStringExtra("league_name")
        binding.toolbar.imgBack.setOnClickListener { finish() }
        binding.toolbar.txtMenu.visibility = View.VISIBLE
        binding.toolbar.txtMenu.text = season
        binding.toolbar.txtMenu.setOnClickListener { pickSeason() }

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.s_league_overview))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.s_league_schedule))
        if (type == "2") binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.s_league_knockout))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        scoreGeneralViewModel = ViewModelProvider(this)[ScoreGeneralViewModel::class.java]
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                scoreGeneralViewModel.getLeagueById.collect {
                    if (it is Event.SuccessEvent) {
                        addTabs(Gson().fromJson(it.result, ScoreLeague.Result::class.java) ?: ScoreLeague.Result())
                    } else if (it is Event.ErrorEvent) {
                        showCenteredToast(it.error)
                    }
                }
            }
        }
        // The overview tab is built from the league's info, so the tabs come once it is here.
        val hashMap = HashMap<String, String>()
        hashMap["season"] = season
        hashMap["leagueId"] = leagueId
        scoreGeneralViewModel.getLeagueById(hashMap)
    }

    private fun addTabs(generalInfo: ScoreLeague.Result) {
        if (tabs.isNotEmpty()) return
        tabs.add(ScoreGeneralFragment.newInstance(leagueId, season, generalInfo))
        tabs.add(ScoreScheduleFragment.newInstance(leagueId, season, type))
        if (type == "2") tabs.add(ScoreKnockoutFragment.newInstance(leagueId, season, type))
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.id == R.id.leagueContainer }.forEach { transaction.remove(it) }
        tabs.forEach { transaction.add(R.id.leagueContainer, it) }
        transaction.commitNow()
        showTab(binding.tabLayout.selectedTabPosition)
    }

    private fun showTab(position: Int) {
        if (tabs.isEmpty()) return
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { index, fragment ->
            if (index == position) transaction.show(fragment) else transaction.hide(fragment)
        }
        transaction.commitNow()
    }

    private fun pickSeason() {
        AlertDialog.Builder(this)
            .setTitle(R.string.s_league_season)
            .setItems(seasonList.toTypedArray()) { _, which -> changeSeason(seasonList[which]) }
            .show()
    }

    private fun changeSeason(newSeason: String) {
        if (newSeason == season) return
        season = newSeason
        binding.toolbar.txtMenu.text = season
        tabs.forEach {
            when (it) {
                is ScoreGeneralFragment -> it.updateContent(season)
                is ScoreScheduleFragment -> it.updateContent(season, type)
                is ScoreKnockoutFragment -> it.updateContent(season, type)
            }
        }
    }
}
