package app.activation;

/**
 * Outcome reported by the activation flow
 */
public enum ActivationOutcome {
    /**
     * Outcomes the activation flow reports through scanError.
     */
    NO_LICENSE,
    LICENSE_EXPIRED,
    ACTIVATION_FAILED,
    ALREADY_ACTIVATED,
    SCAN_TRACKER;
}
