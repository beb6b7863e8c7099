// Stand-in for the support library's FragmentActivity (android.support.v4.app), written for this project.
// It owns the FragmentManager (a FragmentManagerImpl) and passes its own lifecycle on to it, keeps the ViewModelStore
// across recreation, saves and restores its fragments, pops the fragment back stack on Back, and hands
// permission results back to the fragment that asked.
package android.support.v4.app;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.ViewModelStore;
import android.os.Bundle;

import java.util.HashMap;

public class FragmentActivity extends Activity implements LifecycleOwner {
    private static final String FRAGMENTS_TAG = "android:support:fragments";

    private final FragmentManager mFragments = new FragmentManagerImpl(this);
    private final Lifecycle mLifecycle = new Lifecycle();
    private ViewModelStore mViewModelStore;
    private final HashMap<Integer, Fragment> mPermissionRequests = new HashMap<>();
    private int mNextPermissionIndex;

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    // The store kept by the activity this one replaces (see onRetainNonConfigurationInstance), else a new one.
    public ViewModelStore getViewModelStore() {
        if (mViewModelStore == null) {
            Object retained = getLastNonConfigurationInstance();
            mViewModelStore = retained instanceof ViewModelStore ? (ViewModelStore) retained : new ViewModelStore();
        }
        return mViewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return getViewModelStore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle fragments = savedInstanceState != null ? savedInstanceState.getBundle(FRAGMENTS_TAG) : null;
        if (fragments != null) {
            mFragments.restoreState(fragments);
        }
        mFragments.dispatch(Fragment.CREATED);
        mLifecycle.markState(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.execPendingActions();
        mFragments.dispatch(Fragment.STARTED);
        mLifecycle.markState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.execPendingActions();
        mFragments.dispatch(Fragment.RESUMED);
        mLifecycle.markState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.dispatch(Fragment.STARTED);
        mLifecycle.markState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragments.dispatch(Fragment.STOPPED);
        mLifecycle.markState(Lifecycle.State.CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatch(Fragment.INITIALIZING);
        mLifecycle.markState(Lifecycle.State.DESTROYED);
        if (mViewModelStore != null && !isChangingConfigurations()) {
            mViewModelStore.clear();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // No state-saved flag is set, so later commits still run here; the library throws
        // IllegalStateException for them.
        outState.putBundle(FRAGMENTS_TAG, mFragments.saveState());
    }

    @Override
    public void onBackPressed() {
        if (!mFragments.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    // The request code carries an index (upper 16 bits) that maps the result back to the fragment.
    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        mNextPermissionIndex = mNextPermissionIndex % 0x7fff + 1;
        mPermissionRequests.put(mNextPermissionIndex, fragment);
        // Request codes wider than 16 bits are cut to the low 16 here; the library throws
        // IllegalArgumentException for them.
        requestPermissions(permissions, (mNextPermissionIndex << 16) + (requestCode & 0xffff));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment fragment = mPermissionRequests.remove((requestCode >> 16) & 0xffff);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
