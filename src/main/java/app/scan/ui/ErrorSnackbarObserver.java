/*
 * Observer that turns each non-null ScanError into a snackbar on one of two screens. Each
 * constructor fills exactly one of owner and fragment; when fragment is set the scan-screen path
 * runs, otherwise the BindingFragment path. Both paths take the snackbar length from the screen's
 * TimeoutModeMapper, raise the snackbar by the one-quarter grid dimension, add a retry action only
 * for retryable errors, and keep the shown snackbar on the screen.
 */
package app.scan.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.arch.lifecycle.Observer;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import app.scanner.ui.ViewIds;
import com.here.tracking.client.scanner.R;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorSnackbarObserver<T> implements Observer {
    public final BindingFragment owner;
    public final ScanFragment fragment;

    public ErrorSnackbarObserver(BindingFragment bindingFragment) {
        this.owner = bindingFragment;
        this.fragment = null;
    }

    public ErrorSnackbarObserver(ScanFragment fragment) {
        this.owner = null;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object error) {
        ScanError scanError = (ScanError) error;
        // A null error is ignored on both paths.
        if (scanError != null && fragment != null) {
            showOnScanScreen(scanError);
        } else if (scanError != null) {
            CoordinatorLayout snackBarContainer = (CoordinatorLayout) owner.findCachedViewById(ViewIds.snackBarContainer);
            int messageResId = scanError.getMessageResId();
            // On this path the mapper must already be set, or an uninitialized-property exception
            // is thrown before any snackbar is made.
            TimeoutModeMapper timeoutModeMapper = owner.lengthConverter;
            if (timeoutModeMapper != null) {
                Snackbar snackbar = Snackbar.make(snackBarContainer, messageResId, timeoutModeMapper.toWaitCode(scanError));
                View view = snackbar.mView;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                view.setElevation(owner.getResources().getDimension(R.dimen.one_quarter_grid_unit));
                if (scanError.isRetryable()) {
                    // RetryClickListener resumes the owner's pending view-model action 250 ms
                    // after the click.
                    snackbar.setAction(R.string.retry, new RetryClickListener(owner, scanError));
                }
                snackbar.show();
                // Kept on the owner after show(), replacing any earlier reference.
                owner.snackbar = snackbar;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lengthConverter");
                throw null;
            }
        }
    }

    /**
     * ScanFragment variant: hides the progress, flashes the camera overlay and shows the snackbar,
     * which re-enables scanning and clears the error once it is dismissed.
     */
    public final void showOnScanScreen(ScanError error) {
        ScanFragment.getLogTag();

        ScanFragment.hideProgress(this.fragment);

        // Flash the camera overlay from the normal to the error color and back
        int backgroundColorRes = this.fragment.overlayColor;
        int errorColorRes = this.fragment.overlayErrorColor;
        ContextHolder contextHolder = this.fragment.contextHolder;
        FastOutSlowInInterpolator interpolator = this.fragment.interpolator;
        View overlay = this.fragment.findCachedViewById(ViewIds.cameraOverlay);
        int fromColor = ContextCompat.getColor(contextHolder.context, backgroundColorRes);
        int toColor = ContextCompat.getColor(contextHolder.context, errorColorRes);
        // The three keyframes from, to, from make the overlay reach the error color at the
        // midpoint and return to normal, all within the 500 ms duration.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor, fromColor);
        animator.setDuration(500L);
        animator.addUpdateListener(new ColorAnimationListener(500L, overlay, interpolator));
        animator.setInterpolator(interpolator);
        animator.start();

        CoordinatorLayout container = (CoordinatorLayout) this.fragment.findCachedViewById(ViewIds.snackBarContainer);
        int messageRes = error.getMessageResId();
        TimeoutModeMapper lengthConverter = this.fragment.timeoutModeMapper;
        Snackbar snackbar = Snackbar.make(container, messageRes, lengthConverter.toWaitCode(error));
        View snackbarView = snackbar.mView;
        snackbarView.setElevation(this.fragment.getResources().getDimension(R.dimen.one_quarter_grid_unit));
        snackbar.addCallback(new SnackbarDismissCallback(this.fragment, error));
        if (error.isRetryable()) {
            snackbar.setAction(R.string.retry, new ResultClickListener(this.fragment, error));
        }
        snackbar.show();
        // Kept on the scan fragment, replacing any earlier reference.
        this.fragment.snackBar = snackbar;
    }
}
