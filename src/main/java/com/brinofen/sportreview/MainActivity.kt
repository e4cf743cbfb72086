package com.brinofen.sportreview

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.brinofen.sportreview.listener.DrawerCallback
import com.brinofen.sportreview.ui.data.DataFragment
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.viewmodel.MainModel
import com.google.android.material.bottomnavigation.BottomNavigationView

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
        R.id.navData -> DataFragment()
        else -> null
    }

    override fun openDrawer(date: String) {
        drawerLayout.openDrawer(GravityCompat.END)
    }

    override fun clearDate() {
        mainModel.leagueIds = ""
    }
}
