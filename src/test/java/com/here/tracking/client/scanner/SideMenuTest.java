/*
 * Checks the scan screen's side menu for a signed-in user. The sound switch must reflect and
 * persist the setting across screens, and About must open its screen. Log out must clear the
 * stored credentials and open login on a cleared task. The menu is found by walking the window's
 * view tree for the navigation view.
 */
package com.here.tracking.client.scanner;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import app.scanner.ui.TrackingTokenHandler;


import com.here.tracking.client.scanner.about.AboutActivity;
import com.here.tracking.client.scanner.login.LoginActivity;
import com.here.tracking.client.scanner.scan.ScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SideMenuTest extends BackendTest {

    /**
     * Runs after the base class's keystore reset, so each test starts with credentials from a
     * fresh login.
     */
    @Before
    public void signedIn() throws Exception {
        TestSupport.clearKeyStore();
        TestSupport.signIn();
    }

    private static NavigationView sideMenu(ScanActivity scan) {
        return TestSupport.find(scan.getWindow().getDecorView(), NavigationView.class);
    }

    /** Taps the side-menu row with this title. */
    private static void tap(ScanActivity scan, int title) {
        // findViewsWithText collects the title text views, and the click goes to the first one's
        // parent, the whole row; get(0) throws if no row shows the title.
        ArrayList<View> found = new ArrayList<>();
        sideMenu(scan).findViewsWithText(found, scan.getString(title), View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
    }

    @Test
    public void soundSwitchShowsAndStoresTheSetting() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        SwitchCompat sound = (SwitchCompat) sideMenu(scan).getMenu().findItem(R.id.soundsButton).getActionView();
        // Sound starts enabled.
        assertTrue(sound.isChecked());
        sound.performClick();
        // The click changes the stored setting straight away, which is read back through the use
        // case.
        assertFalse(scan.getSoundSettingUseCase().isSoundEnabled());

        // A new scan screen reads the stored setting, so its switch must be off.
        ScanActivity again = Robolectric.buildActivity(ScanActivity.class).setup().get();
        assertFalse(((SwitchCompat) sideMenu(again).getMenu().findItem(R.id.soundsButton).getActionView()).isChecked());
    }

    @Test
    public void aboutOpensAboutScreenAndLogOutClearsCredentialsAndOpensLoginOnClearedTask() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        tap(scan, R.string.side_menu_about);
        assertEquals(AboutActivity.class.getName(),
                shadowOf(scan).getNextStartedActivity().getComponent().getClassName());

        // Credentials exist before log out, so the null after the tap shows that log out cleared
        // them.
        assertNotNull(new TrackingTokenHandler(scan.accountStorage).getTokenCredentials());
        tap(scan, R.string.side_menu_log_out);
        assertNull(new TrackingTokenHandler(scan.accountStorage).getTokenCredentials());
        Intent login = shadowOf(scan).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }
}
