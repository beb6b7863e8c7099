/*
 * Checks first-run routing. With no stored credentials, the next button opens login and finishes
 * the first-run screen. After a sign-in, a fresh first-run screen goes straight to project
 * selection.
 */
package com.here.tracking.client.scanner;

import android.content.Intent;

import app.scanner.ui.ViewIds;


import com.here.tracking.client.scanner.ftu.FtuActivity;
import com.here.tracking.client.scanner.login.LoginActivity;
import com.here.tracking.client.scanner.selection.SelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FirstRunTest extends BackendTest {

    @Test
    public void launcherOpensLoginWithoutCredentialsThenSelectionOnceSignedIn() {
        FtuActivity ftu = Robolectric.buildActivity(FtuActivity.class).setup().get();
        ftu.findViewById(ViewIds.nextButton).performClick();
        Intent next = shadowOf(ftu).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Finishing removes the first-run screen, so back from login does not return to it.
        assertTrue(ftu.isFinishing());

        // signIn returns the intent login started, which must be selection; the credentials it
        // stores are what the next first-run screen sees.
        assertEquals(SelectionActivity.class.getName(), TestSupport.signIn().getComponent().getClassName());
        FtuActivity again = Robolectric.buildActivity(FtuActivity.class).setup().get();
        assertEquals(SelectionActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
