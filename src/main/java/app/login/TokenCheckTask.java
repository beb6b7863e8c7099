/*
 * Runnable that opens the selection screen from the owner's activity and finishes that activity,
 * but only when the stored credentials hold an access token; otherwise the current screen stays.
 */
package app.login;

import android.app.Activity;
import android.text.TextUtils;

import com.here.tracking.client.scanner.login.LoginActivity;
import com.here.tracking.client.scanner.sdk.TokenCredentials;
import com.here.tracking.client.scanner.selection.SelectionActivity;

public final class TokenCheckTask implements Runnable {
    public final LoginActivity.LoginCallback owner;

    public final TokenCredentials credentials;

    @Override
    public final void run() {
        TokenCredentials current = credentials;
        // TextUtils.isEmpty treats null credentials, a null token and an empty token alike, so all
        // three skip navigation.
        if (!TextUtils.isEmpty(current != null ? current.getAccessToken() : null)) {
            Activity activity = owner.activity;
            activity.startActivity(SelectionActivity.Companion.createIntent(activity));
            owner.activity.finish();
        }
    }

    public TokenCheckTask(LoginActivity.LoginCallback owner, TokenCredentials credentials) {
        this.owner = owner;
        this.credentials = credentials;
    }
}
