/*
 * Converts an error's duration into a Snackbar length code: INDEFINITE and SHORT map to their
 * Snackbar constants, and LONG maps to 0. Any other duration throws NoWhenBranchMatchedException.
 */
package app.scan.ui;

import android.support.design.widget.Snackbar;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class TimeoutModeMapper {
  public final int toWaitCode(ScanError error) {
    Intrinsics.checkNotNullParameter(error, "error");
    switch (error.duration) {
      case INDEFINITE:
        return Snackbar.LENGTH_INDEFINITE;
      case SHORT:
        return Snackbar.LENGTH_SHORT;
      case LONG:
        return 0;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
