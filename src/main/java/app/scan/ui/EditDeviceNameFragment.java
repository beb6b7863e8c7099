/*
 * Screen where the user edits the tracker's name, backed by a TrackerCargoViewModel shared at
 * activity scope. onViewCreated gets the model through factory, wires the proceed button to pass
 * the typed text to setTrackerName, and posts a success morph 400 ms later. onResume fills the
 * field from the model and observes name updates; a true update runs animateAndNavigate, whose
 * transition end hands the model's tracker and cargo data to scanNavigator.showScanResult. onPause
 * removes that observer, and back presses go to the model's processPendingScan. Each of these
 * reads viewModel, so they need onViewCreated to have run first, or they throw an
 * uninitialized-property exception.
 */
package app.scan.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.transition.ChangeBounds;
import android.support.transition.Transition;
import android.support.transition.TransitionListenerAdapter;
import android.support.transition.TransitionManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.EditText;

import app.scanner.ui.InjectableFragment;
import app.scanner.ui.ViewIds;
import com.here.tracking.client.scanner.R;
import com.here.tracking.client.scanner.buttons.LoadingIndicatorButton;
import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class EditDeviceNameFragment extends InjectableFragment implements BackPressHandler {

    public static final Companion Companion = new Companion(null);
    /**
     * Set once in the static block from the class's simple name; Companion.getTag() returns it.
     */
    public static final String TAG;

    /**
     * Maps a view id to the view found for it; created lazily by findCachedViewById and emptied
     * when the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * Null until onViewCreated; each reader throws an uninitialized-property exception rather than
     * using a null model.
     */
    public TrackerCargoViewModel viewModel;

    /**
     * Read only when the navigate morph finishes, so it must be assigned by then.
     */
    public FragmentNavigator scanNavigator;

    /**
     * Must be assigned before onViewCreated, which throws if it is still null.
     */
    public TrackerCargoViewModelFactory factory;

    /** Runs the success morph posted in onViewCreated; onDestroyView() drops it with the view. */
    private final Handler morphHandler = new Handler(Looper.getMainLooper());

    static {
        String simpleName = EditDeviceNameFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "EditDeviceNameFragment::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * Morphs the live layout to the constraints of the before-anim layout, then shows the scan
     * result when the transition ends.
     */
    public final void animateAndNavigate() {
        ConstraintSet constraintSet = new ConstraintSet();
        // Inflated with no parent only so its constraints can be cloned; it is never shown.
        ConstraintLayout contentView = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_edit_device_name_before_anim, null);

        constraintSet.clone(contentView);

        Transition morphTransition = new ChangeBounds();
        // Tension 2 makes views pull back before moving and overshoot before settling, over the
        // 800 ms duration.
        morphTransition.mInterpolator = new AnticipateOvershootInterpolator(2f);
        morphTransition.mDuration = 800L;
        morphTransition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                Intrinsics.checkNotNullParameter(transition, "transition");
                // Both scanNavigator and viewModel are read when the transition ends, not when the
                // animation starts.
                FragmentNavigator fragmentNavigator = scanNavigator;
                if (fragmentNavigator != null) {
                    TrackerCargoViewModel model = viewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    fragmentNavigator.showScanResult(model.getTrackerCargoData());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("scanNavigator");
                    throw null;
                }
            }
        });

        // beginDelayedTransition must come before applyTo so ChangeBounds records the current
        // bounds; applying the constraints first would make the views jump without animating.
        TransitionManager.beginDelayedTransition((ConstraintLayout) findCachedViewById(ViewIds.constraintAnimationLayout), morphTransition);

        constraintSet.applyTo((ConstraintLayout) findCachedViewById(ViewIds.constraintAnimationLayout));
    }

    /**
     * Same morph as animateAndNavigate but towards the after-anim constraints and with no
     * listener, so nothing follows when it ends.
     */
    public final void animateSuccess() {
        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout contentView = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_edit_device_name_after_anim, null);

        constraintSet.clone(contentView);

        Transition morphTransition = new ChangeBounds();
        morphTransition.mInterpolator = new AnticipateOvershootInterpolator(2f);
        morphTransition.mDuration = 800L;

        TransitionManager.beginDelayedTransition((ConstraintLayout) findCachedViewById(ViewIds.constraintAnimationLayout), morphTransition);

        constraintSet.applyTo((ConstraintLayout) findCachedViewById(ViewIds.constraintAnimationLayout));
    }

    /**
     * Returns the view with this id from the fragment's root, searching only on a cache miss;
     * before the view exists it returns null and caches nothing.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);

        // A lookup that found nothing is stored as null, which reads as a miss, so that id is
        // searched again next time.
        if (view == null) {
            View root = this.mView;
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onPause() {
        // Sets the flag the fragment framework checks after this callback, in place of calling
        // super.onPause().
        mCalled = true;
        TrackerCargoViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Pairs with observeNameUpdated in onResume(); without removal a later name update could animate
        // a paused screen.
        model.removeNameObserver(this);
    }

    @Override
    public void onResume() {
        mCalled = true;

        EditText deviceNameEditText = (EditText) findCachedViewById(ViewIds.deviceNameEditText);
        TrackerCargoViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The field is refilled from the model on every resume, so text typed but not submitted
        // before a pause is replaced.
        deviceNameEditText.setText(model.getTrackerName());

        model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        model.observeNameUpdated(this, new Observer() {
            @Override
            public void onChanged(Object nameUpdated) {
                // Only Boolean true navigates; false and null do nothing.
                if (Intrinsics.areEqual((Boolean) nameUpdated, Boolean.valueOf(true))) {
                    EditDeviceNameFragment.this.animateAndNavigate();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_edit_device_name_before_anim, container, false);
    }

    @Override
    public boolean onBackPressed() {
        TrackerCargoViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The model's answer is returned as this handler's result.
        return model.processPendingScan();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Elevation is given in pixels, so 3.0 means three pixels whatever the screen density.
        ViewCompat.setElevation(view, 3.0F);

        FragmentActivity activity = getActivity();
        TrackerCargoViewModelFactory trackerCargoViewModelFactory = factory;
        if (trackerCargoViewModelFactory != null) {
            // Scoping the provider to the activity means other fragments of the same activity
            // asking for TrackerCargoViewModel get this same instance.
            ViewModel providedModel = ViewModelProviders.of(activity, trackerCargoViewModelFactory).get(TrackerCargoViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(providedModel, "ViewModelProviders.of(ac\u2026rgoViewModel::class.java)");
            viewModel = (TrackerCargoViewModel) providedModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }

        ((LoadingIndicatorButton) findCachedViewById(ViewIds.proceedButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((LoadingIndicatorButton) findCachedViewById(ViewIds.proceedButton)).showLoadingBar();

                TrackerCargoViewModel viewModel = EditDeviceNameFragment.this.viewModel;
                if (viewModel != null) {
                    EditText deviceNameEditText = (EditText) EditDeviceNameFragment.this.findCachedViewById(ViewIds.deviceNameEditText);
                    Intrinsics.checkExpressionValueIsNotNull(deviceNameEditText, "deviceNameEditText");
                    viewModel.setTrackerName(deviceNameEditText.getText().toString());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        });

        // Runs the success morph 400 ms after view creation, unless the view is destroyed first.
        morphHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                animateSuccess();
            }
        }, 400);
    }

    @Override
    public void clearFindViewByIdCache() {
        // Only empties the map; the next findCachedViewById searches the current root again.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null as the token removes every pending callback and message on this handler,
        // not only the morph.
        morphHandler.removeCallbacksAndMessages(null);
        // Cached views belong to the destroyed hierarchy; clearing them makes lookups after the
        // view is recreated search the new one.
        clearFindViewByIdCache();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        public final String getTag() {
            return EditDeviceNameFragment.TAG;
        }
    }
}
