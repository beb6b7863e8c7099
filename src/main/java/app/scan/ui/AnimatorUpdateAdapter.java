/*
 * Adapts a one-argument function into an animator update listener and passes the animator to the
 * function on every update frame; equality and hash code follow the wrapped function's identity.
 */
package app.scan.ui;

import android.animation.ValueAnimator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {

    public final Function1 callback;

    public AnimatorUpdateAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The function's result is unused, but it must not be null or the check throws.
        Object result = this.callback.invoke(animator);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }

    /** Adapters of the same callback are equal, so a new one removes the one that was added. */
    @Override
    public boolean equals(Object other) {
        return other instanceof AnimatorUpdateAdapter && ((AnimatorUpdateAdapter) other).callback == callback;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(callback);
    }
}
