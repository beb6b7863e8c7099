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
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_open_source_notices);
        WebView webView = (WebView)this._$_findCachedViewById(ViewIds.webView);
        // A Chrome client is set on the web view before content loads.
        webView.setWebChromeClient(new WebChromeClient());
        this.setSupportActionBar((Toolbar)this._$_findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        // The action bar may be absent, so each call is guarded separately.
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ActionBar currentActionBar = this.getSupportActionBar();
        if(currentActionBar != null) {
            currentActionBar.setDisplayShowHomeEnabled(true);
        }

        this.setTitle(R.string.about_open_source_notices);
        ((WebView)this._$_findCachedViewById(ViewIds.webView)).loadUrl("file:///android_asset/HERE_NOTICE.txt");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button returns to the previous screen; every other item goes to the base class.
        switch(item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Same per-id view cache as on the About screen; a cached null is looked up again on the next
     * call.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
