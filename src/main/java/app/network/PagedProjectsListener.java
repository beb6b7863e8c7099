/*
 * Carries a later page of projects back up a chain of requests: on success the page is appended to
 * the projects collected so far, and the joined list goes to the outer callback's listener. Any
 * failure becomes a generic project-list error. That listener must be a ProjectsListener, or the
 * cast fails.
 */
package app.network;

import com.here.tracking.client.scanner.sdk.ProjectsListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.TrackingProject;

import java.util.List;

public class PagedProjectsListener implements ProjectsListener {
    // The outer callback was created with the projects listener that receives the result
    public final JsonCallback outerCallback;
    public final List collectedProjects;

    public PagedProjectsListener(JsonCallback outerCallback, List collectedProjects) {
        this.outerCallback = outerCallback;
        this.collectedProjects = collectedProjects;
    }

    @Override
    public void onFailure(ScannerClientException exception) {
        ((ProjectsListener) outerCallback.failureListener).onFailure(new ScannerClientException("Failed to get project list"));
    }

    @Override
    public void onSuccess(List<TrackingProject> projects) {
        collectedProjects.addAll(projects);
        ((ProjectsListener) outerCallback.failureListener).onSuccess(collectedProjects);
    }
}
