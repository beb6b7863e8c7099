package com.here.tracking.client.scanner.scan;

import app.scan.ui.AnimatorUpdateAdapter;
import app.scan.ui.HideViewTask;

import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.transition.ChangeBounds;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.scanner.ui.ViewIds;

import com.here.tracking.client.scanner.R;
import com.here.tracking.client.scanner.buttons.LoadingIndicatorButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Compound view that pairs a tracker with its cargo and switches between the unbound, bound,
 * no-cargo and in-progress layouts. Each show* method sets the visibility of every widget it
 * touches, so the result does not depend on which state came before.
 */
public final class TrackerAndCargoBindingView extends ConstraintLayout {

  /**
   * Created on first lookup. Maps a view id to its view so each id is searched for only once.
   */
  public HashMap viewCache;
  /**
   * Colour and elevation listeners are tied to this view through AnimatorUpdateAction's kind: 2 is
   * tracker colour, 1 is elevation, 0 is cargo colour.
   */
  public final Function1<ValueAnimator, Unit> trackerColorListener;
  public final Function1<ValueAnimator, Unit> elevationListener;
  public final Function1<ValueAnimator, Unit> cargoColorListener;
  public final ValueAnimator cargoColorAnimator;
  public final ValueAnimator trackerColorAnimator;
  public final ValueAnimator elevationAnimator;

  public TrackerAndCargoBindingView(Context context) {
    // Mask 6 sets bits 2 and 4, so both attrs and defStyleAttr fall back to their defaults (null
    // and 0).
    this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
  }

  public TrackerAndCargoBindingView(Context context, AttributeSet attrs) {
    // Mask 4 keeps the given attrs and sets only defStyleAttr back to 0.
    this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
  }

  public TrackerAndCargoBindingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Blends the tracker background from light grey to the bound colour. ArgbEvaluator
    // interpolates each colour channel separately.
    ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{this.getResolvedColor(R.color.backgroundLightGrey), this.getResolvedColor(R.color.backgroundBoundTracker)});
    Intrinsics.checkExpressionValueIsNotNull((Object) animator,"ValueAnimator.ofObject(A….backgroundBoundTracker))");
    this.trackerColorAnimator = animator;
    this.trackerColorListener = new AnimatorUpdateAction(2, this);
    // Blends the cargo background from white to the highlight colour.
    animator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{this.getResolvedColor(R.color.colorWhite), this.getResolvedColor(R.color.cargoHighlight)});
    Intrinsics.checkExpressionValueIsNotNull((Object) animator,"ValueAnimator.ofObject(A…(R.color.cargoHighlight))");
    this.cargoColorAnimator = animator;
    this.cargoColorListener = new AnimatorUpdateAction(0, this);
    // Lowers cargoView's elevation from three-eighths of a grid unit to 0, so the card flattens
    // once it is bound.
    animator = ValueAnimator.ofObject(new FloatEvaluator(), new Float[]{this.getResources().getDimension(R.dimen.three_eights_grid_unit), 0.0F});
    Intrinsics.checkExpressionValueIsNotNull((Object) animator,"ValueAnimator.ofObject(F…ee_eights_grid_unit), 0f)");
    this.elevationAnimator = animator;
    this.elevationListener = new AnimatorUpdateAction(1, this);
    // The layout must be inflated before any findCachedViewById call. The animators above only
    // need resources, so they can be built first.
    inflate(this.getContext(), R.layout.tracker_and_cargo_binding, (ViewGroup) this);
    // All three animators share a 300 ms delay and a 300 ms duration, so they run together from
    // 300 ms to 600 ms after start().
    this.trackerColorAnimator.setDuration(300L);
    this.trackerColorAnimator.setStartDelay(300L);
    this.cargoColorAnimator.setDuration(300L);
    this.cargoColorAnimator.setStartDelay(300L);
    this.elevationAnimator.setDuration(300L);
    this.elevationAnimator.setStartDelay(300L);
  }

  // Falls back to the default attrs and style for each argument whose bit is set in the mask.
  public TrackerAndCargoBindingView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  /**
   * Both ids are required; a null id throws. aliasCount is formatted into the
   * number_of_bound_aliases string, and 0 is shown as-is.
   */
  public final void setBindingInfo(String trackerId, String cargoId, int aliasCount) {
    Intrinsics.checkNotNullParameter(trackerId, "trackerId");

    Intrinsics.checkNotNullParameter(cargoId, "cargoId");

    TextView textView = (TextView) this.findCachedViewById(ViewIds.cargoIdView);
    Intrinsics.checkExpressionValueIsNotNull((Object) textView,"cargoIdView");
    textView.setText((CharSequence) cargoId);
    textView = (TextView) this.findCachedViewById(ViewIds.trackerIdView);
    Intrinsics.checkExpressionValueIsNotNull((Object) textView,"trackerIdView");
    textView.setText((CharSequence) trackerId);
    textView = (TextView) this.findCachedViewById(ViewIds.numberOfAliasesTextView);
    Intrinsics.checkExpressionValueIsNotNull((Object) textView,"numberOfAliasesTextView");
    textView.setText((CharSequence) this.getContext().getString(R.string.number_of_bound_aliases, new Object[]{aliasCount}));
  }

  /**
   * Reverses showBindProgress: hides the indeterminate bar and brings the bind button back.
   */
  public final void showBindButton() {
    FrameLayout indeterminateBar = (FrameLayout) this.findCachedViewById(ViewIds.indeterminateBar);
    Intrinsics.checkExpressionValueIsNotNull((Object) indeterminateBar,"indeterminateBar");
    indeterminateBar.setVisibility(GONE);
    Button bindButton = (Button) this.findCachedViewById(ViewIds.bindButton);
    Intrinsics.checkExpressionValueIsNotNull((Object) bindButton,"bindButton");
    bindButton.setVisibility(VISIBLE);
  }

  /**
   * Turns a colour resource id into an ARGB int for the current context.
   */
  public final int getResolvedColor(int colorRes) {
    return ContextCompat.getColor(this.getContext(), colorRes);
  }

  public final void stopUnbindLoading() {
    ((LoadingIndicatorButton) this.findCachedViewById(ViewIds.unbindButton)).showButtonText();
  }

  /**
   * Sets the same end colours that animateBound's colour animators reach, but without animating.
   */
  public final void applyBoundBackgrounds() {
    this.findCachedViewById(ViewIds.trackerView).setBackgroundColor(this.getResolvedColor(R.color.backgroundBoundTracker));
    this.findCachedViewById(ViewIds.cargoView).setBackgroundColor(this.getResolvedColor(R.color.backgroundBoundCargo));
  }

  /**
   * The bind button is made INVISIBLE rather than GONE, so it keeps its space and the layout does
   * not shift while the bar shows.
   */
  public final void showBindProgress() {
    FrameLayout indeterminateBar = (FrameLayout) this.findCachedViewById(ViewIds.indeterminateBar);
    Intrinsics.checkExpressionValueIsNotNull((Object) indeterminateBar,"indeterminateBar");
    indeterminateBar.setVisibility(VISIBLE);
    Button bindButton = (Button) this.findCachedViewById(ViewIds.bindButton);
    Intrinsics.checkExpressionValueIsNotNull((Object) bindButton,"bindButton");
    bindButton.setVisibility(INVISIBLE);
  }

  /**
   * The resting layout after a bind has completed. It matches where animateBound ends, without the
   * animation.
   */
  public final void showCargoBoundState() {
    RelativeLayout bindButtonLayout = (RelativeLayout) this.findCachedViewById(ViewIds.bindButtonLayout);
    Intrinsics.checkExpressionValueIsNotNull((Object) bindButtonLayout,"bindButtonLayout");
    bindButtonLayout.setVisibility(View.GONE);
    LoadingIndicatorButton unbindButton = (LoadingIndicatorButton) this.findCachedViewById(ViewIds.unbindButton);
    Intrinsics.checkExpressionValueIsNotNull((Object) unbindButton,"unbindButton");
    unbindButton.setVisibility(View.GONE);
    ImageView confirmationIcon = (ImageView) this.findCachedViewById(ViewIds.confirmationIcon);
    Intrinsics.checkExpressionValueIsNotNull((Object) confirmationIcon,"confirmationIcon");
    confirmationIcon.setVisibility(View.GONE);
    ImageView cancel = (ImageView) this.findCachedViewById(ViewIds.cancel);
    Intrinsics.checkExpressionValueIsNotNull((Object) cancel,"cancel");
    cancel.setVisibility(View.VISIBLE);
    this.applyBoundBackgrounds();
    ImageView removeCargoIcon = (ImageView) this.findCachedViewById(ViewIds.removeCargoIcon);
    Intrinsics.checkExpressionValueIsNotNull((Object) removeCargoIcon,"removeCargoIcon");
    removeCargoIcon.setVisibility(View.VISIBLE);
    View cargoView = this.findCachedViewById(ViewIds.cargoView);
    Intrinsics.checkExpressionValueIsNotNull((Object) cargoView,"cargoView");
    cargoView.setVisibility(View.GONE);
    Button addCargoButton = (Button) this.findCachedViewById(ViewIds.addCargoButton);
    Intrinsics.checkExpressionValueIsNotNull((Object) addCargoButton,"addCargoButton");
    addCargoButton.setVisibility(View.VISIBLE);
    RecyclerView cargoListView = (RecyclerView) this.findCachedViewById(ViewIds.cargoListView);
    Intrinsics.checkExpressionValueIsNotNull((Object) cargoListView,"cargoListView");
    cargoListView.setVisibility(View.VISIBLE);
  }

  /**
   * Like the bound state, but shows the unbind button and keeps the cancel icon's space with
   * INVISIBLE.
   */
  public final void showCargoUnboundState() {
    RelativeLayout bindButtonLayout = (RelativeLayout) this.findCachedViewById(ViewIds.bindButtonLayout);
    Intrinsics.checkExpressionValueIsNotNull((Object) bindButtonLayout,"bindButtonLayout");
    bindButtonLayout.setVisibility(View.GONE);
    LoadingIndicatorButton unbindButton = (LoadingIndicatorButton) this.findCachedViewById(ViewIds.unbindButton);
    Intrinsics.checkExpressionValueIsNotNull((Object) unbindButton,"unbindButton");
    unbindButton.setVisibility(View.VISIBLE);
    ImageView confirmationIcon = (ImageView) this.findCachedViewById(ViewIds.confirmationIcon);
    Intrinsics.checkExpressionValueIsNotNull((Object) confirmationIcon,"confirmationIcon");
    confirmationIcon.setVisibility(View.GONE);
    ImageView cancel = (ImageView) this.findCachedViewById(ViewIds.cancel);
    Intrinsics.checkExpressionValueIsNotNull((Object) cancel,"cancel");
    cancel.setVisibility(View.INVISIBLE);
    this.applyBoundBackgrounds();
    ImageView removeCargoIcon = (ImageView) this.findCachedViewById(ViewIds.removeCargoIcon);
    Intrinsics.checkExpressionValueIsNotNull((Object) removeCargoIcon,"removeCargoIcon");
    removeCargoIcon.setVisibility(View.GONE);
    View cargoView = this.findCachedViewById(ViewIds.cargoView);
    Intrinsics.checkExpressionValueIsNotNull((Object) cargoView,"cargoView");
    cargoView.setVisibility(View.GONE);
    Button addCargoButton = (Button) this.findCachedViewById(ViewIds.addCargoButton);
    Intrinsics.checkExpressionValueIsNotNull((Object) addCargoButton,"addCargoButton");
    addCargoButton.setVisibility(View.GONE);
    RecyclerView cargoListView = (RecyclerView) this.findCachedViewById(ViewIds.cargoListView);
    Intrinsics.checkExpressionValueIsNotNull((Object) cargoListView,"cargoListView");
    cargoListView.setVisibility(View.VISIBLE);
  }

  /**
   * Plays the bind animation. Timeline in ms: the confirmation icon fades in from 0 to 300; the
   * colours and elevation change from 300 to 600; the remove icon and cargo list fade in from 600
   * to 1600; the add button fades in from 900 to 1900; cargoView turns transparent at 1600 and is
   * then hidden.
   */
  public final void animateBound() {
    RelativeLayout bindButtonLayout = (RelativeLayout) this.findCachedViewById(ViewIds.bindButtonLayout);
    Intrinsics.checkExpressionValueIsNotNull((Object) bindButtonLayout,"bindButtonLayout");
    bindButtonLayout.setVisibility(View.GONE);
    LoadingIndicatorButton unbindButton = (LoadingIndicatorButton) this.findCachedViewById(ViewIds.unbindButton);
    Intrinsics.checkExpressionValueIsNotNull((Object) unbindButton,"unbindButton");
    unbindButton.setVisibility(View.GONE);
    ValueAnimator animator = this.trackerColorAnimator;
    Function1 listener = this.trackerColorListener;
    // Wraps the listener so it can be registered as an AnimatorUpdateListener.
    ValueAnimator.AnimatorUpdateListener updateListener = listener != null?(ValueAnimator.AnimatorUpdateListener)(new AnimatorUpdateAdapter(listener)):(ValueAnimator.AnimatorUpdateListener)listener;
    animator.addUpdateListener(updateListener);
    this.trackerColorAnimator.start();
    animator = this.cargoColorAnimator;
    listener = this.cargoColorListener;
    updateListener = listener != null?(ValueAnimator.AnimatorUpdateListener)(new AnimatorUpdateAdapter(listener)):(ValueAnimator.AnimatorUpdateListener)listener;
    animator.addUpdateListener(updateListener);
    this.cargoColorAnimator.start();
    ImageView removeCargoIcon = (ImageView) this.findCachedViewById(ViewIds.removeCargoIcon);
    Intrinsics.checkExpressionValueIsNotNull((Object) removeCargoIcon,"removeCargoIcon");
    removeCargoIcon.setVisibility(View.VISIBLE);
    // Alpha is set to 0 before fading, so the fade always starts from fully transparent, even if
    // the icon was already showing.
    removeCargoIcon.setAlpha(0.0F);
    removeCargoIcon.animate().setStartDelay(600L).alpha(1.0F).setDuration(1000L);
    ConstraintSet constraintSet = new ConstraintSet();
    // Starts from a copy of cargoLayout's current constraints, so only the entries changed below
    // differ when the set is applied back.
    constraintSet.clone((ConstraintLayout)this.findCachedViewById(ViewIds.cargoLayout));
    // Clear side 4 of cargoView, link cargoLayout's side 3 to cargoView and give cargoView the bound top margin.
    if (constraintSet.mConstraints.containsKey(R.id.cargoView)) {
      ConstraintSet.Constraint clearedConstraint = constraintSet.mConstraints.get(R.id.cargoView);
      clearedConstraint.bottomToTop = -1;
      clearedConstraint.bottomToBottom = -1;
      clearedConstraint.bottomMargin = -1;
      clearedConstraint.goneBottomMargin = -1;
    }
    // Makes sure an entry exists before writing to it.
    if (!constraintSet.mConstraints.containsKey(R.id.cargoLayout)) {
      constraintSet.mConstraints.put(R.id.cargoLayout, new ConstraintSet.Constraint());
    }
    ConstraintSet.Constraint layoutConstraint = constraintSet.mConstraints.get(R.id.cargoLayout);
    layoutConstraint.topToTop = R.id.cargoView;
    layoutConstraint.topToBottom = -1;
    layoutConstraint.baselineToBaseline = -1;
    int topMargin = this.getResources().getDimensionPixelSize(R.dimen.boundCargoTopMargin);
    if (!constraintSet.mConstraints.containsKey(R.id.cargoView)) {
      constraintSet.mConstraints.put(R.id.cargoView, new ConstraintSet.Constraint());
    }
    ConstraintSet.Constraint marginConstraint = constraintSet.mConstraints.get(R.id.cargoView);
    marginConstraint.topMargin = topMargin;
    // Applies the edited constraints to cargoLayout.
    constraintSet.applyTo((ConstraintLayout)this.findCachedViewById(ViewIds.cargoLayout));
    ConstraintLayout cargoLayout = (ConstraintLayout) this.findCachedViewById(ViewIds.cargoLayout);
    Intrinsics.checkExpressionValueIsNotNull((Object) cargoLayout,"cargoLayout");
    DecelerateInterpolator interpolator = new DecelerateInterpolator(2.0F);
    // Animates the constraint change over 300 ms with no start delay.
    Transition transition = new ChangeBounds();
    transition.mStartDelay = 0L;
    transition.mInterpolator = interpolator;
    transition.mDuration = 300L;
    TransitionManager.beginDelayedTransition(cargoLayout, transition);
    animator = this.elevationAnimator;
    listener = this.elevationListener;
    updateListener = listener != null?(ValueAnimator.AnimatorUpdateListener)(new AnimatorUpdateAdapter(listener)):(ValueAnimator.AnimatorUpdateListener)listener;
    animator.addUpdateListener(updateListener);
    this.elevationAnimator.start();
    RecyclerView cargoListView = (RecyclerView) this.findCachedViewById(ViewIds.cargoListView);
    Intrinsics.checkExpressionValueIsNotNull((Object) cargoListView,"cargoListView");
    cargoListView.setVisibility(View.VISIBLE);
    // Starts transparent and fades in to match the remove icon's timing.
    cargoListView.setAlpha(0.0F);
    cargoListView.animate().setStartDelay(600L).alpha(1.0F).setDuration(1000L);
    View cargoView = this.findCachedViewById(ViewIds.cargoView);
    Intrinsics.checkExpressionValueIsNotNull((Object) cargoView,"cargoView");
    // Because the duration is 0, cargoView jumps to transparent at 1600 ms, when the other fades
    // finish. The end action then runs HideViewTask on it.
    ViewPropertyAnimator cargoFadeOut = cargoView.animate().setStartDelay(1600L).alpha(0.0F).withEndAction((Runnable)(new HideViewTask(cargoView)));
    Intrinsics.checkExpressionValueIsNotNull((Object) cargoFadeOut,"view.animate().\n        …        view.alpha = 1f }");
    cargoFadeOut.setDuration(0L);
    ImageView confirmationIcon = (ImageView) this.findCachedViewById(ViewIds.confirmationIcon);
    Intrinsics.checkExpressionValueIsNotNull((Object) confirmationIcon,"confirmationIcon");
    confirmationIcon.setVisibility(View.VISIBLE);
    confirmationIcon.setAlpha(0.0F);
    // No delay, so the confirmation icon is the first thing to appear.
    confirmationIcon.animate().setStartDelay(0L).alpha(1.0F).setDuration(300L);
    Button addCargoButton = (Button) this.findCachedViewById(ViewIds.addCargoButton);
    Intrinsics.checkExpressionValueIsNotNull((Object) addCargoButton,"addCargoButton");
    addCargoButton.setVisibility(View.VISIBLE);
    addCargoButton.setAlpha(0.0F);
    addCargoButton.animate().setStartDelay(900L).alpha(1.0F).setDuration(1000L);
  }

  public final void removeAnimationListeners() {
    ValueAnimator animator = this.trackerColorAnimator;
    Function1 listener = this.trackerColorListener;
    ValueAnimator.AnimatorUpdateListener updateListener = listener != null?(ValueAnimator.AnimatorUpdateListener)(new AnimatorUpdateAdapter(listener)):(ValueAnimator.AnimatorUpdateListener)listener;
    animator.removeUpdateListener(updateListener);
    animator = this.cargoColorAnimator;
    listener = this.cargoColorListener;
    updateListener = listener != null?(ValueAnimator.AnimatorUpdateListener)(new AnimatorUpdateAdapter(listener)):(ValueAnimator.AnimatorUpdateListener)listener;
    animator.removeUpdateListener(updateListener);
    animator = this.elevationAnimator;
    listener = this.elevationListener;
    updateListener = listener != null?(ValueAnimator.AnimatorUpdateListener)(new AnimatorUpdateAdapter(listener)):(ValueAnimator.AnimatorUpdateListener)listener;
    animator.removeUpdateListener(updateListener);
  }

  public final void startUnbindLoading() {
    ((LoadingIndicatorButton) this.findCachedViewById(ViewIds.unbindButton)).showLoadingBar();
  }

  public final void setCancelListener(OnClickListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");

    ((ImageView) this.findCachedViewById(ViewIds.cancel)).setOnClickListener(listener);
  }

  /**
   * Puts the view back in the pre-bind layout. The backgrounds are set to the start colours of the
   * colour animators.
   */
  public final void showUnbound() {
    RelativeLayout bindButtonLayout = (RelativeLayout) this.findCachedViewById(ViewIds.bindButtonLayout);
    Intrinsics.checkExpressionValueIsNotNull((Object) bindButtonLayout,"bindButtonLayout");
    bindButtonLayout.setVisibility(View.VISIBLE);
    LoadingIndicatorButton unbindButton = (LoadingIndicatorButton) this.findCachedViewById(ViewIds.unbindButton);
    Intrinsics.checkExpressionValueIsNotNull((Object) unbindButton,"unbindButton");
    unbindButton.setVisibility(View.GONE);
    ImageView confirmationIcon = (ImageView) this.findCachedViewById(ViewIds.confirmationIcon);
    Intrinsics.checkExpressionValueIsNotNull((Object) confirmationIcon,"confirmationIcon");
    confirmationIcon.setVisibility(View.GONE);
    ImageView cancel = (ImageView) this.findCachedViewById(ViewIds.cancel);
    Intrinsics.checkExpressionValueIsNotNull((Object) cancel,"cancel");
    cancel.setVisibility(View.VISIBLE);
    this.findCachedViewById(ViewIds.trackerView).setBackgroundColor(this.getResolvedColor(R.color.backgroundLightGrey));
    this.findCachedViewById(ViewIds.cargoView).setBackgroundColor(this.getResolvedColor(R.color.colorWhite));
    ImageView removeCargoIcon = (ImageView) this.findCachedViewById(ViewIds.removeCargoIcon);
    Intrinsics.checkExpressionValueIsNotNull((Object) removeCargoIcon,"removeCargoIcon");
    removeCargoIcon.setVisibility(View.GONE);
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone((ConstraintLayout)this.findCachedViewById(ViewIds.cargoLayout));
    // Rebuilds cargoView's constraints in cargoLayout, which animateBound changed.
    constraintSet.center(R.id.cargoView, 0, 3, 0, 0, 4, 0, 0.5F);
    constraintSet.applyTo((ConstraintLayout)this.findCachedViewById(ViewIds.cargoLayout));
    Button addCargoButton = (Button) this.findCachedViewById(ViewIds.addCargoButton);
    Intrinsics.checkExpressionValueIsNotNull((Object) addCargoButton,"addCargoButton");
    addCargoButton.setVisibility(View.GONE);
    RecyclerView cargoListView = (RecyclerView) this.findCachedViewById(ViewIds.cargoListView);
    Intrinsics.checkExpressionValueIsNotNull((Object) cargoListView,"cargoListView");
    cargoListView.setVisibility(View.GONE);
  }

  /**
   * Shown when there is no cargo: cargoView is hidden and noCargoView plus the add button take its
   * place.
   */
  public final void showNoCargoState() {
    RelativeLayout bindButtonLayout = (RelativeLayout) this.findCachedViewById(ViewIds.bindButtonLayout);
    Intrinsics.checkExpressionValueIsNotNull((Object) bindButtonLayout,"bindButtonLayout");
    bindButtonLayout.setVisibility(View.GONE);
    LoadingIndicatorButton unbindButton = (LoadingIndicatorButton) this.findCachedViewById(ViewIds.unbindButton);
    Intrinsics.checkExpressionValueIsNotNull((Object) unbindButton,"unbindButton");
    unbindButton.setVisibility(View.INVISIBLE);
    ImageView confirmationIcon = (ImageView) this.findCachedViewById(ViewIds.confirmationIcon);
    Intrinsics.checkExpressionValueIsNotNull((Object) confirmationIcon,"confirmationIcon");
    confirmationIcon.setVisibility(View.GONE);
    ImageView cancel = (ImageView) this.findCachedViewById(ViewIds.cancel);
    Intrinsics.checkExpressionValueIsNotNull((Object) cancel,"cancel");
    cancel.setVisibility(View.VISIBLE);
    this.findCachedViewById(ViewIds.trackerView).setBackgroundColor(this.getResolvedColor(R.color.backgroundLightGrey));
    this.findCachedViewById(ViewIds.cargoView).setBackgroundColor(this.getResolvedColor(R.color.colorWhite));
    View cargoView = this.findCachedViewById(ViewIds.cargoView);
    Intrinsics.checkExpressionValueIsNotNull((Object) cargoView,"cargoView");
    cargoView.setVisibility(View.GONE);
    LinearLayout noCargoView = (LinearLayout) this.findCachedViewById(ViewIds.noCargoView);
    Intrinsics.checkExpressionValueIsNotNull((Object) noCargoView,"noCargoView");
    noCargoView.setVisibility(View.VISIBLE);
    Button addCargoButton = (Button) this.findCachedViewById(ViewIds.addCargoButton);
    Intrinsics.checkExpressionValueIsNotNull((Object) addCargoButton,"addCargoButton");
    addCargoButton.setVisibility(View.VISIBLE);
    RecyclerView cargoListView = (RecyclerView) this.findCachedViewById(ViewIds.cargoListView);
    Intrinsics.checkExpressionValueIsNotNull((Object) cargoListView,"cargoListView");
    cargoListView.setVisibility(View.VISIBLE);
  }

  // Looks a view up once and serves later requests for the same id from the cache.
  public View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view_cached = (View) this.viewCache.get(Integer.valueOf(id));
    // A missing view is stored as null, so the next request for that id misses the cache and
    // searches again.
    if (view_cached == null) {
      View view = this.findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
      return view;
    }
    return  view_cached;
  }
}
