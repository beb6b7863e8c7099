/*
 * Click listener that, on each click, posts a runnable to the owner's handler which after 250 ms
 * calls resumePendingAction on the owner's view model; the handler must be set before the first
 * click.
 */
package app.scan.ui;

import android.os.Handler;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final BindingFragment owner;

    public RetryClickListener(BindingFragment bindingFragment, ScanError scanError) {
        this.owner = bindingFragment;
    }

    @Override
    public final void onClick(View v) {
        Handler handler = owner.handler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                RetryClickListener.this.owner.viewModel.resumePendingAction();
            }
        }, 250);
    }
}
