// Stand-in for the support library's Fragment (android.support.v4.app), written for this project.
// The public fields are the library fields the app reads and writes. The FragmentManager drives the lifecycle.
package android.support.v4.app;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STOPPED = 3;
    static final int STARTED = 4;
    static final int RESUMED = 5;

    public boolean mCalled;                 // the app sets it in overrides that skip super
    public View mView;
    public Fragment mParentFragment;        // no child fragments here, so always null
    public FragmentManager mFragmentManager;
    public Fragment mTarget;
    public int mTargetRequestCode;
    public boolean mHidden;
    public Bundle mArguments;
    public int mState = INITIALIZING;

    FragmentActivity mHost;
    ViewGroup mContainer;
    int mContainerId;
    String mTag;
    boolean mAdded;
    int mBackStackNesting;
    Bundle mSavedState;
    final Lifecycle mLifecycle = new Lifecycle();

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    public FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    /**
     * When the fragment is not attached, mHost is null and this throws NullPointerException; the
     * library throws IllegalStateException instead.
     */
    public Resources getResources() {
        return mHost.getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public boolean isAdded() {
        return mHost != null && mAdded;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public View getView() {
        return mView;
    }

    public View requireView() {
        if (mView == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()"
                    + " or this was called before onCreateView().");
        }
        return mView;
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }

    // Goes through the activity, which hands the result back to this fragment.
    public void requestPermissions(String[] permissions, int requestCode) {
        mHost.requestPermissionsFromFragment(this, permissions, requestCode);
    }

    /**
     * The empty callbacks never set mCalled and the manager here never reads it, so an override
     * that skips super goes unnoticed; the library throws SuperNotCalledException in that case.
     */
    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
