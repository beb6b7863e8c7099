package app.scan.ui;

import android.arch.lifecycle.Observer;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;

import app.scanner.ui.ViewIds;
import com.here.tracking.client.scanner.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows each non-null ScanError as a snackbar; null values are ignored.
 */
public final class ErrorSnackbarObserver<T> implements Observer {
    public final BindingFragment owner;

    public ErrorSnackbarObserver(BindingFragment bindingFragment) {
        this.owner = bindingFragment;
    }

    @Override
    public final void onChanged(Object error) {
        ScanError it = (ScanError) error;
        if (it != null) {
            BindingFragment.getTag();
            // The message is built but never logged or used.
            StringBuilder sb = new StringBuilder("Received error: ");
            sb.append(it);
            CoordinatorLayout snackBarContainer = (CoordinatorLayout) owner.findViewCached(ViewIds.snackBarContainer);
            int messageResId = it.getMessageResId();
            TimeoutModeMapper timeoutModeMapper = owner.lengthConverter;
            if (timeoutModeMapper != null) {
                // TimeoutModeMapper turns the error's duration into a snackbar length; it must be
                // injected before any error arrives, or this throws.
                Snackbar make = Snackbar.make(snackBarContainer, messageResId, timeoutModeMapper.toWaitCode(it));
                View view = make.c;
                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                view.setElevation(owner.n().getDimension(R.dimen.one_quarter_grid_unit));
                if (it.isRetryable()) {
                    make.setAction(R.string.retry, new RetryClickListener(owner, it));
                }
                make.e();
                // Kept on the owner so the fragment can reach the current snackbar later.
                owner.snackbar = make;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lengthConverter");
                throw null;
            }
        }
    }
}
