/*
 * Drives the login screen against the backend. A valid sign-in must show a progress view, open
 * selection in place of login and keep the token in the account preferences only in encrypted
 * form. It also checks that the button stays disabled on invalid input, that rejected credentials
 * mark both fields with one message and restore the button, and that the two text links open fixed
 * web pages.
 */
package com.here.tracking.client.scanner;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import app.scanner.ui.TrackingTokenHandler;
import app.scanner.ui.ViewIds;


import com.here.tracking.client.scanner.login.LoginActivity;
import com.here.tracking.client.scanner.selection.SelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends BackendTest {

    /**
     * Builds a fresh login screen and types both fields; the button's enabled state follows the
     * text, so it is read after this returns. Also used by the unreachable-server test.
     */
    static LoginActivity fill(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.emailEditText)).setText(email);
        ((EditText) login.findViewById(ViewIds.passwordEditText)).setText(password);
        return login;
    }

    @Test
    public void loginStoresEncryptedTokensAndOpensSelectionInItsPlace() {
        LoginActivity login = fill(TestSupport.EMAIL, TestSupport.PASSWORD);
        View button = login.findViewById(ViewIds.loadingIndicatorLogInButton);
        assertTrue(button.isEnabled());
        assertTrue(TestSupport.shows(button, login.getString(R.string.login_button)));
        button.performClick();
        // While the request runs, the button's label is hidden and its progress layout is visible.
        assertFalse(TestSupport.shows(button, login.getString(R.string.login_button)));
        assertEquals(View.VISIBLE, button.findViewById(R.id.progressBarLayout).getVisibility());

        // A one-slot array lets the lambda keep the intent it found, since getNextStartedActivity
        // removes it from the queue.
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(SelectionActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(login.isFinishing());

        // The token is read back through the app's own handler, which gives back the plain token
        // the login stored.
        String token = new TrackingTokenHandler(login.accountStorage).getTokenCredentials().getAccessToken();
        assertFalse(token.isEmpty());
        String stored = login.getSharedPreferences("ACCOUNT_PREFS", Context.MODE_PRIVATE)
                .getString("KEY_TOKEN_CREDENTIALS", "");
        assertFalse(stored.isEmpty());
        // The stored string is non-empty yet does not contain the token text, so the token is not
        // saved as plain text.
        assertFalse(stored.contains(token));
    }

    @Test
    public void buttonIsOffWithoutValidEmailOrPassword() {
        // An empty password, or an email with nothing after the @, keeps the button disabled.
        assertFalse(fill(TestSupport.EMAIL, "").findViewById(ViewIds.loadingIndicatorLogInButton).isEnabled());
        assertFalse(fill("operator@", TestSupport.PASSWORD).findViewById(ViewIds.loadingIndicatorLogInButton).isEnabled());
    }

    @Test
    public void wrongCredentialsMarkBothFields() {
        LoginActivity login = fill(TestSupport.EMAIL, "wrong");
        View button = login.findViewById(ViewIds.loadingIndicatorLogInButton);
        button.performClick();
        TextInputLayout email = login.findViewById(ViewIds.emailEditTextLayout);
        TextInputLayout password = login.findViewById(ViewIds.passwordEditTextLayout);
        // The error appears only after the backend answers, so the test waits on the email field
        // before checking that both fields show the same message.
        TestSupport.idleUntil(() -> email.getError() != null);
        String message = login.getString(R.string.login_check_credentials);
        assertEquals(message, String.valueOf(email.getError()));
        assertEquals(message, String.valueOf(password.getError()));
        assertTrue(TestSupport.shows(button, login.getString(R.string.login_button)));
        // A failed login starts no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordAndSignUpOpenTheirLinks() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(ViewIds.forgotPasswordTextView).performClick();
        Intent reset = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, reset.getAction());
        assertEquals("https://accounts-portal.example/reset-password", reset.getDataString());
        login.findViewById(ViewIds.signUpTextView).performClick();
        Intent signUp = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, signUp.getAction());
        assertEquals("https://tracking-portal.example/login?redirect=%2F", signUp.getDataString());
    }
}
