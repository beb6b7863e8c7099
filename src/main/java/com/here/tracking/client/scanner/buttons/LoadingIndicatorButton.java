package com.here.tracking.client.scanner.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.here.tracking.client.scanner.R;

/**
 * Button that shows its label, or a progress spinner in the label's place while an action runs.
 * The label comes from the android:text attribute of the layout.
 */
public final class LoadingIndicatorButton extends FrameLayout {

    private final TextView buttonTextView;
    private final View progressBarLayout;

    public LoadingIndicatorButton(Context context) {
        this(context, null);
    }

    public LoadingIndicatorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.loading_indicator_button, this);
        buttonTextView = (TextView) findViewById(R.id.buttonTextView);
        progressBarLayout = findViewById(R.id.progressBarLayout);

        // Reads android:text from the layout; when the attribute is absent the label stays blank.
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        buttonTextView.setText(values.getText(0));
        // The TypedArray must be recycled once the text is read.
        values.recycle();

        setClickable(true);
        setFocusable(true);
    }

    /**
     * Hides the label and shows the spinner; clicks are ignored until showButtonText.
     */
    public final void showLoadingBar() {
        // INVISIBLE, not GONE, keeps the label's space so the button holds its size while loading.
        buttonTextView.setVisibility(INVISIBLE);
        progressBarLayout.setVisibility(VISIBLE);
        setClickable(false);
    }

    /**
     * Brings the label back in place of the spinner and accepts clicks again.
     */
    public final void showButtonText() {
        // GONE here, while the label only goes INVISIBLE; just the label reserves its space.
        progressBarLayout.setVisibility(GONE);
        buttonTextView.setVisibility(VISIBLE);
        setClickable(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Children follow the enabled state so their drawable states and colours match the button.
        super.setEnabled(enabled);
        buttonTextView.setEnabled(enabled);
        progressBarLayout.setEnabled(enabled);
    }
}
