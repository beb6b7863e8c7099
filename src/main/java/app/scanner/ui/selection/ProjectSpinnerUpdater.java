/*
 * Binds a project list to the selection screen's spinner. The activity, list and index are fixed
 * at construction, and each run builds a fresh adapter that replaces whatever the spinner showed.
 * It touches views, so it has to run on the main thread.
 */
package app.scanner.ui.selection;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.scanner.ui.ViewIds;

import com.here.tracking.client.scanner.sdk.TrackingProject;
import com.here.tracking.client.scanner.selection.SelectionActivity;

import java.util.List;

/**
 * Fills the project spinner with the loaded projects and selects the stored one, if it is listed.
 */
public final class ProjectSpinnerUpdater implements Runnable {
    public final SelectionActivity activity;
    public final List<TrackingProject> projects;
    /**
     * Position in projects to preselect; a negative value stands for a stored project that is not
     * in the list.
     */
    public final int selectedIndex;

    public ProjectSpinnerUpdater(SelectionActivity activity, List<TrackingProject> projects, int selectedIndex) {
        this.activity = activity;
        this.projects = projects;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void run() {
        Spinner spinner = (Spinner) activity.findCachedViewById(ViewIds.projectSelectionSpinner);
        ArrayAdapter<TrackingProject> adapter =
                new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, projects);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // A negative index leaves the spinner on its default first item, e.g. -1 when the stored
        // project is absent.
        if (selectedIndex >= 0) {
            spinner.setSelection(selectedIndex);
        }
    }
}
