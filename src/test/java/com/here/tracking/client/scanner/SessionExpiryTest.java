/*
 * Checks what happens when both tokens have expired. A code scanned on the scan screen triggers a
 * request whose refresh fails. The app must then open login on a cleared task, show a toast and
 * drop the stored credentials.
 */
package com.here.tracking.client.scanner;

import android.Manifest;
import android.content.Intent;

import app.scanner.ui.TrackingTokenHandler;


import com.google.android.gms.vision.barcode.Barcode;
import com.here.tracking.client.scanner.login.LoginActivity;
import com.here.tracking.client.scanner.scan.ScanActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SessionExpiryTest extends BackendTest {

    /** Access and refresh tokens live one second. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestSupport.startBackend(Paths.get("src/test/resources/expiring-tokens.json"));
    }

    @Test
    public void failedRefreshReturnsScanScreenToLogin() throws Exception {
        // Granting the camera permission lets the scan screen start its camera once the preview
        // surface exists.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestSupport.signIn();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        TestSupport.surfaceCreated(scan);
        // 1.5 s is past the one-second life of both tokens, so the refresh cannot succeed.
        Thread.sleep(1500);
        TestSupport.showCode("4f3c9a2e-8b1d-4e6f-a7c5-2d9e0b1f6a38", Barcode.QR_CODE);

        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(scan).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // Both flags together replace the whole task, so back cannot return to the scan screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next[0].getFlags());
        assertEquals(scan.getString(R.string.login_needed_error), ShadowToast.getTextOfLatestToast());
        assertNull(new TrackingTokenHandler(scan.accountStorage).getTokenCredentials());
    }
}
