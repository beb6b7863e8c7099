package com.here.tracking.client.scanner;

import backend.TrackingBackend;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

/**
 * Base of the tests that run the app against the backend stand-in. A test class that needs other
 * data declares its own startBackend(), which hides this one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    /**
     * Shared by every test of a class. restartBackend replaces it.
     */
    protected static TrackingBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestSupport.startBackend(TestSupport.SAMPLE_DATA);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void emptyKeyStore() throws Exception {
        // Each test starts with no stored keys, so sign-in does not carry over between tests.
        TestSupport.clearKeyStore();
    }

    /** A new backend starts afresh at the same address, for tests that change the data. */
    protected static void restartBackend() throws Exception {
        backend.stop();
        // It reuses the same port, so the base URL the app already holds still reaches it.
        backend = TrackingBackend.start(URI.create(backend.baseUrl()).getPort(), TestSupport.SAMPLE_DATA);
    }
}
