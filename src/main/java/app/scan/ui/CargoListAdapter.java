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

/**
 * Lists bound cargo ids and styles each row by comparing it with the scanned id and the selected
 * id.
 */
public final class CargoListAdapter extends RecyclerView.Adapter {
  public List<String> cargoList;
  public final String scannedCargoId;
  public final RequestUnbindListener unbindListener;
  /**
   * Starts empty, so until setSelectedCargoId is called only the scanned-id comparison can match.
   */
  public String selectedCargoId;

  public static final class CargoViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView cargoIdTextView;
    public final ImageView cargoIcon;
    public final ImageView cargoIconHighlight;
    public final ImageView removeCargoIcon;

    public CargoViewHolder(View view, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(textView, "textView");
      Intrinsics.checkNotNullParameter(imageView, "cargoIcon");
      Intrinsics.checkNotNullParameter(imageView2, "cargoIconHighlight");
      Intrinsics.checkNotNullParameter(imageView3, "removeCargoIcon");
      this.rootView = view;
      this.cargoIdTextView = textView;
      this.cargoIcon = imageView;
      this.cargoIconHighlight = imageView2;
      this.removeCargoIcon = imageView3;
    }
  }

  public interface RequestUnbindListener {}

  public CargoListAdapter(List<String> list, String str, RequestUnbindListener RequestUnbindListener) {
    Intrinsics.checkNotNullParameter(list, "cargoList");
    Intrinsics.checkNotNullParameter(str, "scannedCargoId");
    Intrinsics.checkNotNullParameter(RequestUnbindListener, "requestUnbindListener");
    this.cargoList = list;
    this.scannedCargoId = str;
    this.unbindListener = RequestUnbindListener;
    this.selectedCargoId = "";
  }


  @Override
  public int getItemCount() {
    return this.cargoList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder cargoViewHolder, int i) {
    CargoViewHolder cargoViewHolder2 = (CargoViewHolder) cargoViewHolder;
    Intrinsics.checkNotNullParameter(cargoViewHolder2, "holder");
    String str = this.cargoList.get(i);
    cargoViewHolder2.cargoIdTextView.setText(str);
    // Every row gets the remove click listener, even rows that hide the icon afterwards.
    cargoViewHolder2.removeCargoIcon.setOnClickListener(new CargoItemClickListener(this, str));
    // Scanned and selected: the whole row sends the unbind confirmation, the remove icon is hidden
    // and the highlight icon turns white on the confirm background.
    if (Intrinsics.areEqual((Object) str, (Object) this.scannedCargoId) && Intrinsics.areEqual((Object) str, (Object) this.selectedCargoId)) {
      RequestUnbindListener requestUnbindListener = this.unbindListener;
      cargoViewHolder2.rootView.setOnClickListener(new UnbindButtonClickListener(requestUnbindListener));
      cargoViewHolder2.removeCargoIcon.setVisibility(8);
      View view = cargoViewHolder2.rootView;
      View view2 = cargoViewHolder2.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view2, "holder.itemView");
      view.setBackgroundColor(ContextCompat.getColor(view2.getContext(), (int) R.color.confirmUnbindBackground));
      cargoViewHolder2.cargoIcon.setVisibility(8);
      cargoViewHolder2.cargoIconHighlight.setVisibility(0);
      ImageView imageView = cargoViewHolder2.cargoIconHighlight;
      View view3 = cargoViewHolder2.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view3, "holder.itemView");
      imageView.setColorFilter(ContextCompat.getColor(view3.getContext(), (int) R.color.colorWhite));
      ImageView imageView2 = cargoViewHolder2.cargoIconHighlight;
      View view4 = cargoViewHolder2.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view4, "holder.itemView");
      imageView2.setBackground(ContextCompat.getDrawable(view4.getContext(), (int) R.drawable.ic_highlight_scanned_white));
      TextView textView = cargoViewHolder2.cargoIdTextView;
      View view5 = cargoViewHolder2.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view5, "holder.itemView");
      textView.setTextColor(ContextCompat.getColor(view5.getContext(), (int) R.color.colorWhite));
    } else if (Intrinsics.areEqual(str, this.scannedCargoId)) {
      cargoViewHolder2.rootView.setOnClickListener(NoOpButtonClickListener.INSTANCE);
      cargoViewHolder2.removeCargoIcon.setVisibility(0);
      View view6 = cargoViewHolder2.rootView;
      View view7 = cargoViewHolder2.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view7, "holder.itemView");
      view6.setBackgroundColor(ContextCompat.getColor(view7.getContext(), (int) R.color.cargoHighlight));
      cargoViewHolder2.cargoIcon.setVisibility(8);
      cargoViewHolder2.cargoIconHighlight.setVisibility(0);
      ImageView imageView3 = cargoViewHolder2.cargoIconHighlight;
      View view8 = cargoViewHolder2.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view8, "holder.itemView");
      imageView3.setColorFilter(ContextCompat.getColor(view8.getContext(), (int) R.color.backgroundDarkGrey));
      ImageView imageView4 = cargoViewHolder2.cargoIconHighlight;
      View view9 = cargoViewHolder2.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view9, "holder.itemView");
      imageView4.setBackground(ContextCompat.getDrawable(view9.getContext(), (int) R.drawable.ic_highlight_scanned));
      TextView textView2 = cargoViewHolder2.cargoIdTextView;
      View view10 = cargoViewHolder2.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view10, "holder.itemView");
      textView2.setTextColor(ContextCompat.getColor(view10.getContext(), (int) R.color.colorBlack));
    } else if (Intrinsics.areEqual(str, this.selectedCargoId)) {
      RequestUnbindListener RequestUnbindListener2 = this.unbindListener;
      cargoViewHolder2.rootView.setOnClickListener(new UnbindItemClickListener(RequestUnbindListener2));
      cargoViewHolder2.removeCargoIcon.setVisibility(8);
      View view11 = cargoViewHolder2.rootView;
      View view12 = cargoViewHolder2.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view12, "holder.itemView");
      view11.setBackgroundColor(ContextCompat.getColor(view12.getContext(), (int) R.color.confirmUnbindBackground));
      cargoViewHolder2.cargoIcon.setVisibility(0);
      cargoViewHolder2.cargoIconHighlight.setVisibility(8);
      ImageView imageView5 = cargoViewHolder2.cargoIcon;
      View view13 = cargoViewHolder2.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view13, "holder.itemView");
      imageView5.setColorFilter(ContextCompat.getColor(view13.getContext(), (int) R.color.colorWhite));
      TextView textView3 = cargoViewHolder2.cargoIdTextView;
      View view14 = cargoViewHolder2.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view14, "holder.itemView");
      textView3.setTextColor(ContextCompat.getColor(view14.getContext(), (int) R.color.colorWhite));
    } else {
      cargoViewHolder2.rootView.setOnClickListener(NoOpItemClickListener.INSTANCE);
      cargoViewHolder2.removeCargoIcon.setVisibility(0);
      View view15 = cargoViewHolder2.rootView;
      View view16 = cargoViewHolder2.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view16, "holder.itemView");
      view15.setBackgroundColor(ContextCompat.getColor(view16.getContext(), (int) R.color.backgroundBoundCargo));
      cargoViewHolder2.cargoIcon.setVisibility(0);
      cargoViewHolder2.cargoIconHighlight.setVisibility(8);
      ImageView imageView6 = cargoViewHolder2.cargoIcon;
      View view17 = cargoViewHolder2.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view17, "holder.itemView");
      imageView6.setColorFilter(ContextCompat.getColor(view17.getContext(), (int) R.color.backgroundDarkGrey));
      TextView textView4 = cargoViewHolder2.cargoIdTextView;
      View view18 = cargoViewHolder2.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view18, "holder.itemView");
      textView4.setTextColor(ContextCompat.getColor(view18.getContext(), (int) R.color.colorBlack));
    }
  }

  /**
   * Null is rejected. Any accepted id causes all rows to rebind, so the styling changes straight
   * away.
   */
  public final void setSelectedCargoId(String str) {
    if (str != null) {
      this.selectedCargoId = str;
      this.mObservable.notifyChanged();
      return;
    }
    Intrinsics.checkNotNullParameter(str, "cargoId");
    throw null;
  }

  /**
   * Replaces the whole list; all rows rebind.
   */
  public final void setCargoList(List<String> list) {
    this.cargoList = list;
    this.mObservable.notifyChanged();
  }

  /**
   * Drops the unbound cargo id: the list becomes the aliases left after the unbind.
   */
  public final void removeCargo(String cargoId, List<String> list) {
    setCargoList(list);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate((int) R.layout.bound_cargo_item, viewGroup, false);
    Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "view");
    View findViewById = inflate.findViewById(R.id.cargoIdTextView);
    Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "view.findViewById(R.id.cargoIdTextView)");
    TextView textView = (TextView) findViewById;
    View findViewById2 = inflate.findViewById(R.id.cargoIconImageView);
    Intrinsics.checkExpressionValueIsNotNull((Object) findViewById2, "view.findViewById(R.id.cargoIconImageView)");
    ImageView imageView = (ImageView) findViewById2;
    View findViewById3 = inflate.findViewById(R.id.cargoIconHighlightImageView);
    Intrinsics.checkExpressionValueIsNotNull((Object) findViewById3, "view.findViewById(R.id.c…goIconHighlightImageView)");
    ImageView imageView2 = (ImageView) findViewById3;
    View findViewById4 = inflate.findViewById(R.id.removeCargoItemIcon);
    Intrinsics.checkExpressionValueIsNotNull((Object) findViewById4, "view.findViewById(R.id.removeCargoItemIcon)");
    return new CargoViewHolder(inflate, textView, imageView, imageView2, (ImageView) findViewById4);
  }
}
