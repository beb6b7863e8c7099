/*
 * A text watcher whose change callbacks only reject a null sequence and otherwise do nothing;
 * because the class is not final, subclasses can override just the callbacks they need.
 */
package app.scanner.ui;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;

public class NullCheckTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
