package app.scan.ui;

import java.util.ArrayList;

/**
 * Holds the history of the scan steps; reaching [ScanStep.TRACKER_CARGO_BOUND] starts a new history.
 */
public final class ScanHistory {

	public ScanHistory() {
		states = new ArrayList<>();
	}

	public final void push(ScanStep state) {
		// Reaching the bound step clears earlier steps, so a history never holds steps from a
		// previous bind.
		if (state == ScanStep.TRACKER_CARGO_BOUND) {
			states.clear();
		}

		states.add(state);
	}

	public final ArrayList<ScanStep> getStates() {
		// Returns a copy so callers cannot change the stored history.
		return new ArrayList<>(states);
	}

	public final void setStates(ArrayList<ScanStep> value) {
		states = new ArrayList<>(value);
	}

	public ArrayList<ScanStep> states;
}
