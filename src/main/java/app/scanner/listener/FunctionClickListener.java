/*
 * Adapts a one-argument Kotlin function to View.OnClickListener by passing the clicked view to it.
 * Whatever the function returns is discarded.
 */
package app.scanner.listener;

import android.view.View;

import kotlin.jvm.functions.Function1;

// Forwards clicks to a Kotlin function
public final class FunctionClickListener implements View.OnClickListener {
    public final Function1 function;

    public FunctionClickListener(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        function.invoke(view);
    }
}
