package com.brinofen.sportreview

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brinofen.sportreview.feature.home.presentation.fragment.HomeFragment
import com.brinofen.sportreview.listener.DrawerCallback
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.ui.NoNetworkActivity
import com.brinofen.sportreview.ui.data.DataFragment
import com.brinofen.sportreview.ui.profile.ProfileFragment
import com.brinofen.sportreview.ui.schedule.ScheduleFragment
import com.brinofen.sportreview.viewmodel.MainModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The main screen: bottom tabs Home, Schedule, Data and Profile, switched by showing one tab's
 * fragment and hiding the others, and the schedule tab's league drawer.
 */
class MainActivity : BaseActivity(), DrawerCallback {
    private val mainModel: MainModel by viewModels()
    private lateinit var bottomNav: BottomNavigationView
    private lateinit var drawerLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomNav = findViewById(R.id.bottomNav)
        drawerLayout = findViewById(R.id.drawerLayout)
        bottomNav.setOnItemSelectedListener {
            showTab(it.itemId)
            true
        }
        showTab(bottomNav.selectedItemId)
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }

    fun navigateTab(itemId: Int) {
        bottomNav.selectedItemId = itemId
    }

    private fun showTab(itemId: Int) {
        val tag = itemId.toString()
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.tag != tag }.forEach { transaction.hide(it) }
        val shown = supportFragmentManager.findFragmentByTag(tag)
        if (shown != null) {
            transaction.show(shown)
        } else {
            createTab(itemId)?.let { transaction.add(R.id.fragmentContainer, it, tag) }
        }
        transaction.commitNow()
    }

    private fun createTab(itemId: Int): Fragment? = when (itemId) {
        R.id.navHome -> HomeFragment.newInstance("", "")
        R.id.navSchedule -> ScheduleFragment.newInstance("", "")
        R.id.navData -> DataFragment()
        R.id.navProfile -> ProfileFragment()
        else -> null
    }

    override fun openDrawer(date: String) {
        drawerLayout.openDrawer(GravityCompat.END)
        lifecycleScope.launch {
            mainModel.filterDateLeague(mapOf("date" to date))
                .flowOn(Dispatchers.IO)
                .catch { showCenteredToast(it.message.toString()) }
                .collect { showLeagues(it) }
        }
    }

    /**
     * The drawer lists the date's leagues as check boxes (the last chosen ones checked) and a
     * confirm button that hands the checked ids, comma-separated, to the schedule tab.
     */
    private fun showLeagues(json: String) {
        val drawer = findViewById<LinearLayout>(R.id.drawer)
        drawer.removeAllViews()
        val chosen = mainModel.leagueIds.split(",")
        val boxes = JsonParser.parseString(json).asJsonArray.map { it.asJsonObject }.map { league ->
            CheckBox(this).apply {
                tag = league["id"].asString
                text = league["name"].asString
                isChecked = tag in chosen
            }
        }
        boxes.forEach { drawer.addView(it) }
        drawer.addView(Button(this).apply {
            text = getString(R.string.s_schedule_filter_confirm)
            setOnClickListener {
                mainModel.leagueIds = boxes.filter { it.isChecked }.joinToString(",") { it.tag as String }
                drawerLayout.closeDrawer(GravityCompat.END)
                (supportFragmentManager.findFragmentByTag(R.id.navSchedule.toString()) as? ScheduleFragment)
                    ?.filterMatchList(mainModel.leagueIds)
            }
        })
    }

    override fun clearDate() {
        mainModel.leagueIds = ""
    }
}
