/*
 * Points the login at a loopback port where nothing listens, so the sign-in request fails without
 * any answer. It then checks the snackbar text with the network on and then off. It does not
 * extend BackendTest, so no backend is started and the base URL comes only from this class.
 */
package com.here.tracking.client.scanner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import app.scanner.ui.ViewIds;

import com.here.tracking.client.scanner.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Failures other than wrong credentials: the server cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class LoginUnreachableServerTest {

    @BeforeClass
    public static void pointAtClosedPort() throws Exception {
        int port;
        // Port 0 yields a free port; the socket closes at the end of the try block, leaving that
        // port unbound.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("tracking.baseUrl", "http://127.0.0.1:" + port + "/");
    }

    private static void logInAndAwaitMessage(int message) {
        LoginActivity login = LoginTest.fill(TestSupport.EMAIL, TestSupport.PASSWORD);
        login.findViewById(ViewIds.loadingIndicatorLogInButton).performClick();
        View root = login.findViewById(ViewIds.snackBarContainer);
        // Once the message shows, the login button's label must be back and no other screen
        // started.
        TestSupport.idleUntil(() -> TestSupport.shows(root, login.getString(message)));
        assertTrue(TestSupport.shows(root, login.getString(R.string.login_button)));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void snackbarShowsGenericMessageOnlineAndNetworkMessageOffline() {
        logInAndAwaitMessage(R.string.login_generic_error_message);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same failure must show the network message instead of the
        // generic one.
        shadowOf(manager).setActiveNetworkInfo(null);
        logInAndAwaitMessage(R.string.check_network);
    }
}
