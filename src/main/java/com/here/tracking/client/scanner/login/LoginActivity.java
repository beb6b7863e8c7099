/*
 * Drives the login screen. The log-in button is enabled only while the email matches
 * Patterns.EMAIL_ADDRESS and the password is non-empty. A click on it starts LogInViewModel.login,
 * and the screen then reacts to the view model's two LiveData streams. New credentials go to a
 * TokenCheckTask; failures go to showLoginError, which marks both fields on HTTP 401 and otherwise
 * shows a snackbar. Views are fetched through findCachedViewById, which memoizes findViewById by
 * id in viewCache.
 */
package com.here.tracking.client.scanner.login;

import app.network.NetworkState;
import app.scanner.ui.InjectableActivity;
import app.scanner.ui.NullCheckTextWatcher;
import app.scanner.ui.ViewIds;
import app.scanner.ui.ViewModelFactory;
import app.login.TokenCheckTask;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.here.tracking.client.scanner.R;
import com.here.tracking.client.scanner.buttons.LoadingIndicatorButton;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.TokenCredentials;

import kotlin.jvm.internal.Intrinsics;

import java.net.HttpURLConnection;
import java.util.HashMap;

public final class LoginActivity extends InjectableActivity {

    /**
     * Not assigned in this class; it must be set before onCreate reaches the ViewModelProviders
     * call.
     */
    public ViewModelFactory viewModelFactory;

    public LogInViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any findCachedViewById call, since the lookups search the layout
        // inflated here.
        setContentView(R.layout.activity_login);

        ((TextInputEditText) findCachedViewById(ViewIds.passwordEditText)).addTextChangedListener(this.textWatcher);
        ((EditText) findCachedViewById(ViewIds.emailEditText)).addTextChangedListener(this.textWatcher);

        ((LoadingIndicatorButton) findCachedViewById(ViewIds.loadingIndicatorLogInButton)).setOnClickListener(new LoginClickListener(0, this));
        ((LoadingIndicatorButton) findCachedViewById(ViewIds.loadingIndicatorLogInButton)).setEnabled(this.isFormValid());

        ((TextView) findCachedViewById(ViewIds.forgotPasswordTextView)).setOnClickListener(new LoginClickListener(1, this));
        ((TextView) findCachedViewById(ViewIds.signUpTextView)).setOnClickListener(new LoginClickListener(2, this));

        //this enables the AutoFill Feature.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((EditText) findCachedViewById(ViewIds.emailEditText)).setAutofillHints("emailAddress");
        }


        // ViewModelProviders hands back the same LogInViewModel for this activity across
        // configuration changes, so a login in flight survives a rotation.
        ViewModel model = ViewModelProviders.of(this, this.viewModelFactory).get(LogInViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th…gInViewModel::class.java)");
        this.viewModel = (LogInViewModel) model;

        this.viewModel.getCredentialsLiveData().observe(this, new LoginCallback(this) {
            public final void onChanged(Object it) {
                TokenCredentials tokenCredentials = (TokenCredentials) it;
                // LiveData delivers onChanged on the main thread, so runOnUiThread runs the task
                // at once here.
                runOnUiThread(new TokenCheckTask(this, tokenCredentials));
            }
        });
        this.viewModel.getErrorLiveData().observe(this, new Observer() {
            public void onChanged(Object error) {
                ScannerClientException scannerClientException = (ScannerClientException) error;
                LoginActivity.showLoginError(LoginActivity.this, scannerClientException);
            }
        });

    }

    /**
     * Forces both fields to redraw after their error state or background changes.
     */
    public final void resetFieldStates() {
        ((EditText) findCachedViewById(ViewIds.emailEditText)).invalidate();
        ((TextInputEditText) findCachedViewById(ViewIds.passwordEditText)).invalidate();
    }

    public final boolean isFormValid() {
        EditText editText = (EditText) findCachedViewById(ViewIds.emailEditText);
        Intrinsics.checkExpressionValueIsNotNull(editText, "emailEditText");

        CharSequence emailText = editText.getEditableText().toString();

        boolean isEmailValid = Patterns.EMAIL_ADDRESS.matcher(emailText).matches();

        editText = (TextInputEditText) findCachedViewById(ViewIds.passwordEditText);
        Intrinsics.checkExpressionValueIsNotNull(editText, "passwordEditText");
        CharSequence passwordText = editText.getEditableText().toString();

        int passwordLength = passwordText.length();

        return isEmailValid && passwordLength > 0;
    }


    /**
     * Hides the keyboard and clears the error text and error backgrounds left by an earlier 401.
     * It then shows the loading bar and sends the current field text to the view model.
     * showLoginError restores the button text when a failure comes back.
     */
    public static final void performLogin(LoginActivity activity) {
        Object activityService = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager imm = (InputMethodManager) (activityService instanceof InputMethodManager ? activityService : null);

        if (imm != null) {
            View currentFocusView = activity.getCurrentFocus();
            // With no focused view the token is null.
            imm.hideSoftInputFromWindow(currentFocusView != null ? currentFocusView.getWindowToken() : null, 0);
        }

        ((TextInputLayout) activity.findCachedViewById(ViewIds.emailEditTextLayout)).setError(null);
        ((TextInputLayout) activity.findCachedViewById(ViewIds.passwordEditTextLayout)).setError(null);
        activity.resetFieldStates();
        ((EditText) activity.findCachedViewById(ViewIds.emailEditText)).setBackgroundResource(R.drawable.edit_text_background);
        ((TextInputEditText) activity.findCachedViewById(ViewIds.passwordEditText)).setBackgroundResource(R.drawable.edit_text_background);
        ((LoadingIndicatorButton) activity.findCachedViewById(ViewIds.loadingIndicatorLogInButton)).showLoadingBar();

        String email = ((EditText) activity.findCachedViewById(ViewIds.emailEditText)).getText().toString();
        String password = ((TextInputEditText) activity.findCachedViewById(ViewIds.passwordEditText)).getText().toString();
        activity.viewModel.login(email, password);
    }


    /**
     * A 401 marks both fields as wrong credentials. Any other failure, or a null exception, shows
     * a snackbar chosen by NetworkState.isConnected.
     */
    public static final void showLoginError(LoginActivity activity, ScannerClientException exception) {

        ((LoadingIndicatorButton) activity.findCachedViewById(ViewIds.loadingIndicatorLogInButton)).showButtonText();
        if (exception != null && exception.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {

            ((TextInputLayout) activity.findCachedViewById(ViewIds.emailEditTextLayout)).setError(activity.getString(R.string.login_check_credentials));
            ((TextInputLayout) activity.findCachedViewById(ViewIds.passwordEditTextLayout)).setError(activity.getString(R.string.login_check_credentials));
            // Redraws the fields after setError so the error state shows at once.
            activity.resetFieldStates();
            ((EditText) activity.findCachedViewById(ViewIds.emailEditText)).setBackgroundResource(R.drawable.edit_text_error_background);
            ((TextInputEditText) activity.findCachedViewById(ViewIds.passwordEditText)).setBackgroundResource(R.drawable.edit_text_error_background);
        } else {

            int message;
            // The snackbar tells the user to check the network only when NetworkState reports no
            // connection; otherwise it shows the generic message.
            if (!NetworkState.isConnected(activity)) {
                message = R.string.check_network;
            } else {
                message = R.string.login_generic_error_message;
            }
            // Snackbar needs a parent it can attach to, so snackBarContainer is cast to
            // CoordinatorLayout.
            Snackbar.make((CoordinatorLayout) activity.findCachedViewById(ViewIds.snackBarContainer), message, Snackbar.LENGTH_LONG).show();
        }

    }

    public static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Built with the activity, so it already exists when onCreate attaches it to both fields. Each
     * edit in either field re-checks isFormValid.
     */
    public final NullCheckTextWatcher textWatcher = new NullCheckTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            Intrinsics.checkParameterIsNotNull(editable, "editable");
            ((LoadingIndicatorButton) findCachedViewById(ViewIds.loadingIndicatorLogInButton)).setEnabled(LoginActivity.this.isFormValid());
        }
    };

    public static final LoginActivity.Companion Companion = new LoginActivity.Companion();

    /**
     * Observes the stored credentials for the given login screen.
     */
    public abstract static class LoginCallback implements Observer {
        public final LoginActivity activity;

        public LoginCallback(LoginActivity activity) {
            this.activity = activity;
        }
    }

    public static Intent start(Context context) {
        return Companion.createIntent(context);
    }

    public static final class Companion {
        public final Intent createIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, LoginActivity.class);
        }
    }

    public HashMap viewCache;

    /**
     * The map is created on first use and keyed by the boxed view id. A null from findViewById is
     * stored too, but a stored null reads back as null, so the lookup just runs again on the next
     * call.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
