/*
 * Copies each animated value onto a view's background, so that on every animation frame an Integer
 * value becomes the view's background color.
 */
package app.scan.ui;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Updating value animator that sets the animated color as the background color of a view.
 */
public final class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final View targetView;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Values that are not Integer, including null, are skipped, so the view keeps its last
        // color.
        if (animatedValue instanceof Integer) {
            this.targetView.setBackgroundColor(((Number) animatedValue).intValue());
        }
    }

    public ColorAnimationListener(
            long duration,
            View targetView,
            TimeInterpolator interpolator) {
        super();
        this.targetView = targetView;
    }
}
