package app.scan.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;

import app.scanner.ui.ViewIds;

import com.here.tracking.client.scanner.R;

public final class ErrorSnackbarObserver<T> implements b.a.b.n {

    public final ScanFragment fragment;

    public ErrorSnackbarObserver(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object value) {
        ScanError error = (ScanError) value;
        // A null emission means no current error and is ignored.
        if (error != null) {
            ScanFragment.getLogTag();
            String message = "Received error: " + error;

            ScanFragment.hideProgress(this.fragment);

            // Flash the camera overlay from the normal to the error color and back
            int backgroundColorRes = this.fragment.backgroundColorRes;
            int errorColorRes = this.fragment.errorColorRes;
            BackgroundAnimator backgroundAnimator = this.fragment.backgroundAnimator;
            b.b.f.j.y.b_2 interpolator = this.fragment.animationInterpolator;
            View overlay = this.fragment.findCachedViewById(ViewIds.cameraOverlay);
            int fromColor = b.b.f.b.a_2.a(backgroundAnimator.context, backgroundColorRes);
            int toColor = b.b.f.b.a_2.a(backgroundAnimator.context, errorColorRes);
            // Three keyframes, normal to error and back to normal, so the overlay ends in its
            // usual color.
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor, fromColor);
            animator.setDuration(500L);
            // The listener gets the same 500 ms and interpolator as the animator so both stay in
            // step.
            animator.addUpdateListener(new BackgroundColorUpdateListener(500L, overlay, interpolator));
            animator.setInterpolator(interpolator);
            animator.start();

            CoordinatorLayout container = (CoordinatorLayout) this.fragment.findCachedViewById(ViewIds.snackBarContainer);
            int messageRes = error.getMessageRes();
            LengthConverter lengthConverter = this.fragment.lengthConverter;
            // Display length depends on the error, chosen by the fragment's converter.
            Snackbar snackbar = Snackbar.a(container, messageRes, lengthConverter.convert(error));
            View snackbarView = snackbar.c;
            snackbarView.setElevation(this.fragment.n().getDimension(R.dimen.one_quarter_grid_unit));
            snackbar.a(new ErrorSnackbarCallback(this.fragment, error));
            // A retry action is offered only for retryable errors.
            if (error.isRetryable()) {
                snackbar.a(R.string.retry, new RetryClickListener(this.fragment, error));
            }
            snackbar.e();
            // The shown snackbar is kept on the fragment so it can be reached later.
            this.fragment.snackBar = snackbar;
        }

    }
}
