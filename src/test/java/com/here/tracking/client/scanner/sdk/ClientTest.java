/*
 * Signs in through the SDK, then runs each ScannerClient call in turn against the backend of
 * BackendTest. Later calls depend on earlier writes: a name set is read back, and an alias added
 * is listed, looked up and removed. The static helpers app, appGraph, signIn and the Answer
 * listener are shared by the other SDK tests in this package. Answer collects one asynchronous
 * result per call, and get or failure blocks the test thread until it arrives.
 */
package com.here.tracking.client.scanner.sdk;

import app.core.di.FtuBuilderProvider;
import app.core.di.ScannerComponent;
import app.scanner.ui.AccountStorage;


import com.here.tracking.client.scanner.ScannerApplication;
import com.here.tracking.client.scanner.BackendTest;
import com.here.tracking.client.scanner.TestSupport;
import com.here.tracking.client.scanner.ftu.FtuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's graph starts and every ScannerClient call reaches the backend stand-in and comes back. */
public class ClientTest extends BackendTest {
    /**
     * The tracking id the sample data pairs with the device id used below, the same id as
     * ActivationTest.CLAIMED.
     */
    static final String TRACKER = "TRK-8e2b1c4d-5f6a-4b7c-9d0e-1a2b3c4d5e6f";
    /** A cargo id with characters that URLs reserve. */
    static final String CARGO = "CARGO 1&2#3/4";

    static ScannerApplication app() {
        return (ScannerApplication) RuntimeEnvironment.getApplication();
    }

    /** The graph the app built at start. */
    static ScannerComponent appGraph() {
        // Reaches the graph through the injector factory registered for FtuActivity, whose
        // container field holds the ScannerComponent.
        return ((FtuBuilderProvider) app().dispatchingAndroidInjector.injectorFactories.get(FtuActivity.class)).container;
    }

    /** Logs in through the SDK and stores the tokens as LogInViewModel does. */
    static TokenCredentials signIn(AccountStorage storage) {
        Answer login = new Answer();
        // The answer arrives on another thread, and get waits for it and throws if the login
        // failed.
        app().scannerClient.login(new UserCredentials(TestSupport.EMAIL, TestSupport.PASSWORD), login);
        TokenCredentials credentials = (TokenCredentials) login.get();
        // Stored so later protected calls find a token.
        storage.saveCredentials(credentials);
        return credentials;
    }

    @Test
    public void everyCallComesBackToItsListener() {
        ScannerClient client = app().scannerClient;
        signIn(appGraph().accountStorageProvider.get());

        // Each call gets a new Answer because done never resets. Reusing one would make get return
        // the previous value at once.
        Answer a = new Answer();
        client.getAllProjects(a);
        assertEquals("[Warehouse North, Warehouse South]", a.get().toString());
        client.getAllDevices("project-north", a = new Answer());
        assertEquals(TRACKER, ((List<TrackingDevice>) a.get()).get(0).trackingId);
        client.getTrackingIdForDeviceId("4f3c9a2e-8b1d-4e6f-a7c5-2d9e0b1f6a38", a = new Answer());
        assertEquals(TRACKER, a.get());
        client.getDeviceIdForTrackingId(TRACKER, a = new Answer());
        assertEquals("4f3c9a2e-8b1d-4e6f-a7c5-2d9e0b1f6a38", a.get());
        client.setDeviceName(TRACKER, "Pallet 1", a = new Answer());
        a.get();
        client.getDeviceName(TRACKER, a = new Answer());
        assertEquals("Pallet 1", a.get());
        client.addAlias(TRACKER, CARGO, a = new Answer());
        a.get();
        client.getAliases(TRACKER, a = new Answer());
        // The alias just added comes first, ahead of the one already bound in the sample data.
        assertEquals(Arrays.asList(CARGO, "CSQU3054383"), a.get());
        client.getTrackingIdForAlias(CARGO, "project-north", a = new Answer());
        assertEquals(TRACKER, a.get());
        client.deleteCargoAlias(TRACKER, CARGO, a = new Answer());
        a.get();
        // After CARGO is deleted, this clears the remaining sample alias, so the next list is
        // empty.
        client.removeAllAliases(TRACKER, a = new Answer());
        a.get();
        client.getAliases(TRACKER, a = new Answer());
        assertEquals(Collections.emptyList(), a.get());
        client.claimTracker("b7d21e90-3c4a-4f58-9e6b-0a1c2d3e4f50", "app", "project-south", a = new Answer());
        // A fresh claim returns a new tracking id with the same prefix as TRACKER.
        assertTrue(((String) a.get()).startsWith("TRK-"));
        // The backend's licence check refuses: no licence comes back.
        client.fetchLicense(a = new Answer());
        assertNull(a.get());
    }

    /** Receives the answer of any SDK call on an OkHttp thread; get() waits for it on the test thread. */
    @SuppressWarnings("rawtypes")
    static final class Answer implements AccessTokenListener, AliasListener, DeleteListener, DevicesListener,
            LicenseListener, ProjectsListener, SuccessListener, TrackingIdListener, DeviceIdListener,
            DeviceNameListener {
        /**
         * The fields are volatile because a callback thread writes them and the test thread reads
         * them. Each result is written before done, so a reader that sees done also sees the
         * result.
         */
        volatile boolean done;
        volatile Object value;
        volatile ScannerClientException error;

        private void finish(Object result) {
            value = result;
            done = true;
        }

        /**
         * One overload per listener signature. The raw List overload serves both project and
         * device lists, and the no-argument form finishes with null.
         */
        @Override public void onSuccess() { finish(null); }
        @Override public void onSuccess(String text) { finish(text); }
        @Override public void onSuccess(List list) { finish(list); }
        @Override public void onSuccess(TokenCredentials credentials) { finish(credentials); }
        @Override public void onSuccess(License license) { finish(license); }

        @Override
        public void onFailure(ScannerClientException exception) {
            error = exception;
            done = true;
        }

        /**
         * Blocks until either callback ran, then returns the value or wraps the failure in an
         * AssertionError.
         */
        Object get() {
            TestSupport.idleUntil(() -> done);
            if (error != null) {
                throw new AssertionError("call failed", error);
            }
            return value;
        }

        /**
         * The reverse of get, for calls expected to fail. It throws if the call succeeded.
         */
        ScannerClientException failure() {
            TestSupport.idleUntil(() -> done);
            if (error == null) {
                throw new AssertionError("call succeeded with " + value);
            }
            return error;
        }
    }
}
