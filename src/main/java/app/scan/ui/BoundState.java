package app.scan.ui;

/**
 * State of binding a cargo id to a tracker id
 */
public enum BoundState {

	/**
	 * Default state used for new scan data.
	 */
	UNBOUND,
	CONFIRM_UNBIND,
	JUST_UNBOUND,
	ALREADY_BOUND,
	JUST_BOUND
}
