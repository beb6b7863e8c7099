package app.scan.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.here.tracking.client.scanner.R;

import app.scanner.ui.InjectableFragment;
import kotlin.text.StringsKt;

/**
 * Handles transitions to the fragments that show the scanned cargo and tracker ids
 */
public final class FragmentNavigator {

	public final void showScanResult(TrackerCargoData trackerCargoData) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_up, R.anim.still, R.anim.still, R.anim.slide_down);

		InjectableFragment fragment;
		// Cargo-only data goes to UnboundCargoFragment; both ids or tracker-only go to
		// BindingFragment.
		if (trackerCargoData.isCargoOnly()) {
			fragment = new UnboundCargoFragment();
		} else if ((!StringsKt.isBlank(trackerCargoData.cargoId) || !trackerCargoData.cargoAliases.isEmpty()) && !StringsKt.isBlank(trackerCargoData.trackerId) || trackerCargoData.isTrackerOnly()) {
			fragment = new BindingFragment();
		} else {
			// Reached when no usable id is present, such as default-constructed data.
			throw new IllegalArgumentException("Tracker id and cargo id are both blank");
		}

		transaction.replace(R.id.container, fragment, null);
		// Added to the back stack so back navigation returns to the scanner.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	// Pops the back stack up to and including the device name editor, or a single entry if it is not there
	public final void popToTag() {
		// Falls back to a single pop when the editor tag is not on the back stack.
		if (!fragmentManager.popBackStackImmediate(EditDeviceNameFragment.Companion.getTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
			this.fragmentManager.popBackStack();
		}

	}

	public final void popBackStack() {
		fragmentManager.popBackStack();
	}

	public FragmentNavigator(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public final FragmentManager fragmentManager;
}
