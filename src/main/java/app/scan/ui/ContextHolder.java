/*
 * Holds one Context, fixed at construction, so it can be passed along.
 */
package app.scan.ui;

import android.content.Context;

public final class ContextHolder {

	public final Context context;

	public ContextHolder(Context context) {
		this.context = context;
	}
}
