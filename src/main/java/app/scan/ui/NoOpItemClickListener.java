/*
 * A stateless, shared listener that ignores taps. It is used on rows that are neither scanned nor
 * selected.
 */
package app.scan.ui;

import android.view.View;

public final class NoOpItemClickListener implements View.OnClickListener {
  public static final NoOpItemClickListener INSTANCE = new NoOpItemClickListener();

  @Override
  public final void onClick(View view) {
  }
}
