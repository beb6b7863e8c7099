/*
 * Clickable text span for the first-run screen that opens a URL read from a string resource in
 * whatever app handles ACTION_VIEW. It draws the link without an underline.
 */
package app.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.here.tracking.client.scanner.ftu.FtuActivity;

public final class LinkSpan extends ClickableSpan {

    public final FtuActivity activity;
    public final int urlResId;

    public LinkSpan(FtuActivity activity, int urlResId) {
        this.activity = activity;
        this.urlResId = urlResId;
    }

    @Override
    public void onClick(View textView) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlResId)));
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super is not called, so the ClickableSpan default of link colour plus underline is
        // skipped and the text keeps the paint's current colour.
        textPaint.setUnderlineText(false);
    }
}
