/*
 * Checks the scanner's code rules in two layers. First each validator on its own, fed lists of
 * codes it must accept and reject through one shared helper. Then the view model of a live scan
 * screen, which uses the last step on its state stack to decide whether a scanned code is taken,
 * refused with an error or ignored. The view-model test signs in against the backend started by
 * the base class and runs the main looper until lookups fill in the tracker and cargo data.
 */
package app.scan;

import android.os.Looper;

import app.scan.ui.BarcodeValidator;
import app.scan.ui.CargoIdValidator;
import app.scan.ui.ScanError;
import app.scan.ui.ScanStep;
import app.scanner.validation.HanHaaTrackerValidator;
import app.scanner.validation.OnAssetTrackerValidator;
import app.scanner.validation.UpsTrackingDataValidator;
import app.scanner.validation.VinValidator;


import com.here.tracking.client.scanner.BackendTest;
import com.here.tracking.client.scanner.TestSupport;
import com.here.tracking.client.scanner.scan.ScanActivity;
import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanRulesTest extends BackendTest {
    /**
     * A 17-character code used as cargo in the dispatch test and as the only accepted sample in
     * the VIN rule test.
     */
    static final String VIN = "1HGCM82633A004352";
    /**
     * The tracking id the backend is expected to resolve the 15-digit external tracker code to; it
     * is also the accepted sample of the prefixed tracking-id rule.
     */
    static final String OTHER_TRACKING_ID = "TRK-0f1e2d3c-4b5a-4697-8877-665544332211";


    /** Each code is taken whole: no trimming, no case folding. */
    static void check(Predicate<String> rule, String[] valid, String[] invalid) {
        // Every accepted code must pass and every rejected one must fail; the code itself is the
        // assertion message, so a failure names the sample that broke the rule.
        for (String code : valid) {
            assertTrue(code, rule.test(code));
        }
        for (String code : invalid) {
            assertFalse(code, rule.test(code));
        }
    }

    /**
     * Accepted: four letters ending in U, J or Z, then six digits and one more digit. A space
     * before the digits with a hyphen before the last one, or a slash, may separate them.
     * Rejected: X as fourth letter, lower case, a digit in the prefix, 10 or 12 digits, an
     * underscore, a trailing space and a letter O among the digits.
     */
    @Test
    public void cargoIdIsAContainerNumberWithOptionalSeparators() {
        check(new CargoIdValidator()::isValid,
                new String[]{"MSKU9070323", "MSKJ 907032-3", "MSKZ/9070323"},
                new String[]{"MSKX9070323", "mskU9070323", "MS1U9070323", "MSKU907032", "MSKU90703234",
                        "MSKU_9070323", "MSKU9070323 ", "MSKU907O323"});
    }

    /**
     * Length is pinned both ways, so 16 and 18 characters fail, and I, O, Q or lower case anywhere
     * in the code also fail.
     */
    @Test
    public void vinHasSeventeenCharactersWithoutIOQ() {
        check(new VinValidator()::isValid,
                new String[]{VIN},
                new String[]{"1HGCM82633A00435", "1HGCM82633A0043521", "1HGCM82633A0I4352", "1HGCM82633A0O4352",
                        "1HGCM82633A0Q4352", "1hgcm82633a004352"});
    }

    /**
     * The sample is 1Z plus 16 characters (999, AA, then 11 digits). 15 or 17 characters after the
     * prefix, a lower-case z or a trailing hyphen all fail.
     */
    @Test
    public void upsNumberIs1ZAndSixteenWordCharacters() {
        check(new UpsTrackingDataValidator()::isValid,
                new String[]{"1Z999AA10123456784"},
                new String[]{"1z999AA10123456784", "1Z999AA1012345678", "1Z999AA101234567845", "1Z999AA1012345678-"});
    }

    @Test
    public void trackerCodesAreIdsTrackingIdsCredentialsOrExternalIds() {
        // The HH form takes exactly 13 characters after the prefix: 12 and 14 fail, as does a
        // hyphen in place of the first digit.
        check(new HanHaaTrackerValidator()::isValid,
                new String[]{"HH0123456789ABC"},
                new String[]{"HH0123456789AB", "HH0123456789ABCD", "HH-123456789ABC"});
        // Exactly 15 digits: 14, 16, or a letter in the last place all fail.
        check(new OnAssetTrackerValidator()::isValid,
                new String[]{"356938035643809"},
                new String[]{"35693803564380", "3569380356438091", "35693803564380A"});
        BarcodeValidator barcode = new BarcodeValidator();
        // Hyphenated 8-4-4-4-12 hex passes in either case; the same digits without hyphens do not,
        // nor do short dashed groups.
        check(barcode::isUuid,
                new String[]{"4f3c9a2e-8b1d-4e6f-a7c5-2d9e0b1f6a38", "4F3C9A2E-8B1D-4E6F-A7C5-2D9E0B1F6A38"},
                new String[]{"4f3c9a2e8b1d4e6fa7c52d9e0b1f6a38", "xyz", "1-2-3-4"});
        // Only the upper-case TRK- prefix followed by a hyphenated id passes. A missing or
        // lower-case prefix, missing hyphens and one extra trailing character all fail, so the
        // rule is anchored at both ends.
        check(barcode::isTrackingId,
                new String[]{OTHER_TRACKING_ID},
                new String[]{"0f1e2d3c-4b5a-4697-8877-665544332211", "trk-0f1e2d3c-4b5a-4697-8877-665544332211",
                        "TRK-0f1e2d3c4b5a46978877665544332211", OTHER_TRACKING_ID + "0"});
        // The id field is read out of a JSON object and the other fields are ignored; a missing id
        // and text that is not JSON both give null rather than an exception.
        assertEquals("abc", barcode.extractIdFromJson("{\"id\":\"abc\",\"secret\":\"s\"}"));
        assertNull(barcode.extractIdFromJson("{\"secret\":\"s\"}"));
        assertNull(barcode.extractIdFromJson("not json"));
        // Both parts are needed: a JSON object and an id that is itself a UUID. A non-UUID id, or
        // a bare UUID outside JSON, is rejected.
        check(barcode::isJsonUuidBarcode,
                new String[]{"{\"id\":\"4f3c9a2e-8b1d-4e6f-a7c5-2d9e0b1f6a38\",\"secret\":\"s\"}"},
                new String[]{"{\"id\":\"abc\",\"secret\":\"s\"}", "4f3c9a2e-8b1d-4e6f-a7c5-2d9e0b1f6a38"});
    }

    /** The error the code raised (null: none); its snackbar on the scanner then passes. */
    static void assertError(ScanError expected, TrackerCargoViewModel viewModel) {
        // Runs the queued main-thread work that raises the error before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, viewModel.getError());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Whether the code is taken, by the last scan step; guard errors and lookups as they follow. */
    @Test
    public void scannedCodeIsDispatchedByTheLastScanStep() {
        // Sign in first so the lookups the view model makes carry stored credentials.
        TestSupport.signIn();
        // setup() takes the activity through create, start and resume, so its view model exists
        // when it is read here.
        TrackerCargoViewModel viewModel = Robolectric.buildActivity(ScanActivity.class).setup().get().viewModel;

        assertFalse(viewModel.processBarcode("hello")); // nothing scanned: unknown codes pass silently
        assertError(null, viewModel);
        assertTrue(viewModel.processBarcode(VIN)); // a VIN is cargo
        // The cargo id is set only when the lookup answer arrives off the main thread, so
        // idleUntil keeps running the looper until it appears.
        TestSupport.idleUntil(() -> VIN.equals(viewModel.getTrackerCargoData().cargoId));
        assertEquals(Arrays.asList(ScanStep.CARGO_SCANNED), viewModel.scanStateStack.getStates());
        assertTrue(viewModel.processBarcode("1Z999AA10123456784")); // after cargo: taken, but asks for a tracker
        // The 1Z code is accepted as a code but refused at this step; with cargo already on the
        // stack the model asks for a tracker instead.
        assertError(ScanError.SCAN_TRACKER, viewModel);

        // Clears the state stack, so the next code is judged as a first scan.
        viewModel.resetState();
        assertTrue(viewModel.processBarcode("358240051111110")); // 15 digits: an external tracker id
        // The stored tracker id is the tracking id the lookup returns, not the 15 digits that were
        // scanned.
        TestSupport.idleUntil(() -> OTHER_TRACKING_ID.equals(viewModel.getTrackerCargoData().trackerId));
        assertEquals(Arrays.asList(ScanStep.TRACKER_SCANNED), viewModel.scanStateStack.getStates());
        assertFalse(viewModel.processBarcode("hello")); // after a tracker: unknown codes pass silently
        assertError(null, viewModel);
        assertFalse(viewModel.processBarcode("HH0123456789ABC")); // another tracker is refused
        assertError(ScanError.SCAN_CARGO, viewModel);
        // Cargo after a tracker is taken, and the tracker id stored earlier is kept alongside it.
        assertTrue(viewModel.processBarcode(VIN));
        TestSupport.idleUntil(() -> VIN.equals(viewModel.getTrackerCargoData().cargoId));
        assertEquals(OTHER_TRACKING_ID, viewModel.getTrackerCargoData().trackerId);

        viewModel.scanStateStack.push(ScanStep.TRACKER_CARGO_BOUND); // once bound, nothing is taken
        assertFalse(viewModel.processBarcode("4f3c9a2e-8b1d-4e6f-a7c5-2d9e0b1f6a38"));
        assertError(null, viewModel);
    }
}
