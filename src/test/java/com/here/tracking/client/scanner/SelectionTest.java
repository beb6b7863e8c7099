/*
 * Checks project selection against a backend serving three projects, one per page. All pages must
 * end up in the spinner, and a picked project must be stored encrypted and preselected by the next
 * screen. The two buttons must open the bind and activation screens, and a run without sign-in
 * must end in an error snackbar.
 */
package com.here.tracking.client.scanner;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import app.scanner.ui.ViewIds;


import com.here.tracking.client.scanner.activation.ActivationScanActivity;
import com.here.tracking.client.scanner.scan.ScanActivity;
import com.here.tracking.client.scanner.selection.SelectionActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SelectionTest extends BackendTest {

    /** Three projects served one per page; spinners select as on a device (with their item view). */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Makes spinner selections fire through their item view as on a device; stopBackend clears
        // the property so later test classes get the default again.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        backend = TestSupport.startBackend(Paths.get("src/test/resources/paging-data.json"));
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        backend.stop();
    }

    /**
     * The adapter is set only after the project list arrives, so this waits for it, then runs the
     * looper once more so the selection callbacks posted after it have run.
     */
    private static Spinner loadedSpinner(SelectionActivity selection) {
        Spinner spinner = selection.findViewById(ViewIds.projectSelectionSpinner);
        TestSupport.idleUntil(() -> spinner.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return spinner;
    }

    @Test
    public void listsEveryPageSavesPickedProjectEncryptedAndPreselectsIt() {
        TestSupport.signIn();
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        Spinner spinner = loadedSpinner(selection);
        // Three items with one project per page shows that every page was fetched.
        assertEquals(3, spinner.getCount());
        assertEquals("Three", spinner.getItemAtPosition(2).toString());

        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The pick is saved at once; loadProject returns it decoded while the raw preference does
        // not contain the project name.
        assertEquals("p3", selection.accountStorage.loadProject().id);
        assertFalse(selection.getSharedPreferences("ACCOUNT_PREFS", Context.MODE_PRIVATE)
                .getString("KEY_CURRENT_PROJECT", "").contains("Three"));

        SelectionActivity again = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        // A second screen reads the stored project and selects position 2 on its own.
        assertEquals(2, loadedSpinner(again).getSelectedItemPosition());
        assertEquals("p3", again.accountStorage.loadProject().id);

        again.findViewById(ViewIds.goToBindCargoButton).performClick();
        assertEquals(ScanActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        again.findViewById(ViewIds.goToActivationButton).performClick();
        assertEquals(ActivationScanActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadShowsSnackbar() {
        // No sign-in here and the keystore is emptied before each test, so the project load has no
        // credentials and must end in the generic error.
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        View root = selection.findViewById(ViewIds.snackBarContainer);
        TestSupport.idleUntil(() -> TestSupport.shows(root, selection.getString(R.string.generic_error_message)));
    }
}
