package app.activation;

/**
 * Set which activation state is active now
 */
public enum ActivationState {
    // No operation
    IDLE,
    /**
     * Set while an activation request is running; the listener returns to IDLE on every path it
     * ends.
     */
    ACTIVATION_IN_PROGRESS;
}
