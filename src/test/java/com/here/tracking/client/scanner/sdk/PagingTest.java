/*
 * Starts the backend with the paging data file instead of the sample data, then checks that
 * ScannerClient joins paged answers into one list. The projects and the devices of project p1 are
 * each compared in full and in order, so a lost or repeated page fails the test.
 */
package com.here.tracking.client.scanner.sdk;


import com.here.tracking.client.scanner.BackendTest;
import com.here.tracking.client.scanner.TestSupport;
import com.here.tracking.client.scanner.sdk.ClientTest.Answer;

import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** With one item per page, the projects and the devices of a project come back joined from every page. */
public class PagingTest extends BackendTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Assigns the inherited backend field, so BackendTest's handling of that field covers this
        // backend.
        backend = TestSupport.startBackend(Paths.get("src/test/resources/paging-data.json"));
        TestSupport.clearKeyStore();
    }

    @Test
    public void everyPageIsJoined() {
        ScannerClient client = ClientTest.app().scannerClient;
        ClientTest.signIn(ClientTest.appGraph().accountStorageProvider.get());

        Answer projects = new Answer();
        client.getAllProjects(projects);
        // Three projects from separate pages, in page order.
        assertEquals("[One, Two, Three]", projects.get().toString());

        Answer devices = new Answer();
        client.getAllDevices("p1", devices);
        List<String> trackingIds = new ArrayList<>();
        for (TrackingDevice device : (List<TrackingDevice>) devices.get()) {
            trackingIds.add(device.trackingId);
        }
        // Only p1's devices appear, in page order. The list contains no t2.
        assertEquals(List.of("t1", "t3", "t4"), trackingIds);
    }
}
