/*
 * Forwards a ValueAnimator's per-frame value to a TrackerAndCargoBindingView. The kind set at
 * construction picks the target: 0 sets the cargo view's background colour, 1 the cargo view's
 * elevation, and 2 the tracker view's background colour.
 */
package com.here.tracking.client.scanner.scan;

import app.scanner.ui.ViewIds;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * super(1) gives the Lambda base an arity of one, matching the single animator argument invoke
 * takes.
 */
public final class AnimatorUpdateAction extends Lambda implements Function1 {

  /**
   * Every case casts this to TrackerAndCargoBindingView, so any other owner type fails on the
   * first update.
   */
  public final Object owner;
  public final int kind;

  public AnimatorUpdateAction(int kind, Object owner) {
    super(1);
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object animatorObj) {
    View cargoView;

    switch (kind) {
      case 0:
        ValueAnimator animator = (ValueAnimator) animatorObj;
        Intrinsics.checkNotNullParameter(animator, "animator");

        Object animatedValue = animator.getAnimatedValue();
        // The type check skips a frame whose value is not a boxed Integer, so that frame leaves
        // the view unchanged.
        if (animatedValue instanceof Integer) {
          ((TrackerAndCargoBindingView) owner).findCachedViewById(ViewIds.cargoView).setBackgroundColor(((Number) animatedValue).intValue());
        }
        break;
      case 1:
        animator = (ValueAnimator) animatorObj;
        Intrinsics.checkNotNullParameter(animator, "animator");

        animatedValue = animator.getAnimatedValue();
        if (animatedValue instanceof Float) {
          cargoView = ((TrackerAndCargoBindingView) this.owner).findCachedViewById(ViewIds.cargoView);
          Intrinsics.checkExpressionValueIsNotNull(cargoView,"cargoView");
          cargoView.setElevation(((Number)animatedValue).floatValue());
        }
        break;
      case 2:
        animator = (ValueAnimator) animatorObj;
        Intrinsics.checkNotNullParameter(animator, "animator");

        animatedValue = animator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
          ((TrackerAndCargoBindingView) this.owner).findCachedViewById(ViewIds.trackerView).setBackgroundColor(((Number) animatedValue).intValue());
        }
        break;
      default:
        // Any kind other than 0, 1 or 2 throws a NullPointerException on the first frame.
        throw null;
    }

    // Unit is returned to meet the Function1 contract; callers ignore the result.
    return Unit.INSTANCE;
  }
}
