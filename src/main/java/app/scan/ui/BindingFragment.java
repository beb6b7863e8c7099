/*
 * Shows a tracker's cargo binding state and cargo list, and lets the user bind, unbind, add cargo
 * or go back to scanning. onViewCreated wires the click listeners, gets the activity-scoped
 * TrackerCargoViewModel and builds the cargo RecyclerView. onResume attaches the cargo-data, error
 * and bind-state observers, and onPause removes them again. Each cargo-data change reaches
 * modelObserver, which sets the binding view's panel from BoundState and then refreshes the list
 * through updateView. restartScanningAndNavigate and startNewScan detach the observers and restart
 * or reset the view model before popping to the tagged fragment.
 */
package app.scan.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.StatusBarHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.scanner.ui.InjectableFragment;
import app.scanner.ui.ViewIds;
import com.here.tracking.client.scanner.R;
import com.here.tracking.client.scanner.buttons.LoadingIndicatorButton;
import com.here.tracking.client.scanner.scan.TrackerAndCargoBindingView;
import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;

import java.util.HashMap;
import java.util.List;
import kotlin.text.StringsKt;

public final class BindingFragment extends InjectableFragment implements BackPressHandler {
    public static final String TAG = BindingFragment.class.getSimpleName();
    public TrackerCargoViewModelFactory viewModelFactory;
    public FragmentNavigator scanNavigator;
    public TimeoutModeMapper lengthConverter;
    public TrackerCargoViewModel viewModel;
    public CargoListAdapter viewAdapter;
    public Handler handler;
    /**
     * When a snackbar is held, it is dismissed on every non-null cargo-data change, so an earlier
     * message does not stay over the new state.
     */
    public Snackbar snackbar;
    /**
     * Maps view ids to views found in the current root view; findCachedViewById creates it lazily
     * and clearFindViewByIdCache empties it.
     */
    public HashMap viewCache;
    public RecyclerView.LayoutManager viewManager;

    /**
     * Kept in a field so that the same instance passed to observeCargoData in onResume can be
     * removed in removeObservers; a new instance would not match the one registered.
     */
    public final Observer<TrackerCargoData> modelObserver = new Observer<TrackerCargoData>() {
        @Override
        public void onChanged(final TrackerCargoData trackerCargoData) {
            // Null data is ignored and leaves the screen as it was.
            if (trackerCargoData != null) {

                BoundState boundState = trackerCargoData.boundState;

                if (snackbar != null) {
                    snackbar.dispatchDismiss(Snackbar.Callback.DISMISS_EVENT_MANUAL);
                }

                String name = viewModel.getExternalId();
                if (name == null) {
                    // Fall back to the device id when there is no external id
                    name = viewModel.getDeviceId();
                }

                ((TrackerAndCargoBindingView) findCachedViewById(ViewIds.bindingView))
                    .setBindingInfo(name, trackerCargoData.cargoId,
                        trackerCargoData.cargoAliases.size());

                ((TrackerAndCargoBindingView) findCachedViewById(ViewIds.bindingView)).showBindButton();
                ((TrackerAndCargoBindingView) findCachedViewById(ViewIds.bindingView)).stopUnbindLoading();

                // The base state (bind button shown, unbind loading stopped) is set first, and
                // then the switch picks the panel. For example, JUST_UNBOUND with no devices left
                // shows the no-cargo panel and starts a new scan 3000 ms later.
                switch (boundState) {
                    case ALREADY_BOUND:
                        ((TrackerAndCargoBindingView) findCachedViewById(ViewIds.bindingView)).showCargoBoundState();
                        break;
                    case CONFIRM_UNBIND:
                        ((TrackerAndCargoBindingView) findCachedViewById(ViewIds.bindingView)).showCargoUnboundState();
                        break;
                    case JUST_UNBOUND:
                        // After an unbind, remaining devices keep the bound panel. With none left,
                        // the no-cargo panel is shown and startNewScanTask is posted on the
                        // main-looper handler, and onPause cancels it if the user leaves first.
                        if (viewModel.hasDevices()) {
                            ((TrackerAndCargoBindingView) findCachedViewById(ViewIds.bindingView)).showCargoBoundState();
                        } else {
                            ((TrackerAndCargoBindingView) findCachedViewById(ViewIds.bindingView)).showNoCargoState();
                            handler.postDelayed(startNewScanTask, 3000L);
                        }
                        break;
                    case UNBOUND:
                        // A non-blank cargo id shows the unbound panel. A blank id falls back to
                        // the same device check as JUST_UNBOUND, but without the delayed new scan.
                        if (!StringsKt.isBlank(viewModel.getTrackerCargoData().cargoId)) {
                            ((TrackerAndCargoBindingView) findCachedViewById(ViewIds.bindingView)).showUnbound();
                        } else {
                            if (viewModel.hasDevices()) {
                                ((TrackerAndCargoBindingView) findCachedViewById(ViewIds.bindingView)).showCargoBoundState();
                            } else {
                                ((TrackerAndCargoBindingView) findCachedViewById(ViewIds.bindingView)).showNoCargoState();
                            }
                        }
                        break;
                    case JUST_BOUND:
                        ((TrackerAndCargoBindingView) findCachedViewById(ViewIds.bindingView)).animateBound();
                        break;
                    default:
                        break;
                }

                // The list is refreshed after the panel is set, for every bound state, including
                // ones the switch does not handle.
                updateView(trackerCargoData);

                TextView trackerNameView = (TextView) findCachedViewById(ViewIds.trackerNameView);
                trackerNameView.setText(viewModel.getTrackerName());
            }
        }
    };

    /**
     * Held in a field so that handler.removeCallbacks in onPause cancels the same task that the
     * JUST_UNBOUND branch posted.
     */
    public final Runnable startNewScanTask = new Runnable() {
        @Override
        public final void run() {
            BindingFragment.this.startNewScan();
        }
    };

    /**
     * Observers are detached before the restart, so changes the restart emits do not reach
     * modelObserver on a screen that is about to be popped.
     */
    public final void restartScanningAndNavigate() {
        removeObservers();
        viewModel.restartScanning();
        scanNavigator.popToTag();
    }

    /**
     * Same order as restartScanningAndNavigate, but the scan state is reset instead of restarted.
     */
    public final void startNewScan() {
        removeObservers();
        viewModel.resetState();
        scanNavigator.popToTag();
    }

    /**
     * Detaches every observer added in onResume().
     */
    public final void removeObservers() {
        viewModel.removeCargoDataObserver(modelObserver);
        viewModel.removeErrorObserver(this);
        viewModel.removeBindObserver(this);
    }

    public final void updateView(TrackerCargoData model) {
        BoundState boundState = model.boundState;

        // Any state other than CONFIRM_UNBIND clears the selected row. For example, ALREADY_BOUND
        // arriving after CONFIRM_UNBIND resets selectedCargoId to an empty string.
        if (boundState != BoundState.CONFIRM_UNBIND) {
            if (!StringsKt.isBlank(viewAdapter.selectedCargoId)) {
                viewAdapter.selectedCargoId = "";
            }
        }

        // JUST_UNBOUND passes only the unbound cargo id and its aliases to removeCargo, and the
        // removal animates over the 500 ms set in onViewCreated. Every other state replaces the
        // whole list with setCargoList.
        if (boundState == BoundState.JUST_UNBOUND) {
            viewAdapter.removeCargo(model.cargoId, model.cargoAliases);
        } else {
            viewAdapter.setCargoList(model.cargoAliases);
        }
    }

    /**
     * Caches views by id after the first lookup. It returns null while there is no root view, and
     * that miss is not cached. The cache is cleared in clearFindViewByIdCache, because cached views
     * belong to one view hierarchy.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = mView;
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            // A null result is stored too, but a null get() counts as a miss, so that id is looked
            // up again on the next call.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The handler is bound to the main looper, so startNewScanTask runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        return inflater.inflate(R.layout.fragment_binding, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.statusBarOverlay));

        elevateView();

        ((TrackerAndCargoBindingView) findCachedViewById(ViewIds.bindingView))
            .setCancelListener(new BindingClickListener(0, this));

        ((Button) findCachedViewById(ViewIds.bindButton))
            .setOnClickListener(new BindingClickListener(1, this));

        ((LoadingIndicatorButton) findCachedViewById(ViewIds.unbindButton))
            .setOnClickListener(new BindingClickListener(2, this));

        ((Button) findCachedViewById(ViewIds.addCargoButton))
            .setOnClickListener(new BindingClickListener(3, this));

        // The click listeners above read viewModel only when clicked, so assigning it here is
        // early enough. It must be set before the adapter below reads its cargo data. Because it
        // comes from the activity's provider, the same instance is shared by every fragment that
        // asks that activity.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
            .get(TrackerCargoViewModel.class);

        viewManager = new LinearLayoutManager(getActivity());
        List<String> cargoList = viewModel.getTrackerCargoData().cargoAliases;
        String scannedCargoId = viewModel.getTrackerCargoData().scannedCargoId;
        // The adapter starts from the current aliases and the scanned cargo id. UnboundListener
        // carries row unbind requests back to this fragment.
        viewAdapter = new CargoListAdapter(cargoList, scannedCargoId, new UnbindListener(this));

        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.cargoListView);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(viewManager);
        recyclerView.setAdapter(viewAdapter);

        // Stretches the row-removal animation to 500 ms, which covers removals made by
        // removeCargo.
        recyclerView.getItemAnimator().mRemoveDuration = 500L;

        // Restores the selected row when the view is created during an unbind confirmation,
        // because updateView only ever clears the selection.
        if (viewModel.getTrackerCargoData().boundState == BoundState.CONFIRM_UNBIND) {
            viewAdapter.setSelectedCargoId(viewModel.getTrackerCargoData().cargoId);
        }
    }

    @Override // app.scanner.ui.InjectableFragment
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onPause() {
        mCalled = true;

        ((TrackerAndCargoBindingView) findCachedViewById(ViewIds.bindingView)).removeAnimationListeners();
        // Animation listeners, observers and the pending new-scan task are all dropped before
        // settleBoundState, so nothing from this screen runs while it is paused.
        removeObservers();
        // Without this, a posted startNewScanTask could still pop the screen after the user has
        // left it.
        handler.removeCallbacks(startNewScanTask);

        viewModel.settleBoundState();
    }

    /**
     * Observers are tied to this fragment's lifecycle and added again on each resume, matching
     * their removal in onPause().
     */
    @Override
    public void onResume() {
        mCalled = true;
        viewModel.observeCargoData(this, modelObserver);
        viewModel.observeError(this, new ErrorSnackbarObserver(this));
        viewModel.observeBindState(this, new BindStateObserver(this));
    }

    /**
     * Always consumes the back press. When there is no pending scan to process, it pops back to the tagged
     * fragment first.
     */
    @Override
    public boolean onBackPressed() {
        if (!viewModel.processPendingScan()) {
            scanNavigator.popToTag();
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; keeping them would hand stale views to
        // the next view created.
        clearFindViewByIdCache();
    }

    /**
     * The listener handed to the cargo list. Row clicks reach the fragment and its view model
     * through it.
     */
    public static final class UnbindListener implements CargoListAdapter.RequestUnbindListener {
        public final BindingFragment fragment;

        public UnbindListener(BindingFragment fragment) {
            this.fragment = fragment;
        }
    }
}
