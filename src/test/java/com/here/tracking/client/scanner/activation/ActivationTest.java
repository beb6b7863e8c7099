/*
 * Robolectric tests of the activation scanner screen against the backend of BackendTest, reading
 * every result from the text shown on screen. Each test opens ActivationScanActivity either
 * straight after TestSupport.signIn through start(null) or through the Selection screen, then
 * feeds codes to the camera with TestSupport.showCode. start records every controller in screens
 * so the @After methods can tear the screens down and reset the backend data. activateUnclaimed
 * skips the backend's licence refusal by handing a valid License to LicenseCheckListener, which
 * brings up the success fragment so the claim, count and Next steps can be checked.
 */
package com.here.tracking.client.scanner.activation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;

import app.activation.ActivationScanFragment;
import app.activation.ActivationSuccessFragment;
import app.activation.LicenseCheckListener;
import app.scanner.ui.ViewIds;


import com.google.android.gms.vision.barcode.Barcode;
import com.here.tracking.client.scanner.R;
import com.here.tracking.client.scanner.BackendTest;
import com.here.tracking.client.scanner.TestSupport;
import com.here.tracking.client.scanner.scan.CameraSourcePreview;
import com.here.tracking.client.scanner.sdk.DeviceNameListener;
import com.here.tracking.client.scanner.sdk.DevicesListener;
import com.here.tracking.client.scanner.sdk.License;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.TrackingDevice;
import com.here.tracking.client.scanner.sdk.TrackingIdListener;
import com.here.tracking.client.scanner.selection.SelectionActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivationTest extends BackendTest {
    /**
     * Scanning CLAIMED ends in error_already_activated. UNCLAIMED passes the lookup, reaches the
     * licence check, and is the tracker the success tests claim.
     */
    static final String CLAIMED = "4f3c9a2e-8b1d-4e6f-a7c5-2d9e0b1f6a38";
    static final String UNCLAIMED = "b7d21e90-3c4a-4f58-9e6b-0a1c2d3e4f50";

    /**
     * Holds the controllers in the order start built them, so closeScreens can take each through
     * pause, stop and destroy.
     */
    private final List<ActivityController<ActivationScanActivity>> screens = new ArrayList<>();

    /** Started cameras see every code shown, so each test closes its screens. */
    @After
    public void closeScreens() {
        for (ActivityController<ActivationScanActivity> screen : screens) {
            // Runs the lifecycle backwards from the create, start and resume that setup()
            // performed.
            screen.pause().stop().destroy();
        }
    }

    /**
     * A null intent opens the screen directly. A non-null one carries what Selection would have
     * started. setup() takes the activity through create, start and resume before it is returned.
     */
    private ActivationScanActivity start(Intent intent) {
        screens.add(Robolectric.buildActivity(ActivationScanActivity.class, intent).setup());
        return screens.get(screens.size() - 1).get();
    }

    /** Each test finds the sample data unchanged. */
    @After
    public void restartAfresh() throws Exception {
        // Undoes writes such as the claim of UNCLAIMED, so a tracker claimed in one test is not
        // already activated in the next.
        restartBackend();
    }

    /** Signs in, opens the activation scanner from Selection once its project is stored. */
    private ActivationScanActivity openFromSelection() {
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, TestSupport.signIn()).setup().get();
        // The button is clicked only once the project is stored, since the claim test later reads
        // that project back with loadProject.
        TestSupport.idleUntil(() -> selection.viewModel.hasCurrentProject());
        selection.findViewById(ViewIds.goToActivationButton).performClick();
        // Robolectric records the intent instead of launching it, so start builds the next screen
        // from it.
        Intent next = shadowOf(selection).getNextStartedActivity();
        ActivationScanActivity activity = start(next);
        // Runs main-looper work posted during setup, such as fragment transactions, before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ActivationScanFragment scanner(ActivationScanActivity activity) {
        // The container holds the scan fragment only until a licence succeeds. After that the cast
        // throws ClassCastException, so callers that need the view model read it first.
        return (ActivationScanFragment) activity.scanNavigator.fragmentManager
                .findFragmentById(ViewIds.container);
    }

    private static boolean shows(Activity activity, int stringId) {
        // Looks the string up in the activity's resources and searches the whole window for that
        // text.
        return TestSupport.shows(activity.getWindow().getDecorView(), activity.getString(stringId));
    }

    private static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Lets a shown error snackbar time out. */
    private static void dismissError() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void selectionOpensScannerWithZeroCount() {
        // Granting the camera before the screen starts means no permission request or rationale
        // takes the place of the preview.
        grantCamera();
        ActivationScanActivity activity = openFromSelection();
        assertNotNull(scanner(activity));
        assertNotNull(TestSupport.find(activity.getWindow().getDecorView(), CameraSourcePreview.class));
        assertTrue(TestSupport.shows(activity.getWindow().getDecorView(), "No trackers activated"));
    }

    @Test
    public void cameraPermissionIsAskedOrExplainedThenStartsTheCamera() {
        // The camera is not granted here, so the first screen asks for it straight away.
        TestSupport.signIn();
        ActivationScanActivity asked = start(null);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(asked).getLastRequestedPermission().requestedPermissions);

        // With the rationale flag set, the second screen explains the need instead of asking.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        ActivationScanActivity explained = start(null);
        assertTrue(shows(explained, R.string.camera_permission_rationale));
        // Even with the surface ready, a shown code produces no error, because the camera has not
        // started.
        TestSupport.surfaceCreated(explained);
        TestSupport.showCode("not a tracker", Barcode.QR_CODE);
        assertFalse(shows(explained, R.string.error_scan_tracker));

        assertNull(shadowOf(explained).getLastRequestedPermission());
        TestSupport.find(explained.getWindow().getDecorView(), Button.class).performClick(); // the snackbar's Allow
        ShadowActivity.PermissionsRequest retry = shadowOf(explained).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, retry.requestedPermissions);
        grantCamera();
        // The result is handed in with the request code and permissions the screen used. The grant
        // is made first, so the permission check agrees with the result.
        explained.onRequestPermissionsResult(retry.requestCode, retry.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.showCode("not a tracker", Barcode.QR_CODE);
        // The same non-tracker code now gives an error, without another surfaceCreated, which
        // shows the camera started after the grant.
        assertTrue(shows(explained, R.string.error_scan_tracker));
    }

    @Test
    public void scannedCodeIsCheckedLookedUpThenRefusedByTheLicenceCheck() {
        grantCamera();
        TestSupport.signIn();
        ActivationScanActivity activity = start(null);
        TestSupport.surfaceCreated(activity);
        TestSupport.showCode("not a tracker", Barcode.QR_CODE);
        // This is asserted without idling, so the bad format is refused within the showCode call
        // itself.
        assertTrue(shows(activity, R.string.error_scan_tracker));
        dismissError();
        TestSupport.showCode(CLAIMED, Barcode.QR_CODE);
        // A well-formed id needs a backend lookup, so the test waits for the error.
        TestSupport.idleUntil(() -> shows(activity, R.string.error_already_activated));
        dismissError();
        TestSupport.showCode(UNCLAIMED, Barcode.QR_CODE);
        // The backend's licence check refuses every request, so UNCLAIMED stops at
        // error_no_license.
        TestSupport.idleUntil(() -> shows(activity, R.string.error_no_license));
        // no scanning while the error shows; dismissing it re-arms
        TestSupport.showCode("not a tracker", Barcode.QR_CODE);
        assertFalse(shows(activity, R.string.error_scan_tracker));
        dismissError();
        TestSupport.showCode("not a tracker", Barcode.QR_CODE);
        assertTrue(shows(activity, R.string.error_scan_tracker));

        // The backend never returns an expired licence, so one is delivered to the listener by
        // hand to reach the error_license_expired branch.
        License expired = new License();
        expired.setAppId("app-1");
        expired.setExpired(true);
        new LicenseCheckListener(scanner(activity).viewModel, UNCLAIMED).onSuccess(expired);
        TestSupport.idleUntil(() -> shows(activity, R.string.error_license_expired));
    }

    /** Begins behind the licence check, with a scan of the unclaimed tracker in flight. */
    private static ActivationSuccessFragment activateUnclaimed(ActivationScanActivity activity) {
        ActivationScanFragment scanner = scanner(activity);
        scanner.handlingBarcode = false; // as handleBarcode leaves it
        // A licence with an app id and no expiry flag is what leads the view model to the success
        // fragment.
        License valid = new License();
        valid.setAppId("app-1");
        new LicenseCheckListener(scanner.viewModel, UNCLAIMED).onSuccess(valid);
        // The fragment swap is posted, so the test polls until the container holds the success
        // fragment.
        TestSupport.idleUntil(() -> activity.scanNavigator.fragmentManager.findFragmentById(ViewIds.container)
                instanceof ActivationSuccessFragment);
        return (ActivationSuccessFragment) activity.scanNavigator.fragmentManager.findFragmentById(ViewIds.container);
    }

    @Test
    public void licensedTrackerIsClaimedForTheStoredProjectNamedAndCounted() {
        grantCamera();
        ActivationScanActivity activity = openFromSelection();
        // The view model is taken before activateUnclaimed, since scanner(activity) no longer
        // casts once the success fragment replaces it.
        ActivationViewModel viewModel = scanner(activity).viewModel;
        activateUnclaimed(activity);
        assertTrue(shows(activity, R.string.activation_successful));
        // The count goes from 0 to 1 with the claim.
        assertEquals(1, viewModel.getActivatedCount());

        // Slots: 0 holds the tracking id, 1 the device name, 2 "true" or "false" for membership in
        // the project. "failed" is written on error so the waits end and the assertions fail
        // instead of hanging.
        String[] found = new String[3];
        viewModel.scannerClient.getTrackingIdForDeviceId(UNCLAIMED, new TrackingIdListener() {
            public void onSuccess(String trackingId) { found[0] = trackingId; }
            public void onFailure(ScannerClientException e) { found[0] = "failed"; }
        });
        TestSupport.idleUntil(() -> found[0] != null);
        // This call needs found[0], so it starts only after the first wait.
        viewModel.scannerClient.getDeviceName(found[0], new DeviceNameListener() {
            public void onSuccess(String name) { found[1] = name; }
            public void onFailure(ScannerClientException e) { found[1] = "failed"; }
        });
        // The project Selection stored, so the claim must have used it for the device to appear in
        // its list.
        String project = viewModel.accountStorage.loadProject().id;
        viewModel.scannerClient.getAllDevices(project, new DevicesListener() {
            public void onSuccess(List<TrackingDevice> devices) {
                found[2] = String.valueOf(devices.stream().anyMatch(d -> d.trackingId.equals(found[0])));
            }
            public void onFailure(ScannerClientException e) { found[2] = "failed"; }
        });
        TestSupport.idleUntil(() -> found[1] != null && found[2] != null);
        // The expected name is "Device - " followed by the first eight characters of UNCLAIMED.
        assertEquals("Device - b7d21e90", found[1]);
        assertEquals("true", found[2]);
    }

    @Test
    public void nextTrackerReturnsToScanningWithTheCountKept() {
        grantCamera();
        TestSupport.signIn();
        ActivationScanActivity activity = start(null);
        // Next on the success fragment brings scanning back.
        activateUnclaimed(activity).getView().findViewById(ViewIds.nextButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The singular text shows the count of 1 survived the return to scanning.
        assertTrue(shows(activity, R.string.number_trackers_activated_singular));
        // The surface is announced again for the scanning view shown after Next.
        TestSupport.surfaceCreated(activity);
        TestSupport.showCode(UNCLAIMED, Barcode.QR_CODE);
        // The tracker just claimed is now refused, which shows the claim reached the backend.
        TestSupport.idleUntil(() -> shows(activity, R.string.error_already_activated));
    }
}
