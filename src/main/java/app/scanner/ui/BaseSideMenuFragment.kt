/*
 * Builds the side drawer that subclasses get around their content, and handles taps on its menu
 * items. onViewCreated must run first: it fetches the shared view model, makes the toolbar the
 * action bar, links the toolbar to the drawer and loads the sound switch from stored preferences.
 * onNavigationItemSelected depends on that view model being set, and looks the drawer up again on
 * each tap.
 */
package app.scanner.ui

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.SwitchCompat
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import app.scan.ui.SoundPreferences
import com.here.tracking.client.scanner.R
import com.here.tracking.client.scanner.about.AboutActivity
import com.here.tracking.client.scanner.login.LoginActivity
import com.here.tracking.client.scanner.scan.SideDrawerViewModel
import javax.inject.Inject

/**
 * Base fragment implementing a side drawer with sound, about and log-out actions.
 */
internal abstract class BaseSideMenuFragment : InjectableFragment(),
    NavigationView.OnNavigationItemSelectedListener {

    @Inject
    internal lateinit var factory: ViewModelFactory

    @Inject
    internal lateinit var soundSettingUseCase: SoundPreferences

    /**
     * Assigned only in onViewCreated, so reading it earlier throws; the private setter lets
     * subclasses read it but not replace it.
     */
    internal lateinit var viewModel: SideDrawerViewModel
        private set

    /**
     * Fails if the fragment is detached or the host is not an AppCompatActivity.
     */
    internal val appCompatActivity get() = activity as AppCompatActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so every fragment in the same activity gets the same instance.
        viewModel =
                ViewModelProviders.of(activity, factory).get(SideDrawerViewModel::class.java)

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        appCompatActivity.setSupportActionBar(toolbar)
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val drawerLayout = requireView().findViewById<DrawerLayout>(ViewIds.drawerLayout)
        val drawerToggle = ActionBarDrawerToggle(
            activity,
            drawerLayout,
            toolbar,
            R.string.side_menu_drawer_open,
            R.string.side_menu_drawer_close
        )
        // registers the toggle as the drawer's listener
        drawerLayout.addDrawerListener(drawerToggle)
        drawerLayout.setStatusBarBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.statusBarOverlay
            )
        )
        // Called after the listener is registered so the toolbar icon matches the drawer's current
        // open or closed state.
        drawerToggle.syncState()

        val sideMenu = requireView().findViewById<NavigationView>(ViewIds.sideMenu)
        sideMenu.setNavigationItemSelectedListener(this)
        val soundsItem = sideMenu.menu.findItem(R.id.soundsButton)
        // Assumes the sounds menu item declares a SwitchCompat as its action view; otherwise the
        // cast throws.
        val soundSwitch = soundsItem.actionView as SwitchCompat

        // Set before attaching the listener so loading the stored value does not trigger it.
        soundSwitch.isChecked = soundSettingUseCase.isSoundEnabled()
        soundSwitch.setOnCheckedChangeListener(SoundToggleListener(this))
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.logOutButton -> {
                // closes the side drawer
                requireView().findViewById<DrawerLayout>(ViewIds.drawerLayout)
                    .closeDrawer(Gravity.START, true)
                viewModel.logout()
                val loginScreenIntent =
                    LoginActivity.start(appCompatActivity)
                // Clears the existing task so Back cannot return to screens from the logged-out
                // session.
                loginScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(loginScreenIntent)
            }
            R.id.aboutButton -> {
                requireView().findViewById<DrawerLayout>(ViewIds.drawerLayout)
                    .closeDrawer(Gravity.START, true)
                appCompatActivity.startActivity(AboutActivity.companion.createIntent(appCompatActivity))
            }
        }
        // Returns true for every item, including unhandled ones, so each tap counts as handled.
        return true
    }
}
