/*
 * Screen where the user picks a project and then moves on to cargo binding or tracker activation.
 * onCreate wires the two buttons to NavigationClickListener and registers the activity as the
 * spinner's selection listener. It then obtains SelectionViewModel from the factory, observes the
 * view model's project and error LiveData, and calls loadProjects. Picking a spinner item saves
 * that project through the view model, and a later project list preselects it. Views are looked up
 * through findCachedViewById, which keeps each found view per id.
 */
package com.here.tracking.client.scanner.selection;

import app.network.NetworkState;
import app.scan.ui.CargoIdDetector;
import app.scanner.ui.InjectableActivity;
import app.scanner.ui.ViewIds;
import app.scanner.ui.ViewModelFactory;
import app.scanner.ui.selection.ProjectSpinnerUpdater;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;


import com.here.tracking.client.scanner.R;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.TrackingProject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class SelectionActivity extends InjectableActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Static entry point; Launcher.createIntent builds the Intent that opens this screen.
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * Raw map from Integer view id to View; it is created on the first lookup and kept for the
     * activity's lifetime.
     */
    public HashMap viewCache;

    /**
     * ViewModelProviders uses this in onCreate to build the SelectionViewModel; nothing in this
     * class assigns it.
     */
    public ViewModelFactory factory;
    /**
     * Set once in onCreate; every use checks it for null and throws if a callback runs before that
     * assignment.
     */
    public SelectionViewModel viewModel;

    /**
     * The exception is not inspected; the snackbar text depends only on connectivity.
     */
    public static final void showError(SelectionActivity activity, ScannerClientException exception) {
        activity.showErrorSnackbar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the view lookups below, which search this layout.
        setContentView(R.layout.activity_selection);
        ((Button) findCachedViewById(ViewIds.goToBindCargoButton)).setOnClickListener(
                new NavigationClickListener(0, this));
        ((Button) findCachedViewById(ViewIds.goToActivationButton)).setOnClickListener(
                new NavigationClickListener(1, this));
        Spinner projectSpinner = (Spinner) findCachedViewById(ViewIds.projectSelectionSpinner);
        Intrinsics.checkExpressionValueIsNotNull(projectSpinner, "projectSelectionSpinner");
        // The activity handles selection itself, saving the chosen project in onItemSelected.
        projectSpinner.setOnItemSelectedListener(this);
        // ViewModelProviders keeps one SelectionViewModel per activity scope, so it survives
        // configuration changes, while onCreate still calls loadProjects each time.
        ViewModel providedModel = ViewModelProviders.of(this, factory)
            .get(SelectionViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(providedModel, "ViewModelProviders.of(th\u2026ionViewModel::class.java)");
        viewModel = (SelectionViewModel) providedModel;
        SelectionViewModel model = viewModel;
        if (model != null) {
            model.getProjectsLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    // The payload is the List of TrackingProject posted by loadProjects.
                    List projects = (List) o;
                    SelectionViewModel currentViewModel = viewModel;
                    if (currentViewModel != null) {
                        // Preselect the stored project if it is part of the received list
                        int selectedIndex = -1;
                        // An index is searched only when a project is stored. indexOf compares
                        // with TrackingProject.equals and gives -1 when the stored project is not
                        // among those received, for example when it is absent from a list of
                        // three.
                        if (currentViewModel.hasCurrentProject()) {
                            TrackingProject currentProject = currentViewModel.getCurrentProject();
                            if (projects != null) {
                                selectedIndex = projects.indexOf(currentProject);
                            }
                        }
                        // The spinner update is queued on the UI thread with the list and the
                        // index, which is -1 when no stored project matched.
                        runOnUiThread(new ProjectSpinnerUpdater(SelectionActivity.this, projects, selectedIndex));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            });
            model = viewModel;
            if (model != null) {
                // Each posted ScannerClientException shows a snackbar through showError.
                model.getErrorLiveData().observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        showError(SelectionActivity.this, (ScannerClientException) o);
                    }
                });
                model = viewModel;
                if (model != null) {
                    // Projects are requested only after both observers are registered.
                    model.loadProjects();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View currentView, int position, long id) {
        // A null parent or view ends in an exception rather than a silent return.
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        } else if (currentView == null) {
            Intrinsics.checkNotNullParameter(currentView, "view");
            throw null;
        } else {
            Object itemAtPosition = parent.getItemAtPosition(position);
            // Items that are not a TrackingProject, including null, count as no selection, so
            // nothing is saved.
            if (!(itemAtPosition instanceof TrackingProject)) {
                itemAtPosition = null;
            }
            TrackingProject project = (TrackingProject) itemAtPosition;
            if (project != null) {
                SelectionViewModel model = viewModel;
                if (model != null) {
                    // Saving here lets a later project list preselect this project in the observer
                    // set up in onCreate.
                    model.saveCurrentProject(project);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing happens on deselection; only a null parent throws.
        if (parent != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(parent, "parent");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables both buttons that NavigationClickListener disabled before launching the next
        // screen, so they work again when the user returns here.
        Button activationButton = (Button) findCachedViewById(ViewIds.goToActivationButton);
        Intrinsics.checkExpressionValueIsNotNull(activationButton, "goToActivationButton");
        activationButton.setEnabled(true);
        Button bindCargoButton = (Button) findCachedViewById(ViewIds.goToBindCargoButton);
        Intrinsics.checkExpressionValueIsNotNull(bindCargoButton, "goToBindCargoButton");
        bindCargoButton.setEnabled(true);
    }

    public final void showErrorSnackbar() {
        // With no connectivity, as reported by NetworkState.isConnected, a network message is shown. Otherwise a
        // generic error is shown.
        Snackbar.make((CoordinatorLayout) findCachedViewById(ViewIds.snackBarContainer),
                !NetworkState.isConnected(this) ? R.string.check_network : R.string.generic_error_message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Keeps each findViewById result per id; a null result is stored but looked up again on the
     * next call, because only non-null cached views are returned directly.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Factory for Intents that open SelectionActivity.
     */
    public static final class Launcher {
        public Launcher(DefaultConstructorMarker constructorMarker) {
        }

        public final Intent createIntent(Context context) {
            // A null context throws instead of producing an Intent.
            if (context != null) {
                return new Intent(context, SelectionActivity.class);
            }
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }
}
