/*
 * Runs the main screen: a bottom bar picks one of four tab fragments, and start-up requests may
 * open dialogs. showTab tags each fragment with its menu item id, hides all the others, and shows
 * the tab or adds it the first time. initStartCalls starts the collectors for MainModel's flows,
 * then makes the requests, which answer with JSON strings that Gson parses. The schedule tab's
 * drawer fills from a per-date league request. The drawer shares the checked league ids with the
 * schedule tab through MainModel.leagueIds, a comma-separated string that showLeagues reads and
 * writes and clearDate empties.
 */
package com.brinofen.sportreview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brinofen.sportreview.databinding.ItemLoginGiftBinding
import com.brinofen.sportreview.feature.home.presentation.fragment.HomeFragment
import com.brinofen.sportreview.listener.DrawerCallback
import com.brinofen.sportreview.response.AppUpdate
import com.brinofen.sportreview.response.LoginGift
import com.brinofen.sportreview.response.MarketingCampaign
import com.brinofen.sportreview.sealed.Event
import com.brinofen.sportreview.ui.BaseActivity
import com.brinofen.sportreview.ui.NoNetworkActivity
import com.brinofen.sportreview.ui.data.DataFragment
import com.brinofen.sportreview.ui.profile.ProfileFragment
import com.brinofen.sportreview.ui.schedule.ScheduleFragment
import com.brinofen.sportreview.util.Constant
import com.brinofen.sportreview.viewmodel.MainModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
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
    /**
     * Scoped to this activity, so the fragments' callbacks and the drawer all read the same
     * leagueIds.
     */
    private val mainModel: MainModel by viewModels()
    private lateinit var bottomNav: BottomNavigationView
    private lateinit var drawerLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomNav = findViewById(R.id.bottomNav)
        drawerLayout = findViewById(R.id.drawerLayout)
        // Returning true lets the bar mark the tapped item as selected; navigateTab goes through
        // this listener too.
        bottomNav.setOnItemSelectedListener {
            showTab(it.itemId)
            true
        }
        // Shows the first tab, which is the bar's selected item before any tap.
        showTab(bottomNav.selectedItemId)
        initStartCalls()
    }

    /**
     * MainModel's calls at start: the login gift (signed in only), the update check and the main
     * screen's pop-up campaign. Each shows its dialog only when its answer asks for one; a failed
     * request shows nothing.
     */
    private fun initStartCalls() {
        lifecycleScope.launch {
            mainModel.loginGift.collect {
                if (it is Event.SuccessEvent) {
                    // A loading or failed answer is ignored here, and so is a gift that canTake
                    // marks as not yet takeable.
                    val gift = Gson().fromJson(it.result, LoginGift.Result::class.java)
                    if (gift.canTake) showLoginGift(gift.gifts)
                }
            }
        }
        lifecycleScope.launch {
            // Reports the outcome of the dialog's take button as a centred toast, with the
            // server's error text on failure.
            mainModel.takeGift.collect {
                when (it) {
                    is Event.SuccessEvent -> showCenteredToast(getString(R.string.s_login_gift_taken))
                    is Event.ErrorEvent -> showCenteredToast(it.error)
                    is Event.LoadingEvent -> {}
                }
            }
        }
        if (Constant.isLoggedIn) mainModel.loginGift()

        lifecycleScope.launch {
            // flowOn moves the request to the IO dispatcher, and the empty catch drops any
            // failure, so no update dialog appears.
            mainModel.initScheduleAPI()
                .flowOn(Dispatchers.IO)
                .catch {}
                .collect {
                    val update = Gson().fromJson(it, AppUpdate::class.java)
                    // Compares the server's versionCode with the installed long version code. For
                    // example, server 42 and installed 41 opens the dialog, while 41 and 41 does
                    // not.
                    val own = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
                    if (update.versionCode > own) showUpdate(update)
                }
        }

        lifecycleScope.launch {
            mainModel.initAdvAPI(mapOf("position" to "main", "type" to "popup"))
                .flowOn(Dispatchers.IO)
                .catch {}
                .collect {
                    // Only the first popup campaign is shown, and an empty list shows nothing.
                    // Glide fills the image after the dialog is already open.
                    Gson().fromJson(it, MarketingCampaign.Result::class.java).campaigns.firstOrNull()?.let { campaign ->
                        val image = ImageView(this@MainActivity)
                        Glide.with(this@MainActivity).load(campaign.image).into(image)
                        AlertDialog.Builder(this@MainActivity).setTitle(campaign.title).setView(image).show()
                    }
                }
        }
    }

    /** One item_login_gift row for each gift, and the button that takes them. */
    private fun showLoginGift(gifts: List<LoginGift.Gift>) {
        // Passing true to inflate attaches each row to this vertical layout, which becomes the
        // dialog's view.
        val rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        gifts.forEach {
            val row = ItemLoginGiftBinding.inflate(layoutInflater, rows, true)
            row.tvName.text = it.name
            row.tvDesc.text = it.desc
            Glide.with(this).load(it.icon).into(row.ivIcon)
        }
        // The take button only calls takeGift, and its result arrives through the takeGift
        // collector in initStartCalls.
        AlertDialog.Builder(this)
            .setTitle(R.string.s_login_gift_title)
            .setView(rows)
            .setPositiveButton(R.string.s_login_gift_take) { _, _ -> mainModel.takeGift() }
            .show()
    }

    /**
     * The title is formatted with the version name. Download hands the URL to whatever app handles
     * ACTION_VIEW.
     */
    private fun showUpdate(update: AppUpdate) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.s_update_title, update.versionName))
            .setMessage(update.notes)
            .setPositiveButton(R.string.s_update_download) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.url)))
            }
            .show()
    }

    /**
     * Opens NoNetworkActivity on every loss of connection; a restored connection does nothing
     * here.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }

    /**
     * Setting selectedItemId fires the bar's listener, so the switch goes through showTab like a
     * user tap.
     */
    fun navigateTab(itemId: Int) {
        bottomNav.selectedItemId = itemId
    }

    /**
     * The tag is the item id as text, for example "2131230987", and showLeagues finds the schedule
     * tab by the same tag. Every fragment with another tag is hidden. An unknown id adds nothing
     * and leaves all fragments hidden. Hidden tabs stay added, so switching back keeps their
     * state.
     */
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
        // commitNow applies the change at once, so a findFragmentByTag call right after sees the
        // added tab.
        transaction.commitNow()
    }

    private fun createTab(itemId: Int): Fragment? = when (itemId) {
        R.id.navHome -> HomeFragment.newInstance("", "")
        R.id.navSchedule -> ScheduleFragment.newInstance("", "")
        R.id.navData -> DataFragment()
        R.id.navProfile -> ProfileFragment()
        else -> null
    }

    /**
     * The drawer opens before the leagues arrive. A failed request shows its message as a toast
     * and leaves the drawer's old content.
     */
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
        // Cleared first, so opening the drawer again does not stack a second set of boxes.
        drawer.removeAllViews()
        // For example, "3,7" gives ["3","7"], so the boxes for leagues 3 and 7 start checked.
        val chosen = mainModel.leagueIds.split(",")
        // Expects a JSON array of objects that each have id and name. The id is kept in the box's
        // tag and read back on confirm.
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
                // For example, boxes 3 and 9 checked give "3,9", and none checked gives an empty
                // string. The schedule tab is updated only if it has already been added.
                mainModel.leagueIds = boxes.filter { it.isChecked }.joinToString(",") { it.tag as String }
                drawerLayout.closeDrawer(GravityCompat.END)
                (supportFragmentManager.findFragmentByTag(R.id.navSchedule.toString()) as? ScheduleFragment)
                    ?.filterMatchList(mainModel.leagueIds)
            }
        })
    }

    /**
     * Empties the chosen ids, so the next drawer opens with no box checked.
     */
    override fun clearDate() {
        mainModel.leagueIds = ""
    }
}
