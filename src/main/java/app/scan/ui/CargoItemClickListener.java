package app.scan.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Remove-icon click handler. It asks the view model to confirm the unbind of this cargo id.
 */
public final class CargoItemClickListener implements View.OnClickListener {
  public final CargoListAdapter adapter;
  public final String cargoId;

  public CargoItemClickListener(CargoListAdapter cargoListAdapter, String str) {
    this.adapter = cargoListAdapter;
    this.cargoId = str;
  }

  @Override
  public final void onClick(View view) {
    CargoListAdapter.RequestUnbindListener requestUnbindListener = this.adapter.unbindListener;
    String str = this.cargoId;
    // The cast works only while the adapter's listener is a BindingFragment.UnbindListener.
    BindingFragment.UnbindListener unbindListener = (BindingFragment.UnbindListener) requestUnbindListener;
    if (str == null) {
      Intrinsics.checkNotNullParameter(str, "cargoId");
      throw null;
    } else if (unbindListener.fragment.viewModel.confirmUnbind(str)) {
      CargoListAdapter cargoListAdapter = unbindListener.fragment.viewAdapter;
      if (cargoListAdapter != null) {
        cargoListAdapter.setSelectedCargoId(str);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
        throw null;
      }
    }
  }
}
