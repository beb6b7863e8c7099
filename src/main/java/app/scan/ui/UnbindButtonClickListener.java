/*
 * The row-tap listener for the row that is both scanned and selected. It casts its listener to
 * BindingFragment.UnbindListener and calls canAcceptScan on that fragment's view model.
 */
package app.scan.ui;

import android.view.View;

public final class UnbindButtonClickListener implements View.OnClickListener {
  public final CargoListAdapter.RequestUnbindListener requestUnbindListener;

  public UnbindButtonClickListener(CargoListAdapter.RequestUnbindListener requestUnbindListener) {
    this.requestUnbindListener = requestUnbindListener;
  }

  @Override
  public final void onClick(View view) {
    ((BindingFragment.UnbindListener) this.requestUnbindListener).fragment.viewModel.canAcceptScan();
  }
}
