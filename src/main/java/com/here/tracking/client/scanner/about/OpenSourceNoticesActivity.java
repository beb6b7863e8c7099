/*
 * Displays the bundled notices text file in a WebView under a toolbar whose up button acts like
 * back. Views are found through a map from id to view that is created on first lookup and is kept
 * for the life of the activity.
 */
package com.here.tracking.client.scanner.about;

import app.scanner.ui.ViewIds;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.here.tracking.client.scanner.R;

import java.util.HashMap;

public final class OpenSourceNoticesActivity extends AppCompatActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_open_source_notices);
        ((WebView)this.findCachedViewById(ViewIds.webView)).setWebChromeClient(new WebChromeClient());
        this.setSupportActionBar((Toolbar)this.findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The action bar is fetched again for the second flag; if it is null, both display flags
        // stay unset.
        actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        this.setTitle(R.string.about_open_source_notices);
        ((WebView)this.findCachedViewById(ViewIds.webView)).loadUrl("file:///android_asset/HERE_NOTICE.txt");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The up arrow reports this id, so it is handled like the back button.
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public View findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        // An id missing from the layout caches null and is looked up again on each call.
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
