/*
 * Click handler that passes each click to the owning scan fragment's permission-request handling,
 * whichever view was clicked.
 */
package app.scan.ui;

import android.view.View;

public final class ScanClickListener
implements View.OnClickListener {

	public final ScanFragment owner;

	@Override
	public final void onClick(View view) {
		ScanFragment.onRequestPermissionClicked(this.owner);
	}

	public ScanClickListener(ScanFragment owner) {
		super();
		this.owner = owner;
	}
}
