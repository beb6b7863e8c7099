/*
 * Reacts to scan-error values from the ViewModel by hiding the progress spinner and showing the
 * matching error snackbar through the fragment's showError. Null values are ignored.
 */
package app.activation;

import android.arch.lifecycle.Observer;
import android.view.View;
import android.widget.ProgressBar;

import app.scanner.ui.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserver<T> implements Observer {
    public final ActivationScanFragment fragment;

    @Override
    public void onChanged(Object value) {
        ActivationOutcome outcome = (ActivationOutcome) value;
        if (outcome != null) {
            ActivationScanFragment.getLogTag();
            // Hides the spinner that handleBarcode showed when the scan started.
            ProgressBar progressBar = (ProgressBar) this.fragment.findCachedViewById(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            // INVISIBLE, so the layout keeps the spinner's space.
            progressBar.setVisibility(View.INVISIBLE);
            this.fragment.showError(outcome);
        }

    }

    public ErrorObserver(ActivationScanFragment fragment) {
        this.fragment = fragment;
    }
}
