/*
 * Scan and bind errors, each carrying a message string resource, a snackbar duration, and
 * retryable and input-error flags. The constructor resolves the passed values against
 * defaultsMask, so a default can override the value a constant passes.
 */
package app.scan.ui;

import com.here.tracking.client.scanner.R;

public enum ScanError {
    BIND(R.string.generic_error_message, Duration.INDEFINITE, true, false, 8),
    UNBIND(R.string.generic_error_message, Duration.INDEFINITE, true, false, 8),
    SCAN_TRACKER(R.string.error_scan_tracker, null, false, true, 6),
    SCAN_CARGO(R.string.error_scan_cargo, null, false, true, 6),
    SCAN_TRACKER_OR_CARGO(R.string.error_scan_tracker_or_cargo, null, false, true, 6),
    CARGO_ID_INVALID(R.string.error_invalid_cargo_id, null, false, true, 6),
    TRACKER_ID_INVALID(R.string.error_invalid_tracker_id, null, false, true, 6),
    TRACKER_ID_NOT_ASSOCIATED(R.string.error_tracker_id_not_associated, null, false, false, 14),
    GENERIC_ERROR(R.string.generic_error_message, null, false, false, 14),
    CARGO_ALREADY_BOUND(R.string.error_cargo_already_bound, null, false, false, 14),
    LICENSE_EXPIRED(R.string.error_license_expired, Duration.LONG, false, false, 12),
    NO_LICENSE(R.string.error_no_license, Duration.LONG, false, false, 12),
    EXTERNAL_TRACKING_ID(R.string.error_external_id, Duration.LONG, false, false, 12);

    public enum Duration {
        SHORT,
        LONG,
        INDEFINITE
    }

    /**
     * Not final, unlike the other fields, so getMessageResId can return a message other than
     * defaultMessageResId.
     */
    public int messageResId;
    /** The error's own message, which messageResId returns to once the device is online. */
    public final int defaultMessageResId;
    public final Duration duration;
    public final boolean retryable;
    public final boolean inputError;

    // Bits of defaultsMask select the default for duration (2), retryable (4) and inputError (8).
    ScanError(int messageResId, Duration duration, boolean retryable, boolean inputError, int defaultsMask) {
        // Example: SCAN_TRACKER passes mask 6, so bit 2 sets duration SHORT over its null and bit
        // 4 forces retryable false, while bit 8 is clear and inputError stays true; BIND with mask
        // 8 keeps INDEFINITE and retryable true, and mask 14 gives SHORT, false, false.
        Duration resolvedDuration = (defaultsMask & 2) != 0 ? Duration.SHORT : duration;
        boolean resolvedRetryable = (defaultsMask & 4) != 0 ? false : retryable;
        boolean resolvedInputError = (defaultsMask & 8) != 0 ? false : inputError;
        this.messageResId = messageResId;
        this.defaultMessageResId = messageResId;
        this.duration = resolvedDuration;
        this.retryable = resolvedRetryable;
        this.inputError = resolvedInputError;
    }

    public final boolean isRetryable() {
        return this.retryable;
    }

    public final int getMessageResId() {
        return this.messageResId;
    }


}
