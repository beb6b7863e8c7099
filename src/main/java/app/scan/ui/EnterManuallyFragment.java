/*
 * Dialog with one text field for typing an id by hand. onViewCreated attaches the editor listener
 * and picks the field's hint from the ExpectedDataType stored in the arguments under
 * EXPECTED_DATA_TAG, so arguments must be set before the view is created. When the keyboard's Done
 * action fires, the listener reads the text through the view cache, delivers it to the target
 * fragment's onActivityResult and dismisses the dialog, so a target fragment must be set as well.
 */
package app.scan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.scanner.ui.ViewIds;
import com.here.tracking.client.scanner.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;

public final class EnterManuallyFragment extends DialogFragment {

    public static final Companion Companion = new Companion(null);
    public static final String TAG;

    public HashMap viewCache;

    /**
     * Held in a field and attached in onViewCreated; it acts only on IME_ACTION_DONE.
     */
    public final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public final boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
            // Returning false lets the default editor handling still run.
            if (action == EditorInfo.IME_ACTION_DONE) {
                Intent intent = new Intent();
                EditText enterManuallyEditText = (EditText) findCachedViewById(ViewIds.enterManuallyEditText);
                Intrinsics.checkExpressionValueIsNotNull(enterManuallyEditText, "enterManuallyEditText");
                // The target must read the typed text under this key.
                intent.putExtra("ENTERED_DATA_TAG", enterManuallyEditText.getText().toString());
                // Result code 0 with the text under "ENTERED_DATA_TAG"; the dialog then closes via
                // dismissInternal(false).
                mTarget.onActivityResult(EnterManuallyFragment.this.mTargetRequestCode, 0, intent);
                EnterManuallyFragment.this.dismissInternal(false);
            }
            return false;
        }
    };

    static {
        String simpleName = EnterManuallyFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "EnterManuallyFragment::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * Sent under EXPECTED_DATA_TAG; EITHER, a missing value or anything other than TRACKER or
     * CARGO gets the combined tracker-or-cargo hint.
     */
    public enum ExpectedDataType {
        TRACKER, CARGO, EITHER;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        public final String getTag() {
            return EnterManuallyFragment.TAG;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        if (inflater != null) {
            // The two-argument inflate attaches the layout to container when container is non-null
            // and then returns container; with a null inflater the method returns null.
            view = inflater.inflate(R.layout.fragment_enter_manually, container);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the dialog style field directly rather than calling setStyle.
        int style = mStyle = 1;
        if (style == 2 || style == 3) {
            mTheme = android.R.style.Theme_Panel;
        }
    }

    /**
     * Same lazy id-to-view cache as in the other fragments: a miss searches mView and stores the
     * result, and with no view yet it returns null without caching.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);

        if (view == null) {
            View root = this.mView;
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so lookups after the view is recreated search the new hierarchy.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EditText enterManuallyEditText = (EditText) findCachedViewById(ViewIds.enterManuallyEditText);
        enterManuallyEditText.setOnEditorActionListener(editorActionListener);
        // An enum constant comes back out of the Bundle as the same instance, so the identity
        // comparisons below match.
        Serializable extra = mArguments.getSerializable("EXPECTED_DATA_TAG");
        if (extra == EnterManuallyFragment.ExpectedDataType.TRACKER) {
            enterManuallyEditText = (EditText) findCachedViewById(ViewIds.enterManuallyEditText);
            Intrinsics.checkExpressionValueIsNotNull(enterManuallyEditText, "enterManuallyEditText");
            enterManuallyEditText.setHint(getString(R.string.enter_tracker_id));
        } else if (extra == EnterManuallyFragment.ExpectedDataType.CARGO) {
            enterManuallyEditText = (EditText) findCachedViewById(ViewIds.enterManuallyEditText);
            Intrinsics.checkExpressionValueIsNotNull(enterManuallyEditText, "enterManuallyEditText");
            enterManuallyEditText.setHint(getString(R.string.enter_cargo_id));
        } else {
            enterManuallyEditText = (EditText) findCachedViewById(ViewIds.enterManuallyEditText);
            Intrinsics.checkExpressionValueIsNotNull(enterManuallyEditText, "enterManuallyEditText");
            enterManuallyEditText.setHint(getString(R.string.enter_tracker_or_cargo));
        }
    }
}
