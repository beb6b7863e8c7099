/*
 * First-run screen. It builds the intro text with the terms and privacy phrases turned into link
 * spans, then wires the first-run view model: its isUserLoggedIn value drives a route callback
 * that holds this activity, and the next button calls checkLogin. When the intro was already seen,
 * checkLogin runs at once, so a returning user is routed without pressing next.
 */
package com.here.tracking.client.scanner.ftu;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import app.onboarding.FtuRouteCallback;
import app.onboarding.LinkSpan;
import app.scanner.ui.InjectableActivity;
import app.scanner.ui.ViewIds;
import app.scanner.ui.ViewModelFactory;

import com.here.tracking.client.scanner.R;

/**
 * First-run screen: shows the intro with its links, then opens the selection screen when
 * credentials are stored and the login screen when not.
 */
public final class FtuActivity extends InjectableActivity {

    public ViewModelFactory viewModelFactory;

    public FtuViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftu);

        String terms = getString(R.string.ftu_terms);
        String privacy = getString(R.string.ftu_privacy);
        // The phrases are put into the description format first, so their positions can be found
        // in the final text.
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.ftu_description, terms, privacy));
        addLink(text, terms, R.string.service_terms_link);
        addLink(text, privacy, R.string.privacy_link);
        TextView description = findViewById(ViewIds.ftuDescriptionText);
        description.setText(text);
        // LinkMovementMethod makes the spans react to taps; without it the links would only be
        // styled text.
        description.setMovementMethod(LinkMovementMethod.getInstance());

        viewModel = (FtuViewModel) ViewModelProviders.of(this, viewModelFactory).get(FtuViewModel.class);
        // The observer is attached before either checkLogin call, so the value set there reaches
        // the route callback.
        viewModel.isUserLoggedIn.observe(this, new FtuRouteCallback(new RouteAction(this)));
        ((Button) findViewById(ViewIds.nextButton)).setOnClickListener(view -> viewModel.checkLogin());
        // LiveData delivers only to active observers, so the route fires once the activity reaches
        // the started state, not inside onCreate.
        if (viewModel.isIntroSeen()) {
            viewModel.checkLogin();
        }
    }

    private void addLink(SpannableStringBuilder text, String part, int urlResId) {
        // Only the first occurrence is linked; for part "Terms" found at 20, the span covers 20 to
        // 25, end excluded. If the phrase is absent, indexOf gives -1 and the text stays plain.
        int start = text.toString().indexOf(part);
        if (start >= 0) {
            text.setSpan(new LinkSpan(this, urlResId), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The screen the route callback starts from and finishes.
     */
    public static final class RouteAction {
        public final Activity activity;

        public RouteAction(Activity activity) {
            this.activity = activity;
        }
    }
}
