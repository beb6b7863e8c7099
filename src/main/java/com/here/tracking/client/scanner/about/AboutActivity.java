/*
 * Shows an about screen: text views open the open source notices screen or external links for
 * service terms and privacy, the toolbar gets an up button that acts like back, and a line
 * combines the app name with its version. Views are looked up through a per-activity map created
 * on first use, so repeated lookups of one id skip findViewById. The companion builds an intent
 * that launches this screen from any context.
 */
package com.here.tracking.client.scanner.about;

import app.scanner.ui.ViewIds;
import app.scanner.listener.FunctionClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.here.tracking.client.scanner.R;

import kotlin.Unit;

import java.util.HashMap;

public final class AboutActivity extends AppCompatActivity {
    public HashMap viewCache;

    public static final Companion companion = new Companion();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_about);

        ((TextView) this.findCachedViewById(ViewIds.openSourceNotices)).setOnClickListener(new FunctionClickListener(view -> {
            // The lambda returns Unit.INSTANCE as its value after starting the notices screen.
            this.startActivity(new Intent(this, OpenSourceNoticesActivity.class));
            return Unit.INSTANCE;
        }));

        ((TextView) this.findCachedViewById(ViewIds.serviceTerms)).setOnClickListener(new UriClickListener(this.getString(R.string.service_terms_link)));

        ((TextView) this.findCachedViewById(ViewIds.privacy)).setOnClickListener(new UriClickListener(this.getString(R.string.privacy_link)));

        ((TextView) this.findCachedViewById(ViewIds.privacySupplement)).setOnClickListener(new UriClickListener(this.getString(R.string.privacy_supplement_link)));

        // The toolbar must be set as the support action bar before getSupportActionBar is read, or
        // the up-button flags would not apply to it.
        this.setSupportActionBar((Toolbar)this.findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        this.setTitle(this.getString(R.string.about_title));

        ((TextView)this.findCachedViewById(ViewIds.copyrightText)).setText(this.getString(R.string.about_copyright));

        TextView appName = (TextView)this.findCachedViewById(ViewIds.appName);
        // The format string gets two arguments in order: the app name, then the version name, so
        // an app name and version 1.2 appear in that order.
        Object[] formatArgs = new Object[2];
        formatArgs[0] = this.getString(R.string.app_name);
        String versionName;
        try {
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Shows an empty version when the package info is unavailable
            versionName = "";
        }

        formatArgs[1] = versionName;
        appName.setText(this.getString(R.string.about_app_name_and_version, formatArgs));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean selected;
        // The home id is what the up arrow enabled in onCreate reports, so it is handled like the
        // back button.
        if (item.getItemId() == android.R.id.home)
        {
            this.onBackPressed();
            selected = true;
        }
        else
        {
            selected = super.onOptionsItemSelected(item);
        }

        return selected;
    }

    /**
     * Returns the cached view for an id, looking it up and storing it on first request.
     */
    public View findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        // A null result from findViewById is stored too, but get then returns null again, so an id
        // absent from the layout is looked up on every call.
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public static final class Companion {
        public final Intent createIntent(Context context) {
            return new Intent(context, AboutActivity.class);
        }

        /**
         * The private constructor leaves the static companion field as the only instance.
         */
        private Companion() {
        }
    }

    public final class UriClickListener implements View.OnClickListener {
        public final String uri;

        public UriClickListener(String uri) {
            this.uri = uri;
        }

        @Override
        public void onClick(View view) {
            // The link text comes from a string resource; startActivity throws
            // ActivityNotFoundException if no app can handle the VIEW intent.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.uri));
            AboutActivity.this.startActivity(intent);
        }
    }
}
