/*
 * Runs the camera screen that activates trackers by scanning their QR or Code 128 barcodes.
 * onViewCreated asks for camera permission, gets the activity-scoped ActivationViewModel and
 * builds the detector and camera source. onResume attaches the camera and subscribes to activation
 * success, scan errors and the activated count, and onPause undoes both. A detected barcode
 * reaches handleBarcode through BarcodeResultHandler. The handlingBarcode flag lets only one scan
 * run at a time; it is cleared when a scan is sent and set again when an error snackbar is
 * dismissed or a new view is created.
 */
package app.activation;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.StatusBarHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.activation.di.ActivationViewModelFactory;
import app.scan.ui.BarcodeDetectorFactory;
import app.scanner.ui.InjectableFragment;
import app.scanner.ui.ViewIds;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiDetector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.here.tracking.client.scanner.R;
import com.here.tracking.client.scanner.activation.ActivationViewModel;
import com.here.tracking.client.scanner.scan.CameraSourcePreview;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActivationScanFragment extends InjectableFragment {

    /**
     * Gives static access to className.
     */
    public static final Companion Companion = new Companion(null);
    public static final String tag = ActivationScanFragment.class.getSimpleName();
    /**
     * Set once in the static block from the class's simple name; the null check there throws if
     * the name is missing.
     */
    public static final String className;

    /**
     * True while the screen accepts barcodes. handleBarcode clears it when a scan is sent, and the
     * activation observer navigates only while it is false, so a success that arrives without a
     * pending scan is ignored.
     */
    public boolean handlingBarcode = true;
    public CameraSourcePreview cameraPreview;
    public CameraSource cameraSource;
    /**
     * First holds the indefinite camera-rationale snackbar; showError later replaces it with the
     * latest error snackbar, so dismiss and show calls act on whichever was stored last.
     */
    public Snackbar snackBar;

    public ActivationViewModel viewModel;

    /**
     * Kept in a field so onPause can unregister the exact instance that onResume registered.
     */
    public Observer<Boolean> activationObserver;

    /**
     * Maps view id to View for findCachedViewById; created lazily and emptied when the view is
     * destroyed.
     */
    public HashMap viewCache;

    /**
     * Must be set before onViewCreated runs; if it is null there, an uninitialized-property
     * exception is thrown.
     */
    public ActivationViewModelFactory viewModelFactory;

    /**
     * Must be set before a successful activation is observed, or navigation throws an
     * uninitialized-property exception.
     */
    public ScanNavigator scanNavigator;

    static {
        String simpleName = ActivationScanFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "ActivationScanFragment::class.java.simpleName");
        className = simpleName;
    }

    public static final String getLogTag() {
        return tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_activation_scan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        // Colors the status bar with the overlay color so it matches the camera overlay.
        StatusBarHelper.setStatusBarColor(activity, ContextCompat.getColor(getActivity(), R.color.statusBarOverlay));
        // A recreated view starts ready to accept barcodes, even if the previous view was waiting
        // on a scan.
        this.handlingBarcode = true;

        // The snackbar is indefinite, so the rationale stays up until the user acts or
        // checkCameraPermission dismisses it.
        Snackbar rationaleSnackbar = Snackbar.make(getActivity().findViewById(R.id.container), R.string.camera_permission_rationale, Snackbar.LENGTH_INDEFINITE);
        Intrinsics.checkExpressionValueIsNotNull(rationaleSnackbar, "Snackbar.make(activity.f\u2026ackbar.LENGTH_INDEFINITE)");
        this.snackBar = rationaleSnackbar;

        Snackbar currentSnackbar = this.snackBar;
        if (currentSnackbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackBar");
            throw null;
        }

        // Tapping the snackbar action asks for camera permission again through
        // PermissionRetryClickListener.
        currentSnackbar.setAction(R.string.camera_permission_allow, new PermissionRetryClickListener(this));

        // punch the indicator shapes out of the camera overlay
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Each indicator view is drawn into its own software layer; the layer paint's DST_OUT mode
        // erases what lies beneath wherever that layer has opaque pixels.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.findCachedViewById(ViewIds.cameraScanningIndicatorView).setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        ViewCompat.setLayerPaint(this.findCachedViewById(ViewIds.cameraScanningIndicatorView), paint);
        this.findCachedViewById(ViewIds.cameraScanningBarcodeIndicatorView).setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        ViewCompat.setLayerPaint(this.findCachedViewById(ViewIds.cameraScanningBarcodeIndicatorView), paint);

        FragmentActivity providerActivity = this.getActivity();
        ActivationViewModelFactory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }
        // Scoping to the activity means the same ViewModel instance is returned while the activity
        // lives, so its state survives this view being recreated.
        ViewModel model = ViewModelProviders.of(providerActivity, factory).get(ActivationViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(ac\u2026ionViewModel::class.java)");
        this.viewModel = (ActivationViewModel) model;
        FragmentActivity hostActivity = this.getActivity();
        // Clears the title only when the host is an AppCompatActivity that has a support action
        // bar; otherwise this is skipped.
        AppCompatActivity appCompatActivity = (AppCompatActivity) (!(hostActivity instanceof AppCompatActivity) ? null : hostActivity);
        if (appCompatActivity != null) {
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(null);
            }
        }

        // Runs before cameraSource is built further down, so a granted permission here has no
        // source to attach yet; the preview gets its source when onResume checks again. If
        // permission is missing, the code shows the rationale snackbar when the system suggests
        // it, and otherwise asks directly.
        if (!checkCameraPermission()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), "android.permission.CAMERA")) {
                Snackbar permissionSnackbar = this.snackBar;
                if (permissionSnackbar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("snackBar");
                    throw null;
                }
                permissionSnackbar.show();
            } else {
                // 145 is the request code that onRequestPermissionsResult matches before starting
                // the camera.
                this.requestPermissions(new String[]{"android.permission.CAMERA"}, 145);
            }
        }

        // The preview stays null when there is no root view; every later use of cameraPreview
        // checks for null.
        this.cameraPreview = view != null ? (CameraSourcePreview) view.findViewById(R.id.preview) : null;
        Activity detectorActivity = this.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(detectorActivity, "activity");
        Context applicationContext = detectorActivity.getApplicationContext();
        // Restricting the formats to QR and Code 128 keeps other barcode types from triggering an
        // activation.
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(applicationContext)
                .setBarcodeFormats(Barcode.QR_CODE | Barcode.CODE_128)
                .build();
        // Each barcode the MultiProcessor tracks gets a tracker from the factory, which feeds the
        // value to BarcodeResultHandler and from there to handleBarcode.
        BarcodeDetectorFactory barcodeFactory = new BarcodeDetectorFactory(new BarcodeResultHandler(this));
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(barcodeFactory).build());
        MultiDetector multiDetector = new MultiDetector.Builder().add(barcodeDetector).build();
        Intrinsics.checkExpressionValueIsNotNull(barcodeDetector, "barcodeDetector");
        if (!barcodeDetector.isOperational()) {
            // the detector libraries may be missing because the device is low on storage
            Activity storageActivity = this.getActivity();
            Intrinsics.checkExpressionValueIsNotNull(storageActivity, "activity");
            File cacheDir = storageActivity.getCacheDir();
            Intrinsics.checkExpressionValueIsNotNull(cacheDir, "activity.cacheDir");
            long usablePercent = cacheDir.getUsableSpace() * 100;
            Activity totalActivity = this.getActivity();
            Intrinsics.checkExpressionValueIsNotNull(totalActivity, "activity");
            File totalCacheDir = totalActivity.getCacheDir();
            Intrinsics.checkExpressionValueIsNotNull(totalCacheDir, "activity.cacheDir");
            // Compares usable space with total space as a whole-number percentage: 5 GB usable of
            // 64 GB total gives 500 / 64 = 7, which is at most 10, so the low-storage toast
            // appears.
            if (usablePercent / totalCacheDir.getTotalSpace() <= 10) {
                Toast.makeText(this.getActivity(), R.string.low_storage_error, Toast.LENGTH_LONG).show();
                this.getString(R.string.low_storage_error);
            }
        }

        Activity cameraActivity = this.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(cameraActivity, "activity");
        Context cameraContext = cameraActivity.getApplicationContext();
        // Autofocus is on and 24 fps is requested. The source is only built here; startCamera
        // attaches it to the preview.
        this.cameraSource = new CameraSource.Builder(cameraContext, multiDetector)
                .setFacing(0)
                .setAutoFocusEnabled(true)
                .setRequestedFps(24.0F)
                .build();
        ActivationViewModel countModel = this.viewModel;
        if (countModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Shows the count the ViewModel already holds, before the count observer is registered in
        // onResume.
        this.updateTrackerCount(countModel.getActivatedCount());
    }

    /**
     * Returns true only when camera permission is granted; in that case it dismisses whatever
     * snackbar is stored and calls startCamera. A denied permission only returns false, so callers
     * choose how to ask.
     */
    public final boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this.getActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            Snackbar permissionSnackbar = this.snackBar;
            if (permissionSnackbar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("snackBar");
                throw null;
            }

            permissionSnackbar.dismiss();
            this.startCamera();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks Google Play services first, then hands cameraSource to the preview; while
     * cameraSource is still null, only the availability check runs.
     */
    public final void startCamera() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        Activity activity = this.getActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        int status = availability.isGooglePlayServicesAvailable(activity.getApplicationContext());
        // Any status other than success (0) shows the system error dialog. The code still goes on
        // to attach the camera.
        if (status != 0) {
            GoogleApiAvailability.getInstance().getErrorDialog(this.getActivity(), status, 9001).show();
        }

        CameraSource source = this.cameraSource;
        if (source != null) {
            try {
                CameraSourcePreview preview = this.cameraPreview;
                if (preview != null) {
                    preview.setCameraSource(source);
                }

            } catch (IOException exception) {
                // On an IOException the source is released and set to null, so later calls skip
                // the camera until a new view builds another source.
                CameraSource failedSource = this.cameraSource;
                if (failedSource != null) {
                    failedSource.release();
                }

                this.cameraSource = null;
            }
        }

    }

    /**
     * Used by the rationale snackbar's action; asks for the permission with the same request code
     * 145.
     */
    public final void requestCameraPermission() {
        String[] permissions = new String[]{"android.permission.CAMERA"};
        this.requestPermissions(permissions, 145);
    }

    /**
     * Looks up a view once and then serves it from viewCache. Before the view exists, or after it
     * is destroyed, it returns null without caching anything.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(viewId);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(viewId);
            // A null lookup is also stored, but get returns null for it, so the next call looks
            // the view up again.
            this.viewCache.put(viewId, cached);
        }

        return cached;
    }

    @Override
    public void onResume() {
        // Calling checkCameraPermission here is what attaches the camera source to the preview,
        // both on first display and after returning from the background.
        super.onResume();
        this.checkCameraPermission();
        // A new observer is created on every resume; onPause removes it again, so observers do not
        // pile up.
        this.activationObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean activated) {
                ActivationScanFragment.getLogTag();
                // Navigates only when the value is true and a scan is in flight; null, false, or a
                // success with no pending scan is ignored.
                if (activated != null && !ActivationScanFragment.this.handlingBarcode) {
                    Intrinsics.checkExpressionValueIsNotNull(activated, "activated");
                    if (activated) {
                        ScanNavigator navigator = ActivationScanFragment.this.scanNavigator;
                        if (navigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scanNavigator");
                            throw null;
                        }
                        FragmentTransaction transaction = navigator.fragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.slide_up, R.anim.still, R.anim.still, R.anim.slide_down);
                        // Replaces this screen with the success screen and adds the change to the
                        // back stack, so the success screen's popBackStack returns here.
                        transaction.replace(R.id.container, new ActivationSuccessFragment());
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                }

            }
        };
        ActivationViewModel model = this.viewModel;
        if (model != null) {
            Observer<Boolean> observer = this.activationObserver;
            if (observer != null) {
                // All three subscriptions are tied to this fragment as lifecycle owner and are
                // removed in onPause.
                model.observeActivationSuccess(this, observer);
                model = this.viewModel;
                if (model != null) {
                    model.observeScanError(this, new ErrorObserver(this));
                    model = this.viewModel;
                    if (model != null) {
                        model.observeActivatedCount(this, new TrackerCountObserver(this));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("observer");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Non-null checks throw if the system hands over null arrays.
        Intrinsics.checkNotNullParameter(permissions, "permissions");

        Intrinsics.checkNotNullParameter(grantResults, "grantResults");

        // An empty grantResults, as when the request is cancelled, takes the else branch, just
        // like a denial.
        if (requestCode == 145 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.startCamera();
        } else {
            // After a denial the rationale snackbar shows only when the system says a rationale is
            // appropriate; a permanent denial shows nothing.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), "android.permission.CAMERA")) {
                Snackbar permissionSnackbar = this.snackBar;
                if (permissionSnackbar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("snackBar");
                    throw null;
                }

                permissionSnackbar.show();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the preview's camera when the view goes away; onPause has only stopped it.
        CameraSourcePreview preview = this.cameraPreview;
        if (preview != null) {
            preview.release();
        }

        // Clears the view cache, so views from the destroyed hierarchy are not reused.
        this.clearFindViewByIdCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the preview, and the observers registered in onResume are removed so they cannot
        // fire while the screen is not visible.
        CameraSourcePreview preview = this.cameraPreview;
        if (preview != null) {
            preview.stop();
        }

        ActivationViewModel model = this.viewModel;
        if (model != null) {
            // If onResume never ran, the observer is null and this throws an
            // uninitialized-property exception.
            Observer<Boolean> observer = this.activationObserver;
            if (observer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("observer");
                throw null;
            }
            model.removeActivationSuccessObserver(observer);
            model = this.viewModel;
            if (model != null) {
                model.removeScanErrorObservers(this);
                model = this.viewModel;
                if (model != null) {
                    model.removeActivatedCountObservers(this);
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
    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Entry point for decoded barcode values, reached through access$handleBarcode from
     * BarcodeResultHandler.
     */
    public final void handleBarcode(String vendorCode) {
        // Null raw values are dropped. Once a scan is accepted, later barcodes are ignored until
        // an error snackbar is dismissed or a new view is created.
        if (vendorCode != null && this.handlingBarcode) {
            this.handlingBarcode = false;

            ProgressBar progressBar = (ProgressBar) this.findCachedViewById(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            // The spinner stays visible until ErrorObserver hides it on an error.
            progressBar.setVisibility(View.VISIBLE);

            ActivationViewModel model = this.viewModel;
            if (model != null) {
                // Surrounding whitespace is trimmed, so " ABC123\n" is sent as "ABC123".
                model.onBarcodeScanned(StringsKt.trim(vendorCode).toString());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    /**
     * Maps each outcome to its message and shows it as a long snackbar; dismissing that snackbar
     * lets the screen accept barcodes again.
     */
    public final void showError(final ActivationOutcome outcome) {
        final int errorText;
        switch (outcome) {
            case ALREADY_ACTIVATED:
                errorText = R.string.error_already_activated;
                break;
            case NO_LICENSE:
                errorText = R.string.error_no_license;
                break;
            case LICENSE_EXPIRED:
                errorText = R.string.error_license_expired;
                break;
            case ACTIVATION_FAILED:
                errorText = R.string.generic_error_message;
                break;
            case SCAN_TRACKER:
                errorText = R.string.error_scan_tracker;
                break;
            // Reached only for an outcome with no mapped message; it throws instead of showing a
            // snackbar.
            default:
                throw new NoWhenBranchMatchedException();
        }

        final Snackbar snackbar = Snackbar.make((CoordinatorLayout) this.findCachedViewById(ViewIds.snackBarContainer), errorText, Snackbar.LENGTH_LONG);

        View snackbarView = snackbar.getView();
        Intrinsics.checkExpressionValueIsNotNull(snackbarView, "view");
        // Raises the snackbar by a quarter grid unit so it is drawn above the camera overlay.
        snackbarView.setElevation(this.getResources().getDimension(R.dimen.one_quarter_grid_unit));

        // once the error is gone, accept barcodes again
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                ActivationScanFragment fragment = ActivationScanFragment.this;
                fragment.handlingBarcode = true;
                ActivationViewModel model = fragment.viewModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Tells the ViewModel the error was dismissed, after the flag has already been set
                // again for new scans.
                model.onErrorDismissed();
            }
        });
        snackbar.show();

        Intrinsics.checkExpressionValueIsNotNull(snackbar, "Snackbar.make(\n         \u2026 show()\n                }");
        // Replaces the rationale snackbar in the field, so a later checkCameraPermission on resume
        // dismisses this error and its callback sets the scan flag again.
        this.snackBar = snackbar;
    }

    /**
     * Lets TrackerCountObserver reach updateTrackerCount.
     */
    public static final void access$updateTrackerCount(ActivationScanFragment fragment, int count) {
        fragment.updateTrackerCount(count);
    }

    /**
     * Builds the count text: 0 fills the format string with the zero_trackers text, 1 uses the
     * singular string, and any other value is formatted as digits, so 3 becomes the format filled
     * with "3".
     */
    public final void updateTrackerCount(int count) {
        TextView countView;
        Object[] formatArgs;
        String text;
        switch (count) {
            case 0:
                countView = (TextView) this.findCachedViewById(ViewIds.numberActivatedTrackersTextView);
                Intrinsics.checkExpressionValueIsNotNull(countView, "numberActivatedTrackersTextView");
                formatArgs = new Object[]{this.getString(R.string.zero_trackers)};
                text = this.getResources().getString(R.string.number_trackers_activated, formatArgs);
                countView.setText(text);
                break;
            case 1:
                countView = (TextView) this.findCachedViewById(ViewIds.numberActivatedTrackersTextView);
                Intrinsics.checkExpressionValueIsNotNull(countView, "numberActivatedTrackersTextView");
                text = this.getString(R.string.number_trackers_activated_singular);
                countView.setText(text);
                break;
            default:
                countView = (TextView) this.findCachedViewById(ViewIds.numberActivatedTrackersTextView);
                Intrinsics.checkExpressionValueIsNotNull(countView, "numberActivatedTrackersTextView");
                formatArgs = new Object[]{String.valueOf(count)};
                text = this.getResources().getString(R.string.number_trackers_activated, formatArgs);
                countView.setText(text);
        }

    }

    /**
     * Forwards the rationale snackbar's action to requestCameraPermission.
     */
    public static final void access$requestCameraPermission(ActivationScanFragment fragment) {
        fragment.requestCameraPermission();
    }

    /**
     * Forwards a decoded value from BarcodeResultHandler to handleBarcode.
     */
    public static final void access$handleBarcode(ActivationScanFragment fragment, String vendorCode) {
        fragment.handleBarcode(vendorCode);
    }

    public static final class Companion {
        /**
         * Returns the simple class name stored in the static block.
         */
        public final String getClassName() {
            return ActivationScanFragment.className;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
