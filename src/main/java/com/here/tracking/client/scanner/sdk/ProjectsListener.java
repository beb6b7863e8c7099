/*
 * Callback pair delivering either the project list or a ScannerClientException.
 */
package com.here.tracking.client.scanner.sdk;

import java.util.List;

public interface ProjectsListener extends FailureListener {

    void onSuccess(List<TrackingProject> projects);

}
