/*
 * Shows a cargo id with cancel and add-tracker actions. onCreateView fetches the view model from
 * the activity before onViewCreated reads the cargo id from it and before UnboundClickListener
 * uses it on cancel. Views are looked up once per view hierarchy through findCachedViewById, and
 * the cache is cleared in onDestroyView.
 */
package app.scan.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.StatusBarHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.scanner.ui.InjectableFragment;
import app.scanner.ui.ViewIds;
import com.here.tracking.client.scanner.R;
import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;

import java.util.HashMap;

public final class UnboundCargoFragment extends InjectableFragment implements BackPressHandler {
    public static final String TAG = UnboundCargoFragment.class.getSimpleName();
    public TrackerCargoViewModel viewModel;
    public HashMap viewCache;
    public TrackerCargoViewModelFactory viewModelFactory;
    public FragmentNavigator scanNavigator;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The model is activity-scoped, so this screen reads the same TrackerCargoViewModel state
        // that BindingFragment gets from the same activity.
        viewModel = ViewModelProviders.of(this.getActivity(), viewModelFactory)
            .get(TrackerCargoViewModel.class);
        return inflater.inflate(R.layout.fragment_unbound_cargo, container, false);
    }

    @Override
    public boolean onBackPressed() {
        // Consumed only when the model processes a pending scan.
        return this.viewModel.processPendingScan();
    }

    @Override // app.scanner.ui.InjectableFragment
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy and are dropped here, so a recreated view
        // is looked up afresh.
        clearFindViewByIdCache();
    }

    /**
     * Caches each id after its first lookup. It returns null without caching while there is no
     * root view, and a stored null is retried on the next call.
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
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.statusBarOverlay));
        elevateView();

        ((ImageView) findCachedViewById(ViewIds.cancel))
            .setOnClickListener(new UnboundClickListener(0, this));

        ((Button) findCachedViewById(ViewIds.addTrackerButton))
            .setOnClickListener(new UnboundClickListener(1, this));

        // The cargo id is read once, when the view is created. It is not observed, so later
        // changes to the model do not update this text.
        TextView cargoIdView = (TextView) findCachedViewById(ViewIds.cargoIdView);
        cargoIdView.setText(viewModel.getTrackerCargoData().cargoId);
    }

}
