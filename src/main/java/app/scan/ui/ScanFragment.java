/*
 * Drives the camera scanning screen. It inflates the layout, obtains camera permission and builds
 * a CameraSource whose frames feed both a barcode detector and a text recognizer. Their results
 * come back through callback objects that hold this fragment. onBarcodeScanned and the manual
 * entry dialog's result both hand a code to the activity-scoped TrackerCargoViewModel. When the
 * view model accepts a code, further scanning is disabled and a progress spinner replaces the
 * manual entry button. onResume starts the preview and subscribes to cargo data, errors and torch
 * state, and onPause undoes each of these, so the two must stay paired.
 */
package app.scan.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.StatusBarHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.scanner.ui.BaseSideMenuFragment;
import app.scanner.ui.ViewIds;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiDetector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.gms.vision.text.TextRecognizer;
import com.here.tracking.client.scanner.R;
import com.here.tracking.client.scanner.scan.CameraSourcePreview;
import com.here.tracking.client.scanner.scan.TrackerCargoViewModel;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import kotlin.text.StringsKt;

public final class ScanFragment extends BaseSideMenuFragment implements NavigationDrawerListener, BackPressHandler {
    public static final Companion companion = new Companion(null);
    public static final String logTag = ScanFragment.class.getSimpleName();
    /**
     * Returned by Companion.getTag. It holds the same simple name as logTag.
     */
    public static final String simpleClassName;
    /**
     * Must be set before onBackPressed can run, because that method navigates to the scan result
     * through it.
     */
    public FragmentNavigator scanNavigator;
    public TimeoutModeMapper timeoutModeMapper;
    /**
     * Must be assigned before onViewCreated, which passes it to ViewModelProviders.
     */
    public TrackerCargoViewModelFactory viewModelFactory;
    public ContextHolder contextHolder;
    /**
     * Obtained in onViewCreated from ViewModelProviders scoped to the host activity, so anything
     * in that activity asking for the same class gets this instance. It is null before that call.
     */
    public TrackerCargoViewModel viewModel;
    /**
     * A new observer is stored here on every resume, and keeping the reference lets onPause remove
     * that exact instance.
     */
    public Observer<TrackerCargoData> observer;
    public Snackbar snackBar;
    /**
     * Built at the end of onViewCreated. It is set back to null if attaching it to the preview
     * fails, after which startCameraSource does nothing.
     */
    public CameraSource cameraSource;
    public CameraSourcePreview cameraPreview;
    /**
     * Lazily created map from view id to found view. It is cleared when the view is destroyed so
     * lookups do not return views of an old layout.
     */
    public HashMap viewCache;
    /**
     * Gate for onBarcodeScanned. It turns false once the view model accepts a code, so later
     * detections are ignored, and it is reset to true in onViewCreated or through
     * setHandlingEnabled.
     */
    public boolean handlingBarcode = true;
    public final FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();
    /**
     * Color resource ids, not resolved color values.
     */
    public final int overlayColor;
    public final int overlayErrorColor;

    static {
        simpleClassName = ScanFragment.class.getSimpleName();
    }

    public ScanFragment() {
        overlayColor = R.color.cameraOverlayBackground;
        overlayErrorColor = R.color.cameraOverlayErrorBackground;
    }

    public static final String getLogTag() {
        return logTag;
    }

    public static final TrackerCargoViewModel getViewModel(ScanFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Target of the enter-manually button's click lambda set in onViewCreated.
     */
    public static final void onEnterManuallyClicked(ScanFragment fragment) {
        fragment.openEnterManualScreen();
    }

    public static final void onRequestPermissionClicked(ScanFragment fragment) {
        fragment.requestCameraPermission();
    }

    public final FragmentNavigator getScanNavigator() {
        return scanNavigator;
    }

    public final boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Chooses what the dialog should ask for from the view model's current data. A still-needed
     * tracker wins, then a needed cargo, and otherwise either may be entered.
     */
    public final void openEnterManualScreen() {
        Bundle bundle = new Bundle();
        TrackerCargoData data = viewModel.getTrackerCargoData();
        if (data.needsTracker()) {
            bundle.putSerializable("EXPECTED_DATA_TAG", EnterManuallyFragment.ExpectedDataType.TRACKER);
        } else if (data.needsCargo()) {
            bundle.putSerializable("EXPECTED_DATA_TAG", EnterManuallyFragment.ExpectedDataType.CARGO);
        } else {
            bundle.putSerializable("EXPECTED_DATA_TAG", EnterManuallyFragment.ExpectedDataType.EITHER);
        }
        EnterManuallyFragment dialog = new EnterManuallyFragment();
        dialog.setArguments(bundle);
        // Registers this fragment as the dialog's target with request code 999
        FragmentManager dialogManager = dialog.mFragmentManager;
        FragmentManager ownManager = this.mFragmentManager;
        // A freshly constructed dialog has no manager yet, so this throws only when both fragments
        // are attached to different managers.
        if (dialogManager != null && ownManager != null && dialogManager != ownManager) {
            throw new IllegalArgumentException("Fragment " + this
                    + " must share the same FragmentManager to be set as a target fragment");
        }
        // Walks the target chain from this fragment. The new dialog can appear in it only if some
        // link already points to it, which would make the new link a cycle.
        for (Fragment fragment = this; fragment != null; fragment = fragment.mTarget) {
            if (fragment == dialog) {
                throw new IllegalArgumentException("Setting " + this + " as the target of " + dialog
                        + " would create a target cycle");
            }
        }
        dialog.mTarget = this;
        // onActivityResult recognises 999 and reads the entered code from the returned intent.
        dialog.mTargetRequestCode = 999;
        dialog.show(this.mFragmentManager, EnterManuallyFragment.Companion.getTag());
    }

    public final void requestCameraPermission() {
        // 145 is the request code that onRequestPermissionsResult checks before starting the
        // camera.
        requestPermissions(new String[]{"android.permission.CAMERA"}, 145);
    }

    public final void startCameraSource() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        Activity activity = getActivity();
        int status = apiAvailability.isGooglePlayServicesAvailable(activity.getApplicationContext());
        // A non-zero status shows the Play Services error dialog, but the method still goes on to
        // attach the camera source.
        if (status != 0) {
            GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), status, 9001).show();
        }
        CameraSource source = this.cameraSource;
        if (source != null) {
            try {
                CameraSourcePreview preview = this.cameraPreview;
                if (preview != null) {
                    preview.setCameraSource(source);
                }
            } catch (IOException exception) {
                CameraSource failedSource = this.cameraSource;
                if (failedSource != null) {
                    failedSource.release();
                }
                this.cameraSource = null;
            }
        }
    }

    /**
     * Reports whether camera permission is held. When it is, the rationale snackbar is dismissed
     * and the camera started, which requires snackBar to exist already.
     */
    public final boolean startCameraIfPermitted() {
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            snackBar.dispatchDismiss(Snackbar.Callback.DISMISS_EVENT_MANUAL);
            startCameraSource();
            return true;
        }
        return false;
    }

    /**
     * Swaps the manual entry button for the spinner. hideProgress performs the reverse swap.
     */
    public final void showProgress() {
        ((ProgressBar) findCachedViewById(ViewIds.progressBar)).setVisibility(View.VISIBLE);
        ((Button) findCachedViewById(ViewIds.enterManuallyButton)).setVisibility(View.INVISIBLE);
    }

    /**
     * Consumes the press in two cases. It closes an open start-side drawer, or it clears the error
     * and shows the scan result when the view model already holds an id. Returning false leaves
     * the press to the host.
     */
    @Override
    public boolean onBackPressed() {
        boolean closedDrawer;
        if (((DrawerLayout) findCachedViewById(ViewIds.drawerLayout)).isDrawerOpen(Gravity.START)) {
            ((DrawerLayout) findCachedViewById(ViewIds.drawerLayout)).closeDrawers();
            closedDrawer = true;
        } else {
            closedDrawer = false;
        }
        if (closedDrawer) {
            return true;
        }
        TrackerCargoData data = viewModel.getTrackerCargoData();
        if (data.hasAnyId()) {
            viewModel.clearError();
            scanNavigator.showScanResult(data);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CameraSourcePreview preview = this.cameraPreview;
        if (preview != null) {
            // Releases the camera held by the preview, since the layout that contains it is gone.
            preview.release();
        }
        clearFindViewByIdCache();
    }

    @Override
    public void onPause() {
        // Setting mCalled satisfies the support Fragment's check that the base onPause ran, which
        // otherwise throws SuperNotCalledException.
        mCalled = true;
        CameraSourcePreview preview = this.cameraPreview;
        if (preview != null) {
            preview.stop();
        }
        // Undoes the three subscriptions made in onResume.
        viewModel.removeCargoDataObserver(observer);
        viewModel.removeErrorObserver(this);
        viewModel.removeTorchObservers(this);
    }

    @Override
    public void onResume() {
        mCalled = true;
        // Restarts the preview stopped in onPause, but only when permission is held.
        startCameraIfPermitted();
        this.observer = new TrackerModelObserver<>(this);
        viewModel.observeCargoData(this, observer);
        viewModel.observeError(this, new ErrorSnackbarObserver(this));
        viewModel.observeTorchState(this, new TorchStateObserver(this));
    }

    public static final void setHandlingEnabled(ScanFragment fragment, boolean value) {
        fragment.handlingBarcode = value;
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A lookup that found nothing is cached as null, so it is retried on the next call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = mView;
            if (root == null) {
                // No view exists yet, either before onCreateView or after the view is destroyed.
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final void updateInstructionsFor(ScanFragment fragment, String cargoId, String trackerId) {
        fragment.updateInstructions(cargoId, trackerId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_scan, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        StatusBarHelper.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.statusBarOverlay));
        // Each new view starts with scanning enabled, because a previous view may have left the
        // flag false after a successful scan.
        handlingBarcode = true;
        ((DrawerLayout) findCachedViewById(ViewIds.drawerLayout)).addDrawerListener(this);
        ((FloatingActionButton) findCachedViewById(ViewIds.flashLightButton))
                .setOnClickListener(clicked -> getViewModel(this).toggleTorch());
        // Anchored to the activity's drawer layout, this snackbar stays until it is dismissed. Its
        // action is handled by ScanClickListener.
        snackBar = Snackbar.make(getActivity().findViewById(R.id.drawerLayout),
                R.string.camera_permission_rationale, Snackbar.LENGTH_INDEFINITE);
        snackBar.setAction(R.string.camera_permission_allow, new ScanClickListener(this));
        // With DST_OUT as the layer paint, each indicator view's layer is composited by clearing
        // the destination wherever the view draws instead of painting over it. The software layers
        // apply this paint when compositing.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        findCachedViewById(ViewIds.cameraScanningIndicatorView).setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        ViewCompat.setLayerPaint(findCachedViewById(ViewIds.cameraScanningIndicatorView), paint);
        findCachedViewById(ViewIds.cameraScanningBarcodeIndicatorView).setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        ViewCompat.setLayerPaint(findCachedViewById(ViewIds.cameraScanningBarcodeIndicatorView), paint);
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(TrackerCargoViewModel.class);
        ((Button) findCachedViewById(ViewIds.enterManuallyButton))
                .setOnClickListener(clicked -> onEnterManuallyClicked(this));
        FragmentActivity hostActivity = getActivity();
        // Only an AppCompatActivity host has a support action bar, so any other host skips the
        // title reset.
        AppCompatActivity appCompatActivity = (AppCompatActivity) (!(hostActivity instanceof AppCompatActivity) ? null : hostActivity);
        if (appCompatActivity != null) {
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(null);
            }
        }
        // Without permission, the rationale snackbar appears when Android says a rationale should
        // be shown. Otherwise the system prompt is requested directly with code 145.
        if (!startCameraIfPermitted()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), "android.permission.CAMERA")) {
                snackBar.show();
            } else {
                requestPermissions(new String[]{"android.permission.CAMERA"}, 145);
            }
        }
        // The preview is looked up on the passed view rather than through the cache.
        cameraPreview = view != null ? (CameraSourcePreview) view.findViewById(R.id.preview) : null;
        Context applicationContext = getActivity().getApplicationContext();
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(applicationContext)
                // Bit mask of the barcode formats to detect
                .setBarcodeFormats(Barcode.QR_CODE | Barcode.CODE_128 | Barcode.CODE_39)
                .build();
        // A MultiProcessor asks BarcodeDetectorFactory for a separate tracker for each detected
        // barcode. Recognised text is passed to CargoIdDetector instead.
        BarcodeDetectorFactory barcodeProcessor = new BarcodeDetectorFactory(new CargoResultCallback(this));
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(barcodeProcessor).build());
        TextRecognizer textRecognizer = new TextRecognizer.Builder(getContext()).build();
        textRecognizer.setProcessor(new CargoIdDetector(new CargoIdCallback(this)));
        MultiDetector multiDetector = new MultiDetector.Builder()
                .add(barcodeDetector)
                .add(textRecognizer)
                // The detector list was just filled, so the check in build() can only fail if the
                // adds above are removed.
                .build();
        // Detector not ready yet: warn when at most 10% of the cache storage is free
        if (!barcodeDetector.isOperational()) {
            File cacheDir = getActivity().getCacheDir();
            // Multiplying by 100 before dividing gives a whole percentage in long arithmetic. For
            // example, 5 GB free of 64 GB gives 500 / 64 = 7, which is at most 10 and shows the
            // toast.
            long usableSpace = cacheDir.getUsableSpace() * 100;
            File totalCacheDir = getActivity().getCacheDir();
            if (usableSpace / totalCacheDir.getTotalSpace() <= 10) {
                Toast.makeText(getActivity(), R.string.low_storage_error, Toast.LENGTH_LONG).show();
                getString(R.string.low_storage_error);
            }
        }
        Context cameraContext = getActivity().getApplicationContext();
        // Camera source feeding frames to both detectors
        CameraSource source = new CameraSource.Builder(cameraContext, multiDetector)
                .setFacing(0)
                .setAutoFocusEnabled(true)
                .setRequestedFps(24.0F)
                .build();
        // Assigned after the earlier startCameraIfPermitted call in this method. That call
        // therefore finds no source when the view is first created, and the preview actually
        // starts from onResume or a permission grant.
        cameraSource = source;
    }

    public static final void hideProgress(ScanFragment fragment) {
        ((ProgressBar) fragment.findCachedViewById(ViewIds.progressBar)).setVisibility(View.INVISIBLE);
        ((Button) fragment.findCachedViewById(ViewIds.enterManuallyButton)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onDrawerClosed(View view) {
        // mState 5 is RESUMED in the support Fragment's state constants. The camera restarts only
        // when the fragment is resumed, the drawer is shut and permission is held.
        if (mState >= 5 && !((DrawerLayout) findCachedViewById(ViewIds.drawerLayout)).isDrawerOpen(Gravity.START)
                && hasCameraPermission()) {
            startCameraSource();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as from a cancelled request, counts as a denial. A denial shows
        // the snackbar only while Android still allows a rationale, and otherwise nothing happens.
        if (requestCode == 145 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCameraSource();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), "android.permission.CAMERA")) {
            snackBar.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Reads the code the manual entry dialog returned under ENTERED_DATA_TAG. A missing
        // intent, missing extras or non-string value is ignored. Unlike onBarcodeScanned, this
        // path neither checks handlingBarcode nor trims the code.
        if (requestCode == 999) {
            Bundle extras;
            Object entered;
            if (intent != null && (extras = intent.getExtras()) != null) {
                entered = extras.get("ENTERED_DATA_TAG");
            } else {
                entered = null;
            }
            String code = (String) (!(entered instanceof String) ? null : entered);
            if (code != null) {
                if (viewModel.processBarcode(code)) {
                    handlingBarcode = false;
                    showProgress();
                }
            }
        }
    }

    @Override
    public void onDrawerOpened(View view) {
        // Stops the preview while the drawer covers it, and onDrawerClosed restarts it.
        CameraSourcePreview preview = this.cameraPreview;
        if (preview != null) {
            preview.stop();
        }
    }

    public final void updateInstructions(String cargoId, String trackerId) {
        // Prompts for whichever id is still missing. TextUtils.isEmpty treats null and zero-length
        // strings alike, and the text is cleared when both ids are present.
        if (TextUtils.isEmpty(cargoId) && TextUtils.isEmpty(trackerId)) {
            ((TextView) findCachedViewById(ViewIds.instructionTextView)).setText(getString(R.string.scan_tracker_or_cargo));
        } else if (TextUtils.isEmpty(cargoId)) {
            ((TextView) findCachedViewById(ViewIds.instructionTextView)).setText(getString(R.string.scan_cargo));
        } else if (TextUtils.isEmpty(trackerId)) {
            ((TextView) findCachedViewById(ViewIds.instructionTextView)).setText(getString(R.string.scan_tracker));
        } else {
            ((TextView) findCachedViewById(ViewIds.instructionTextView)).setText("");
        }
    }

    public static final void updateFlashlightTint(ScanFragment fragment, int colorRes) {
        Drawable drawable = ((FloatingActionButton) fragment.findCachedViewById(ViewIds.flashLightButton)).getDrawable();
        // Resolves the resource against the fragment's context, then tints the button's current
        // drawable.
        int color = ContextCompat.getColor(fragment.getContext(), colorRes);
        DrawableCompat.setTint(drawable, color);
    }

    public final void onBarcodeScanned(String barcode) {
        // Scans are ignored while the manual entry dialog is visible
        Fragment dialog = mFragmentManager.findFragmentByTag(EnterManuallyFragment.Companion.getTag());
        View dialogView;
        boolean dialogVisible;
        // The dialog counts as visible only when it is added, not hidden, has a view attached to a
        // window and that view is VISIBLE. Failing any one check lets the scan through.
        if (dialog != null && dialog.isAdded() && !dialog.mHidden && (dialogView = dialog.mView) != null
                && dialogView.getWindowToken() != null && dialog.mView.getVisibility() == View.VISIBLE) {
            dialogVisible = true;
        } else {
            dialogVisible = false;
        }
        if (dialogVisible) {
            return;
        }
        if (barcode != null && handlingBarcode) {
            // Surrounding whitespace from the detector is trimmed off. Once the view model accepts
            // the code, the flag blocks every later scan until it is re-enabled.
            if (viewModel.processBarcode(StringsKt.trim(barcode).toString())) {
                handlingBarcode = false;
                showProgress();
            }
        }
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDrawerStateChanged(int state) {}

    @Override
    public void onDrawerSlide(View view, float offset) {}

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        public final String getTag() {
            return ScanFragment.simpleClassName;
        }
    }
}
