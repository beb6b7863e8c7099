/*
 * Checks how the SDK turns HTTP statuses and bodies into results and ScannerClientException codes
 * and messages. Two servers run for the whole class: the sample backend, which the app's own
 * client uses, and a JDK HttpServer on loopback that answers each path from ANSWERS by its last
 * segment. clientAt points a new ScannerClient at any port by setting the tracking.baseUrl
 * property around its constructor. The second test uses it for malformed answers and for a port
 * with nothing listening.
 */
package com.here.tracking.client.scanner.sdk;

import android.os.Looper;

import backend.TrackingBackend;

import com.here.tracking.client.scanner.TestSupport;
import com.here.tracking.client.scanner.sdk.ClientTest.Answer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** How JSON calls, deletes and binds turn statuses and bodies into results. */
@RunWith(RobolectricTestRunner.class)
public class JsonRulesTest {
    // Answers the backend never gives, by the last path segment: status and body.
    private static final Map<String, String[]> ANSWERS = Map.of(
            "empty", new String[] {"200", ""},
            "html", new String[] {"404", "<html>Not Found</html>"},
            "nocode", new String[] {"500", "{}"},
            "nulldesired", new String[] {"200", "{\"desired\":null}"});
    /**
     * Static fields, created once in startServers and shared by both tests.
     */
    private static TrackingBackend backend;
    private static HttpServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // Port 0 lets the system choose a free port, which answersTheBackendNeverGives reads back
        // from getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String[] answer = ANSWERS.get(path.substring(path.lastIndexOf('/') + 1));
            byte[] body = answer[1].getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no body at all, so "empty" is a 200 with nothing to parse. A
            // length of 0 would mean a chunked body.
            exchange.sendResponseHeaders(Integer.parseInt(answer[0]), body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        backend = TestSupport.startBackend(TestSupport.SAMPLE_DATA);
        TestSupport.clearKeyStore();
    }

    @AfterClass
    public static void stopServers() {
        // Stops the HttpServer with no delay.
        server.stop(0);
        backend.stop();
    }

    /** A client of the SDK at another base URL, with the app's token handler. */
    private static ScannerClient clientAt(int port) {
        // The property is changed only around the constructor and restored in finally, so clients
        // built afterwards reach the sample backend again.
        System.setProperty("tracking.baseUrl", "http://127.0.0.1:" + port + "/");
        try {
            return new ScannerClient(HereTrackingEnvironment.PRODUCTION, ClientTest.appGraph().clientTokenHandlerProvider.get());
        } finally {
            System.setProperty("tracking.baseUrl", backend.baseUrl());
        }
    }

    @Test
    public void errorCodesComeFromTheBackendsBody() {
        ScannerClient client = ClientTest.app().scannerClient;
        Answer a = new Answer();
        client.login(new UserCredentials(TestSupport.EMAIL, "wrong"), a);
        // The wrong password comes back as a 401 failure, not a thrown error.
        assertEquals(401, a.failure().getCode());
        // A refused login is not a session to refresh or expire.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ClientTest.appGraph().accountStorageProvider.get().sessionExpired.getValue());

        ClientTest.signIn(ClientTest.appGraph().accountStorageProvider.get());
        client.getTrackingIdForDeviceId("unknown-device", a = new Answer());
        ScannerClientException notFound = a.failure();
        // Both the code and the error text come from the backend's JSON body.
        assertEquals(404, notFound.getCode());
        assertEquals("Not Found", notFound.getError());
        // Deleting a binding that is not there (404) counts as done; a bind answered other than 201 fails.
        client.deleteCargoAlias(ClientTest.TRACKER, "NOT-BOUND", a = new Answer());
        a.get();
        client.addAlias("TRK-0f1e2d3c-4b5a-4697-8877-665544332211", "CSQU3054383", a = new Answer());
        assertEquals("Failed to bind", a.failure().getMessage());
    }

    @Test
    public void answersTheBackendNeverGives() throws IOException {
        // This client talks to the HttpServer above, so each id below selects an answer from
        // ANSWERS.
        ScannerClient client = clientAt(server.getAddress().getPort());
        Answer a = new Answer();
        client.getTrackingIdForDeviceId("empty", a);
        // A 200 with no body ends as a generic server error.
        assertEquals("Server error", a.failure().getMessage());
        client.getTrackingIdForDeviceId("html", a = new Answer());
        ScannerClientException html = a.failure();
        assertEquals("JSON object parsing failed", html.getMessage());
        // A non-JSON body fails to parse, and the code stays 0 because none was read from a body.
        assertEquals(0, html.getCode());
        client.getTrackingIdForDeviceId("nocode", a = new Answer());
        ScannerClientException noCode = a.failure();
        // A JSON body with no code or message gives code 0 and an empty message.
        assertEquals(0, noCode.getCode());
        assertEquals("", noCode.getMessage());

        client.getDeviceName("nulldesired", a = new Answer());
        assertEquals("Failed to get device name", a.failure().getMessage());

        client.deleteCargoAlias("tracker", "empty", a = new Answer());
        // A delete answered 200 fails with the status in the message, since only the 404 case
        // counts as done.
        assertEquals("Failed to unbind: 200", a.failure().getMessage());

        int closedPort;
        // Binds a free port and closes it again, so nothing listens there and the call fails to
        // connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        clientAt(closedPort).getTrackingIdForDeviceId("any", a = new Answer());
        ScannerClientException down = a.failure();
        assertEquals("Server error", down.getMessage());
        // The connection failure is reported as a server error with the IOException as its cause.
        assertTrue(down.getCause() instanceof IOException);
    }
}
