/*
 * Checks how the app's token handling reacts to a 401 on a protected call. The first test stores
 * an access token the backend does not know and checks that the call still succeeds and that both
 * stored tokens change. The second stores tokens that both fail, and checks that the original 401
 * reaches the listener, the stored credentials are cleared and sessionExpired becomes true.
 */
package com.here.tracking.client.scanner.sdk;

import app.core.di.ScannerComponent;
import app.scanner.ui.AccountStorage;


import com.here.tracking.client.scanner.BackendTest;
import com.here.tracking.client.scanner.TestSupport;
import com.here.tracking.client.scanner.sdk.ClientTest.Answer;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A 401 on a protected call refreshes the tokens once and retries; a failed refresh ends the session. */
public class TokenRefreshTest extends BackendTest {

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallRetried() {
        ScannerComponent graph = ClientTest.appGraph();
        AccountStorage storage = graph.accountStorageProvider.get();
        // A real login supplies a refresh token the backend accepts.
        TokenCredentials login = ClientTest.signIn(storage);
        // The backend no longer knows this access token, as when it has expired.
        storage.saveCredentials(new TokenCredentials("expired-access-token", login.refreshToken));

        Answer projects = new Answer();
        ClientTest.app().scannerClient.getAllProjects(projects);
        // Both sample projects arrive, so the retried call succeeded.
        assertEquals(2, ((List<?>) projects.get()).size());

        TokenCredentials stored = graph.clientTokenHandlerProvider.get().getTokenCredentials();
        assertNotEquals("expired-access-token", stored.accessToken);
        // The refresh replaced the refresh token as well as the access token.
        assertNotEquals(login.refreshToken, stored.refreshToken);
    }

    @Test
    public void failedRefreshClearsTheCredentialsAndExpiresTheSession() {
        ScannerComponent graph = ClientTest.appGraph();
        AccountStorage storage = graph.accountStorageProvider.get();
        storage.saveCredentials(new TokenCredentials("expired-access-token", "expired-refresh-token"));
        // Runs main-looper work posted by saving before the call starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Answer devices = new Answer();
        ClientTest.app().scannerClient.getAllDevices(null, devices);
        // The original 401 reaches the listener with its code from the body.
        assertEquals(401, devices.failure().getCode());

        assertNull(graph.clientTokenHandlerProvider.get().getTokenCredentials());
        // sessionExpired is set through the main looper, so the test polls for it.
        TestSupport.idleUntil(() -> Boolean.TRUE.equals(storage.sessionExpired.getValue()));
    }
}
