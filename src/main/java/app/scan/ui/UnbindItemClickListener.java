/*
 * The row-tap listener for a row that is selected but not scanned. It casts its listener to
 * BindingFragment.UnbindListener and calls canAcceptScan on that fragment's view model.
 */
package app.scan.ui;

import android.view.View;

public final class UnbindItemClickListener implements View.OnClickListener {
  public final CargoListAdapter.RequestUnbindListener requestUnbindListener;

  public UnbindItemClickListener(CargoListAdapter.RequestUnbindListener requestUnbindListener) {
    this.requestUnbindListener = requestUnbindListener;
  }

  @Override
  public final void onClick(View view) {
    ((BindingFragment.UnbindListener) this.requestUnbindListener).fragment.viewModel.canAcceptScan();
  }
}
