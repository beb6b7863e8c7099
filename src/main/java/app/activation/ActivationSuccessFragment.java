/*
 * Shows the activation-success screen. Its next button disables itself and pops the back stack,
 * returning to the scan screen that added this screen. Views are looked up through a per-instance
 * cache that is emptied when the view is destroyed.
 */
package app.activation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.scanner.ui.InjectableFragment;
import app.scanner.ui.ViewIds;

import com.here.tracking.client.scanner.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationSuccessFragment extends InjectableFragment {
    /**
     * Must be set before the next button is tapped; otherwise the click throws an
     * uninitialized-property exception.
     */
    public ScanNavigator scanNavigator;

    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        return inflater.inflate(R.layout.fragment_activation_successful, container, false);
    }

    /**
     * Caches lookups by id. It returns null without caching when there is no root view, and a null
     * result is looked up again on the next call.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(viewId);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(viewId);
            this.viewCache.put(viewId, cached);
        }

        return cached;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        elevateView();
        ((Button) this.findCachedViewById(ViewIds.nextButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Button nextButton = (Button) ActivationSuccessFragment.this.findCachedViewById(ViewIds.nextButton);
                Intrinsics.checkExpressionValueIsNotNull(nextButton, "nextButton");
                // Disabling the button first keeps a quick second tap from popping the back stack
                // twice.
                nextButton.setEnabled(false);
                ScanNavigator navigator = ActivationSuccessFragment.this.scanNavigator;
                if (navigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scanNavigator");
                    throw null;
                }
                // Pops the transaction the scan screen added, which brings the scan screen back.
                navigator.fragmentManager.popBackStack();
            }
        });
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps views from the destroyed hierarchy from being reused when the
        // view is created again.
        this.clearFindViewByIdCache();
    }
}
