/*
 * Handles a tap on a row's remove icon. It asks the bound fragment's view model, through
 * confirmUnbind, whether this cargo id may be unbound. If the answer is true, it selects the id in
 * the fragment's adapter, which rebinds every row.
 */
package app.scan.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CargoItemClickListener implements View.OnClickListener {
  public final CargoListAdapter adapter;
  public final String cargoId;

  public CargoItemClickListener(CargoListAdapter adapter, String cargoId) {
    this.adapter = adapter;
    this.cargoId = cargoId;
  }

  @Override
  public final void onClick(View view) {
    // The cast runs before the id is checked, so any RequestUnbindListener other than
    // BindingFragment.UnbindListener throws ClassCastException here.
    BindingFragment.UnbindListener unbindListener = (BindingFragment.UnbindListener) this.adapter.unbindListener;
    if (this.cargoId == null) {
      Intrinsics.checkNotNullParameter(this.cargoId, "cargoId");
      throw null;
    } else if (unbindListener.fragment.viewModel.confirmUnbind(this.cargoId)) {
      CargoListAdapter cargoListAdapter = unbindListener.fragment.viewAdapter;
      if (cargoListAdapter != null) {
        cargoListAdapter.setSelectedCargoId(this.cargoId);
      } else {
        // A null viewAdapter throws Kotlin's uninitialized-property exception, naming
        // "viewAdapter".
        Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
        throw null;
      }
    }
  }
}
