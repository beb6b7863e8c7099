/*
 * Shows a list of cargo id strings in a RecyclerView and styles each row by comparing its id with
 * two others. scannedCargoId is fixed at construction; selectedCargoId is changed only through
 * setSelectedCargoId. onCreateViewHolder inflates bound_cargo_item and caches its child views in a
 * CargoViewHolder, and onBindViewHolder then sets the text, colors, icons and click listeners for
 * each row. Taps on a remove icon go to CargoItemClickListener, which may select that id. Taps on
 * the row go to an unbind listener or a no-op listener, depending on the row's state. Each change
 * to the list or the selection calls notifyChanged, so every row rebinds, not only the changed
 * ones.
 */
package app.scan.ui;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.here.tracking.client.scanner.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CargoListAdapter extends RecyclerView.Adapter {
  /**
   * Not final, because setCargoList swaps the reference. getItemCount and onBindViewHolder read it
   * directly, so any edit made to the list elsewhere shows only after the next notify.
   */
  public List<String> cargoList;
  public final String scannedCargoId;
  public final RequestUnbindListener unbindListener;
  /**
   * Written only by the constructor and setSelectedCargoId. It is compared with each row's id
   * through Intrinsics.areEqual, which is null-tolerant equals.
   */
  public String selectedCargoId;

  /**
   * Holds the row's root view and four child views, looked up once when the row is created, so
   * binding never repeats findViewById.
   */
  public static final class CargoViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView cargoIdTextView;
    public final ImageView cargoIcon;
    public final ImageView cargoIconHighlight;
    public final ImageView removeCargoIcon;

    public CargoViewHolder(View view, TextView textView, ImageView cargoIcon, ImageView cargoIconHighlight, ImageView removeCargoIcon) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(textView, "textView");
      Intrinsics.checkNotNullParameter(cargoIcon, "cargoIcon");
      Intrinsics.checkNotNullParameter(cargoIconHighlight, "cargoIconHighlight");
      Intrinsics.checkNotNullParameter(removeCargoIcon, "removeCargoIcon");
      this.rootView = view;
      this.cargoIdTextView = textView;
      this.cargoIcon = cargoIcon;
      this.cargoIconHighlight = cargoIconHighlight;
      this.removeCargoIcon = removeCargoIcon;
    }
  }

  /**
   * Declares no methods. The listeners in this package cast it to BindingFragment.UnbindListener
   * to reach the fragment and its view model.
   */
  public interface RequestUnbindListener {}

  /**
   * All three arguments are null-checked. The list reference is stored as given, so later edits to
   * the caller's list affect this adapter.
   */
  public CargoListAdapter(List<String> cargoList, String scannedCargoId, RequestUnbindListener requestUnbindListener) {
    Intrinsics.checkNotNullParameter(cargoList, "cargoList");
    Intrinsics.checkNotNullParameter(scannedCargoId, "scannedCargoId");
    Intrinsics.checkNotNullParameter(requestUnbindListener, "requestUnbindListener");
    this.cargoList = cargoList;
    this.scannedCargoId = scannedCargoId;
    this.unbindListener = requestUnbindListener;
    this.selectedCargoId = "";
  }


  @Override
  public int getItemCount() {
    return this.cargoList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The cast holds because onCreateViewHolder only ever returns CargoViewHolder instances.
    CargoViewHolder holder = (CargoViewHolder) viewHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    // position must lie in 0..getItemCount()-1, or List.get throws.
    String cargoId = this.cargoList.get(position);
    holder.cargoIdTextView.setText(cargoId);
    // A fresh listener is built on every bind, so a recycled holder never keeps the id of the row
    // it showed before.
    holder.removeCargoIcon.setOnClickListener(new CargoItemClickListener(this, cargoId));
    // The branch order matters: the row that is both scanned and selected must be tested first, or
    // the scanned-only branch would catch it. For example, with scanned "A" and selected "A", row
    // "A" gets the confirm-unbind background, a white highlight icon and no remove icon, and a tap
    // on it goes to UnbindButtonClickListener. Every branch resets the listener, the visibilities,
    // the background and the text color, so a recycled row keeps none of its old styling.
    if (Intrinsics.areEqual(cargoId, this.scannedCargoId) && Intrinsics.areEqual(cargoId, this.selectedCargoId)) {
      holder.rootView.setOnClickListener(new UnbindButtonClickListener(this.unbindListener));
      holder.removeCargoIcon.setVisibility(View.GONE);
      Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
      holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.confirmUnbindBackground));
      holder.cargoIcon.setVisibility(View.GONE);
      holder.cargoIconHighlight.setVisibility(View.VISIBLE);
      Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
      holder.cargoIconHighlight.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhite));
      Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
      holder.cargoIconHighlight.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_highlight_scanned_white));
      Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
      holder.cargoIdTextView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhite));
    } else if (Intrinsics.areEqual(cargoId, this.scannedCargoId)) {
      holder.rootView.setOnClickListener(NoOpButtonClickListener.INSTANCE);
      holder.removeCargoIcon.setVisibility(View.VISIBLE);
      Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
      holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cargoHighlight));
      holder.cargoIcon.setVisibility(View.GONE);
      holder.cargoIconHighlight.setVisibility(View.VISIBLE);
      Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
      holder.cargoIconHighlight.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.backgroundDarkGrey));
      Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
      holder.cargoIconHighlight.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_highlight_scanned));
      Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
      holder.cargoIdTextView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorBlack));
    } else if (Intrinsics.areEqual(cargoId, this.selectedCargoId)) {
      holder.rootView.setOnClickListener(new UnbindItemClickListener(this.unbindListener));
      holder.removeCargoIcon.setVisibility(View.GONE);
      Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
      holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.confirmUnbindBackground));
      holder.cargoIcon.setVisibility(View.VISIBLE);
      holder.cargoIconHighlight.setVisibility(View.GONE);
      Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
      holder.cargoIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhite));
      Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
      holder.cargoIdTextView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhite));
    } else {
      holder.rootView.setOnClickListener(NoOpItemClickListener.INSTANCE);
      holder.removeCargoIcon.setVisibility(View.VISIBLE);
      Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
      holder.rootView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.backgroundBoundCargo));
      holder.cargoIcon.setVisibility(View.VISIBLE);
      holder.cargoIconHighlight.setVisibility(View.GONE);
      Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
      holder.cargoIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.backgroundDarkGrey));
      Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
      holder.cargoIdTextView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorBlack));
    }
  }

  /**
   * A null id throws through checkNotNullParameter. Any non-null id replaces the selection and
   * notifies all rows, so the old and the new selected rows both restyle. An id that is not in the
   * list leaves every row styled as unselected.
   */
  public final void setSelectedCargoId(String cargoId) {
    if (cargoId != null) {
      this.selectedCargoId = cargoId;
      this.mObservable.notifyChanged();
      return;
    }
    Intrinsics.checkNotNullParameter(cargoId, "cargoId");
    throw null;
  }

  /**
   * Replaces the whole list; all rows rebind.
   */
  public final void setCargoList(List<String> cargoList) {
    // The new reference is stored as given, without a null check. An empty list simply yields zero
    // rows.
    this.cargoList = cargoList;
    this.mObservable.notifyChanged();
  }

  /**
   * Drops the unbound cargo id: the list becomes the aliases left after the unbind.
   */
  public final void removeCargo(String cargoId, List<String> cargoList) {
    setCargoList(cargoList);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView attaches the row itself. parent is passed so the
    // layout params from the XML still apply.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bound_cargo_item, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "view");
    // The four child views are found by id and cast to TextView or ImageView. The CargoViewHolder
    // constructor then rejects any view that is null.
    TextView textView = (TextView) view.findViewById(R.id.cargoIdTextView);
    Intrinsics.checkExpressionValueIsNotNull(textView, "view.findViewById(R.id.cargoIdTextView)");
    ImageView cargoIcon = (ImageView) view.findViewById(R.id.cargoIconImageView);
    Intrinsics.checkExpressionValueIsNotNull(cargoIcon, "view.findViewById(R.id.cargoIconImageView)");
    ImageView cargoIconHighlight = (ImageView) view.findViewById(R.id.cargoIconHighlightImageView);
    Intrinsics.checkExpressionValueIsNotNull(cargoIconHighlight, "view.findViewById(R.id.c…goIconHighlightImageView)");
    ImageView removeCargoIcon = (ImageView) view.findViewById(R.id.removeCargoItemIcon);
    Intrinsics.checkExpressionValueIsNotNull(removeCargoIcon, "view.findViewById(R.id.removeCargoItemIcon)");
    return new CargoViewHolder(view, textView, cargoIcon, cargoIconHighlight, removeCargoIcon);
  }
}
