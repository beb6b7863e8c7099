/*
 * A stateless, shared listener that ignores taps. It is used on the scanned row while that row is
 * unselected.
 */
package app.scan.ui;

import android.view.View;

public final class NoOpButtonClickListener implements View.OnClickListener {
  public static final NoOpButtonClickListener INSTANCE = new NoOpButtonClickListener();

  @Override
  public final void onClick(View view) {
  }
}
