/*
 * Checks the About and first-run screens by clicking their links and reading the intents
 * Robolectric records instead of starting them. Each link must send a view intent whose data is
 * the URL held in a string resource. The open-source notices screen must load its bundled text
 * asset into a web view.
 */
package com.here.tracking.client.scanner;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import app.scanner.ui.ViewIds;

import com.here.tracking.client.scanner.about.AboutActivity;
import com.here.tracking.client.scanner.about.OpenSourceNoticesActivity;
import com.here.tracking.client.scanner.ftu.FtuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Takes the next recorded intent off the queue, so it must be called once per click and in
     * click order; url is a string resource id compared with the intent's data string.
     */
    private static void assertOpens(android.app.Activity activity, int url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(url), intent.getDataString());
    }

    @Test
    public void aboutShowsNameVersionLinksAndNotices() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(about.getString(R.string.about_title), about.getTitle().toString());
        // The app name and its version are joined into one line of text in the name view.
        assertEquals("Tracking Scanner, version 1.0",
                ((TextView) about.findViewById(ViewIds.appName)).getText().toString());
        about.findViewById(ViewIds.serviceTerms).performClick();
        assertOpens(about, R.string.service_terms_link);
        about.findViewById(ViewIds.privacy).performClick();
        assertOpens(about, R.string.privacy_link);
        about.findViewById(ViewIds.privacySupplement).performClick();
        assertOpens(about, R.string.privacy_supplement_link);

        about.findViewById(ViewIds.openSourceNotices).performClick();
        Intent notices = shadowOf(about).getNextStartedActivity();
        // Building the notices activity from the intent the click produced shows that this intent
        // alone is enough to open it.
        OpenSourceNoticesActivity shown = Robolectric.buildActivity(OpenSourceNoticesActivity.class, notices).setup().get();
        WebView webView = shown.findViewById(ViewIds.webView);
        assertEquals("file:///android_asset/HERE_NOTICE.txt", shadowOf(webView).getLastLoadedUrl());
        try (InputStream text = shown.getAssets().open("HERE_NOTICE.txt")) {
            // read() returns -1 only at the end of the stream, so this proves the asset holds at
            // least one byte.
            assertTrue(text.read() >= 0);
        }
    }

    /** The first-run text's links (LinkSpan) open the service terms and the privacy policy. */
    @Test
    public void firstRunTextLinksOpenTheirPages() {
        FtuActivity ftu = Robolectric.buildActivity(FtuActivity.class).setup().get();
        TextView description = ftu.findViewById(ViewIds.ftuDescriptionText);
        Spanned text = (Spanned) description.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two links; the test expects the first span to open the service terms and the
        // second the privacy policy.
        assertEquals(2, links.length);
        links[0].onClick(description);
        assertOpens(ftu, R.string.service_terms_link);
        links[1].onClick(description);
        assertOpens(ftu, R.string.privacy_link);
    }
}
