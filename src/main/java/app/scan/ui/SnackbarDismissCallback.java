/*
 * On any dismissal of the snackbar, whatever the event code, the owning fragment turns its
 * handling back on and its view model clears the error.
 */
package app.scan.ui;

import android.support.design.widget.Snackbar;

public final class SnackbarDismissCallback
extends Snackbar.Callback {

	public SnackbarDismissCallback(ScanFragment owner, ScanError error) {
		super();
		this.owner = owner;
	}

	@Override
	public void onDismissed(Snackbar snackbar, int event) {
		ScanFragment.setHandlingEnabled(this.owner, true);
		ScanFragment.getViewModel(this.owner).clearError();
	}

	public final ScanFragment owner;
}
