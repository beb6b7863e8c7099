/*
 * Robolectric end-to-end tests of the scanning screen against a test backend. Each test signs in,
 * feeds codes or printed text to the camera through the test support helpers, then waits on the
 * main looper for the expected fragment and checks its views, sounds and the backend's stored
 * data. Helpers find the fragment on top of the navigator's container, read its views and locate
 * cargo rows by the id they show. Each started scan screen is recorded so the after-hook can close
 * it, and the backend is restarted there because tests bind, claim, rename and stop it.
 */
package app.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.scan.ui.BindingFragment;
import app.scan.ui.BoundState;
import app.scan.ui.EditDeviceNameFragment;
import app.scan.ui.EnterManuallyFragment;
import app.scan.ui.LicenseCallback;
import app.scan.ui.ScanFragment;
import app.scan.ui.TorchState;
import app.scan.ui.UnboundCargoFragment;
import app.scanner.ui.ViewIds;


import com.google.android.gms.vision.barcode.Barcode;
import com.here.tracking.client.scanner.R;
import com.here.tracking.client.scanner.BackendTest;
import com.here.tracking.client.scanner.TestSupport;
import com.here.tracking.client.scanner.scan.ScanActivity;
import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;
import com.here.tracking.client.scanner.sdk.DeleteListener;
import com.here.tracking.client.scanner.sdk.DeviceNameListener;
import com.here.tracking.client.scanner.sdk.License;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.SuccessListener;
import com.here.tracking.client.scanner.selection.SelectionActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanJobsTest extends BackendTest {
    /**
     * A device id the backend data holds as claimed; it maps to CLAIMED_TRACKING_ID, shows the
     * name Device - 4f3c9a2e and carries cargo CSQU3054383.
     */
    static final String CLAIMED = "4f3c9a2e-8b1d-4e6f-a7c5-2d9e0b1f6a38";
    /**
     * Tracking id of CLAIMED; as a Code 128 it reaches the same tracker, but when cargo is
     * expected it is refused.
     */
    static final String CLAIMED_TRACKING_ID = "TRK-8e2b1c4d-5f6a-4b7c-9d0e-1a2b3c4d5e6f";
    /**
     * A device id with no claim, which the licence check refuses until a valid licence is
     * injected.
     */
    static final String UNCLAIMED = "b7d21e90-3c4a-4f58-9e6b-0a1c2d3e4f50";
    /**
     * A second tracker, used only to bind NEW_CARGO without going through the screen.
     */
    static final String OTHER_TRACKING_ID = "TRK-0f1e2d3c-4b5a-4697-8877-665544332211";
    /**
     * Container number bound to no tracker in the fresh data; it is also read from printed text.
     */
    static final String NEW_CARGO = "MSKU9070323";

    /**
     * Every controller made by start, in order, so the after-hook can close them all and
     * recreation can reach the first one.
     */
    private final List<ActivityController<ScanActivity>> screens = new ArrayList<>();

    /** Started cameras see every code shown, so each test closes its screens; binds and claims change the data. */
    @After
    public void closeScreensAndRestartBackend() throws Exception {
        // Walks each screen through the end of its lifecycle so nothing keeps observing after this
        // test.
        for (ActivityController<ScanActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        // Restarting also brings back a backend that a test stopped, as the offline check does.
        restartBackend();
    }

    private ScanActivity start(Intent intent) {
        // setup runs create, start, resume and visible; draining the main looper then lets posted
        // work and fragment transactions finish before views are read.
        screens.add(Robolectric.buildActivity(ScanActivity.class, intent).setup());
        shadowOf(Looper.getMainLooper()).idle();
        // The newest screen is the one just added.
        return screens.get(screens.size() - 1).get();
    }

    /** Signed in, camera granted, the scanner's camera running. */
    private ScanActivity open() {
        // Granted before start, so the scanner does not need to ask for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestSupport.signIn();
        ScanActivity activity = start(null);
        // Creates the preview surface; await repeats this whenever the scanner returns to the top.
        TestSupport.surfaceCreated(activity);
        return activity;
    }

    static Fragment top(ScanActivity activity) {
        // The top fragment is whatever the navigator's container holds now; null before any is
        // added.
        return activity.scanNavigator.fragmentManager.findFragmentById(R.id.container);
    }

    /** Waits for this screen on top; a returning scanner gets its camera surface again. */
    static <T extends Fragment> T await(ScanActivity activity, Class<T> screen) {
        // Polls until the wanted class is on top, then drains the looper once more so its views
        // are in place.
        TestSupport.idleUntil(() -> screen.isInstance(top(activity)));
        shadowOf(Looper.getMainLooper()).idle();
        if (screen == ScanFragment.class) {
            TestSupport.surfaceCreated(activity);
        }
        return screen.cast(top(activity));
    }

    static View view(ScanActivity activity, int id) {
        // Looks up ids in the top fragment's view only; a dialog's views are found by tag instead,
        // as in the manual entry test.
        return top(activity).getView().findViewById(id);
    }

    static String text(ScanActivity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    static boolean shows(ScanActivity activity, int stringId) {
        // Matches on the resolved string, so a message is found wherever the fragment shows it.
        return TestSupport.shows(top(activity).getView(), activity.getString(stringId));
    }

    static int played(ScanActivity activity, int sound) {
        // Counts the playbacks of one sound resource on the activity's sound pool; the count adds
        // up over the whole test.
        return shadowOf(activity.getSoundPlayer().soundPool).getResourcePlaybacks(sound).size();
    }

    /** Lets a shown error snackbar time out, which re-arms scanning. */
    static void dismissError() {
        // Advances the main looper clock by 3 s, past the time the snackbar stays up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static void showError(ScanActivity activity, String code, int format, int message) {
        // Shows the code, waits for its message, then lets the error pass so the next code is
        // read.
        TestSupport.showCode(code, format);
        TestSupport.idleUntil(() -> shows(activity, message));
        dismissError();
    }

    static View row(ScanActivity activity, String cargoId) {
        ViewGroup list = (ViewGroup) view(activity, ViewIds.cargoListView);
        // Rows are matched by the cargo id they show; the first match wins and no match fails the
        // test.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.shows(list.getChildAt(i), cargoId)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + cargoId);
    }

    static SwitchCompat soundSwitch(ScanActivity activity) {
        NavigationView menu = TestSupport.find(activity.getWindow().getDecorView(), NavigationView.class);
        // The sound toggle is the action view of a drawer menu item, so each click flips sound off
        // or on.
        return (SwitchCompat) menu.getMenu().findItem(R.id.soundsButton).getActionView();
    }

    @Test
    public void selectionOpensScannerWhichAsksForTheCameraThenShowsTrackersScannedByEachCode() {
        // Waits for the selection screen to settle on a project before pressing the button that
        // opens the scanner.
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, TestSupport.signIn()).setup().get();
        TestSupport.idleUntil(() -> selection.viewModel.hasCurrentProject());
        selection.findViewById(ViewIds.goToBindCargoButton).performClick();
        ScanActivity activity = start(shadowOf(selection).getNextStartedActivity());
        // Without a granted permission the scanner asks for the camera, and the test answers that
        // request by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.surfaceCreated(activity);

        // Four codes that all reach a tracker: a bare device id, JSON credentials whose id is
        // shown, the tracking id as Code 128, and a numeric id that the backend data ties to the
        // same tracker as CLAIMED.
        String[][] scans = { // code, format, shown id, name, bound cargo
                {CLAIMED, "QR", CLAIMED, "Device - 4f3c9a2e", "CSQU3054383"},
                {"{\"id\":\"c2e8f4a6-1b3d-4c5e-8f70-9a1b2c3d4e5f\",\"secret\":\"s3\"}", "QR",
                        "c2e8f4a6-1b3d-4c5e-8f70-9a1b2c3d4e5f", "Forklift 7", "1Z999AA10123456784"},
                {CLAIMED_TRACKING_ID, "128", CLAIMED, "Device - 4f3c9a2e", "CSQU3054383"},
                {"356938035643809", "128", "356938035643809", "Device - 4f3c9a2e", "CSQU3054383"}};
        for (int i = 0; i < scans.length; i++) {
            String[] scan = scans[i];
            TestSupport.showCode(scan[0], scan[1].equals("QR") ? Barcode.QR_CODE : Barcode.CODE_128);
            await(activity, BindingFragment.class);
            assertEquals(scan[2], text(activity, ViewIds.trackerIdView));
            assertEquals(scan[3], text(activity, ViewIds.trackerNameView));
            assertTrue(row(activity, scan[4]).isShown());
            // The success sound count grows by one per code, e.g. 3 after the third.
            assertEquals(i + 1, played(activity, R.raw.scan_success));
            view(activity, ViewIds.cancel).performClick(); // cancel starts a new scan
            await(activity, ScanFragment.class);
            // This prompt shows that neither tracker nor cargo is held any more.
            assertTrue(shows(activity, R.string.scan_tracker_or_cargo));
        }
    }

    @Test
    public void unclaimedTrackerIsRefusedByTheLicenceCheckAndBehindItClaimedNamedAndRenamed() {
        ScanActivity activity = open();
        TrackerCargoViewModel viewModel = activity.viewModel;
        TestSupport.showCode(UNCLAIMED, Barcode.QR_CODE);
        // The licence check refuses the unclaimed tracker first.
        TestSupport.idleUntil(() -> shows(activity, R.string.error_no_license));

        License valid = new License(); // behind the check, the scan still in flight
        valid.setAppId("app-1");
        // Feeds a valid licence straight to the callback for the pending scan, bypassing the
        // refusal; the tracker is then claimed and the name editor opens.
        new LicenseCallback(viewModel, UNCLAIMED).onSuccess(valid);
        await(activity, EditDeviceNameFragment.class);
        EditText name = (EditText) view(activity, ViewIds.deviceNameEditText);
        // The default name is "Device - " plus the id's first 8 characters, here b7d21e90.
        assertEquals("Device - b7d21e90", name.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the editor's opening morph

        name.setText("Pallet 9");
        view(activity, ViewIds.proceedButton).performClick();
        // Waits for the view model to report the rename before the editor's closing animation
        // runs.
        TestSupport.idleUntil(() -> Boolean.TRUE.equals(viewModel.nameUpdated.getValue()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the editor's morph, then back
        await(activity, BindingFragment.class);
        assertEquals("Pallet 9", text(activity, ViewIds.trackerNameView));
        assertEquals(UNCLAIMED, text(activity, ViewIds.trackerIdView));

        String[] stored = new String[1];
        // Reads the name back from the backend to prove it was stored and not only shown.
        viewModel.scannerClient.getDeviceName(viewModel.getTrackerCargoData().trackerId, new DeviceNameListener() {
            public void onSuccess(String deviceName) { stored[0] = deviceName; }
            public void onFailure(ScannerClientException e) { stored[0] = "failed"; }
        });
        TestSupport.idleUntil(() -> stored[0] != null);
        assertEquals("Pallet 9", stored[0]);

        view(activity, ViewIds.cancel).performClick(); // back to the scanner, past the editor's entry
        await(activity, ScanFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the gone editor runs no morph
    }

    @Test
    public void cargoThenTrackerIsBoundAfterARetryThenAnotherCargoIsAddedAndBackUndoesIt() {
        ScanActivity activity = open();
        TestSupport.showCode(NEW_CARGO, Barcode.CODE_128);
        await(activity, UnboundCargoFragment.class);
        assertEquals(NEW_CARGO, text(activity, ViewIds.cargoIdView));
        view(activity, ViewIds.addTrackerButton).performClick();
        await(activity, ScanFragment.class);
        // With cargo held, the prompt asks for a tracker only.
        assertTrue(shows(activity, R.string.scan_tracker));

        TestSupport.showCode(CLAIMED, Barcode.QR_CODE);
        BindingFragment binding = await(activity, BindingFragment.class);
        assertEquals(NEW_CARGO, text(activity, ViewIds.cargoIdView));
        // Both ids are now held, so the bind button is offered.
        assertTrue(view(activity, ViewIds.bindButton).isShown());

        TrackerCargoViewModel viewModel = activity.viewModel;
        String[] done = new String[1];
        SuccessListener answer = new SuccessListener() {
            public void onSuccess() { done[0] = "ok"; }
            public void onFailure(ScannerClientException e) { done[0] = "failed"; }
        };
        viewModel.scannerClient.addAlias(OTHER_TRACKING_ID, NEW_CARGO, answer); // bound elsewhere meanwhile
        TestSupport.idleUntil(() -> "ok".equals(done[0]));
        view(activity, ViewIds.bindButton).performClick();
        // Binding fails because NEW_CARGO is now bound to another tracker; the generic error shows
        // with a retry action.
        TestSupport.idleUntil(() -> shows(activity, R.string.generic_error_message));
        // Resets the marker so the wait below sees the delete's answer and not the add's.
        done[0] = null;
        viewModel.scannerClient.deleteCargoAlias(OTHER_TRACKING_ID, NEW_CARGO, new DeleteListener() {
            // The delete listener forwards to the same success listener, so one marker serves both
            // calls.
            public void onSuccess() { answer.onSuccess(); }
            public void onFailure(ScannerClientException e) { answer.onFailure(e); }
        });
        TestSupport.idleUntil(() -> "ok".equals(done[0]));
        Button retry = TestSupport.find(binding.snackbar.getView(), Button.class);
        assertEquals(activity.getString(R.string.retry), retry.getText().toString());
        retry.performClick();
        // Advances the clock 250 ms before polling for the bound state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        TestSupport.idleUntil(() -> viewModel.getTrackerCargoData().boundState == BoundState.JUST_BOUND);
        assertTrue(row(activity, NEW_CARGO).isShown());
        // The tracker's earlier cargo still shows beside the new one, so binding adds to the list.
        assertTrue(row(activity, "CSQU3054383").isShown());
        // Exactly one bind sound, played by the successful retry.
        assertEquals(1, played(activity, R.raw.bind_success));

        view(activity, ViewIds.addCargoButton).performClick();
        await(activity, ScanFragment.class);
        assertTrue(shows(activity, R.string.scan_cargo));
        TestSupport.showCode("TGHU7654321", Barcode.CODE_128);
        await(activity, BindingFragment.class);
        assertEquals("TGHU7654321", text(activity, ViewIds.cargoIdView));
        assertTrue(view(activity, ViewIds.bindButton).isShown());

        activity.onBackPressed(); // undoes the cargo scan, keeps the tracker
        await(activity, ScanFragment.class);
        assertTrue(shows(activity, R.string.scan_cargo));
        // The cargo id goes back to an empty string, not null, while the tracker id keeps the
        // tracking id of CLAIMED.
        assertEquals("", viewModel.getTrackerCargoData().cargoId);
        assertEquals(CLAIMED_TRACKING_ID, viewModel.getTrackerCargoData().trackerId);
    }

    @Test
    public void boundCargoFindsItsHighlightedTrackerAndUnbindingTheLastCargoReturnsToScanning() {
        ScanActivity activity = open();
        TestSupport.showCode("CSQU3054383", Barcode.CODE_128);
        await(activity, BindingFragment.class);
        // Scanning the bound cargo leads to its tracker, shown by its numeric id.
        assertEquals("356938035643809", text(activity, ViewIds.trackerIdView));
        assertEquals("Device - 4f3c9a2e", text(activity, ViewIds.trackerNameView));
        // The scanned cargo's row is the one given the highlight colour.
        assertEquals(activity.getColor(R.color.cargoHighlight),
                ((ColorDrawable) row(activity, "CSQU3054383").getBackground()).getColor());

        // The remove icon first asks for confirmation by showing the unbind button.
        row(activity, "CSQU3054383").findViewById(R.id.removeCargoItemIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view(activity, ViewIds.unbindButton).isShown());
        activity.onBackPressed(); // drops the confirmation only
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view(activity, ViewIds.unbindButton).isShown());

        row(activity, "CSQU3054383").findViewById(R.id.removeCargoItemIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        view(activity, ViewIds.unbindButton).performClick();
        // Unbinding the only cargo leaves the empty list view.
        TestSupport.idleUntil(() -> view(activity, ViewIds.noCargoView).isShown());
        assertEquals(1, played(activity, R.raw.unbind_success));
        // Advances 3 s, after which the scanner is expected back on top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(activity, ScanFragment.class);
        assertTrue(shows(activity, R.string.scan_tracker_or_cargo));

        TestSupport.showCode("CSQU3054383", Barcode.CODE_128); // no longer bound
        await(activity, UnboundCargoFragment.class);
    }

    @Test
    public void printedContainerNumberIsTakenAsTheCargoAndOtherPrintedTextIsIgnored() {
        ScanActivity activity = open();
        // Printed text that is not a container number leaves the scanner as it was.
        TestSupport.showText("Pallet 9 to dock B");
        assertTrue(top(activity) instanceof ScanFragment);
        assertTrue(shows(activity, R.string.scan_tracker_or_cargo));

        // A container number read from text opens the same unbound cargo screen as its barcode.
        TestSupport.showText(NEW_CARGO);
        await(activity, UnboundCargoFragment.class);
        assertEquals(NEW_CARGO, text(activity, ViewIds.cargoIdView));
    }

    @Test
    public void enteredCodeIsHandledAsAScannedOne() {
        ScanActivity activity = open();
        view(activity, ViewIds.enterManuallyButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The manual entry is a dialog fragment found by tag, not in the container.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(EnterManuallyFragment.Companion.getTag());
        EditText entry = dialog.getView().findViewById(ViewIds.enterManuallyEditText);
        assertEquals(activity.getString(R.string.enter_tracker_id), entry.getHint().toString());
        TestSupport.showCode("HH0123456789ABC", Barcode.CODE_128); // ignored while the dialog shows
        assertFalse(shows(activity, R.string.error_external_id));

        entry.setText(CLAIMED);
        // Action id 6 is EditorInfo.IME_ACTION_DONE, which submits the entry.
        entry.onEditorAction(6);
        await(activity, BindingFragment.class);
        assertEquals(CLAIMED, text(activity, ViewIds.trackerIdView));
    }

    @Test
    public void torchButtonTogglesItsStateAndTint() {
        // The device is given a camera flash before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ScanActivity activity = open();
        View torch = view(activity, ViewIds.flashLightButton);
        // Expected tints before any click and after each of two clicks: off, on, off.
        int[] tints = {R.color.torchOffColor, R.color.torchOnColor, R.color.torchOffColor};
        for (int i = 0; i < tints.length; i++) {
            if (i > 0) {
                torch.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // the icon is a shape drawable; its tint is kept in its (SDK 35) state
            Object state = ReflectionHelpers.getField(((ImageButton) torch).getDrawable(), "mGradientState");
            ColorStateList tint = ReflectionHelpers.getField(state, "mTint");
            assertEquals(activity.getColor(tints[i]), tint.getDefaultColor());
        }
    }

    @Test
    public void guardErrorsByScanStepShowInTheSnackbarWithTheErrorSoundWhileSoundIsOn() throws Exception {
        ScanActivity activity = open();
        soundSwitch(activity).performClick(); // off
        TestSupport.showCode(NEW_CARGO, Barcode.CODE_128);
        await(activity, UnboundCargoFragment.class);
        view(activity, ViewIds.addTrackerButton).performClick();
        await(activity, ScanFragment.class);
        // A cargo code where a tracker is expected is refused, and with sound off no error sound
        // plays.
        showError(activity, "TGHU7654321", Barcode.CODE_128, R.string.error_scan_tracker);
        assertEquals(0, played(activity, R.raw.error));

        soundSwitch(activity).performClick(); // on
        // The first error after sound is turned back on plays the error sound once.
        showError(activity, "not a tracker", Barcode.QR_CODE, R.string.error_invalid_tracker_id);
        assertEquals(1, played(activity, R.raw.error));
        // A code of this shape is refused with its own message.
        showError(activity, "HH0123456789ABC", Barcode.CODE_128, R.string.error_external_id);

        TestSupport.showCode(CLAIMED, Barcode.QR_CODE);
        await(activity, BindingFragment.class);
        view(activity, ViewIds.addCargoButton).performClick();
        await(activity, ScanFragment.class);
        // With a tracker held and cargo expected, a tracking id is refused as cargo.
        showError(activity, CLAIMED_TRACKING_ID, Barcode.CODE_128, R.string.error_scan_cargo);
        // A cargo already bound to a tracker is refused.
        showError(activity, "1Z999AA10123456784", Barcode.CODE_128, R.string.error_cargo_already_bound);
        // Stopping the backend makes the next lookups fail.
        backend.stop();
        ConnectivityManager network = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null); // offline: the hint to check the network
        showError(activity, "TGHU7654321", Barcode.CODE_128, R.string.check_network);
        shadowOf(network).setActiveNetworkInfo(online); // online again: the error's own message
        showError(activity, NEW_CARGO, Barcode.CODE_128, R.string.generic_error_message);
        // One error sound for each of the six errors shown since sound was turned back on.
        assertEquals(6, played(activity, R.raw.error));
        restartBackend();
    }

    @Test
    public void scanStateSurvivesRecreation() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ScanActivity activity = open();
        // Turns the torch on so its state can be checked after recreation.
        view(activity, ViewIds.flashLightButton).performClick();
        TestSupport.showCode(NEW_CARGO, Barcode.CODE_128);
        await(activity, UnboundCargoFragment.class);
        view(activity, ViewIds.addTrackerButton).performClick();
        await(activity, ScanFragment.class);
        TestSupport.showCode(CLAIMED, Barcode.QR_CODE);
        await(activity, BindingFragment.class);

        ActivityController<ScanActivity> screen = screens.get(0);
        // Recreation destroys and rebuilds the activity from its saved state; the checks below
        // show which ids, name and torch state come back.
        screen.recreate();
        ScanActivity again = screen.get();
        BindingFragment binding = await(again, BindingFragment.class);
        assertEquals(NEW_CARGO, text(again, ViewIds.cargoIdView));
        assertEquals(CLAIMED, text(again, ViewIds.trackerIdView));
        assertEquals("Device - 4f3c9a2e", text(again, ViewIds.trackerNameView));
        assertTrue(view(again, ViewIds.bindButton).isShown());
        // The torch state comes back as ON through the restored fragment's view model.
        assertEquals(TorchState.ON, binding.viewModel.torchState.getValue());
        again.onBackPressed(); // the restored history still undoes the tracker step
        await(again, ScanFragment.class);
        assertTrue(shows(again, R.string.scan_tracker));
    }
}
