// Stand-in for the support library's Fragment (android.support.v4.app), written for this project.
// The obfuscated name b.b.f.a.h is an empty subclass, so this class carries both the readable and the
// obfuscated member names. The callback twins have to sit in one class because the FragmentManager calls
// one of each pair and the app overrides sometimes one name, sometimes the other. The public one-letter
// fields are the library fields the app reads and writes. The FragmentManager drives the lifecycle.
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

    public boolean E;                 // mCalled (the app sets it in overrides that skip super)
    public View G;                    // mView
    public b.b.f.a.h u_2;             // mParentFragment (no child fragments here, so always null)
    public b.b.f.a.n q;               // mFragmentManager
    public b.b.f.a.h g;               // mTarget
    public int i;                     // mTargetRequestCode
    public boolean y;                 // mHidden
    public Bundle f;                  // mArguments
    public int a_5 = INITIALIZING;    // mState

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

    // getActivity()
    public b.b.f.a.i e() {
        return (b.b.f.a.i) mHost;
    }

    // getContext()
    public Context i() {
        return mHost;
    }

    public Resources getResources() {
        return mHost.getResources();
    }

    // getResources()
    public Resources n() {
        return getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    // getString(int)
    public String b(int resId) {
        return getString(resId);
    }

    // isAdded()
    public boolean q() {
        return mHost != null && mAdded;
    }

    // setArguments(Bundle)
    public void g(Bundle args) {
        f = args;
    }

    public View getView() {
        return G;
    }

    public View requireView() {
        if (G == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()"
                    + " or this was called before onCreateView().");
        }
        return G;
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }

    // requestPermissions(String[], int): goes through the activity, which hands the result back to this fragment.
    public void a(String[] permissions, int requestCode) {
        mHost.requestPermissionsFromFragment(this, permissions, requestCode);
    }

    // onAttach(Context): the manager calls a(Context); the app only uses this name.
    public void a(Context context) {
    }

    // onCreate(Bundle): the manager calls b(Bundle); the app only uses this name.
    public void b(Bundle savedInstanceState) {
    }

    // Direction: the manager calls onCreateView, which by default calls a(LayoutInflater, ...), which returns null.
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // Direction: the manager calls a(View, Bundle), which by default calls onViewCreated, which does nothing.
    public void a(View view, Bundle savedInstanceState) {
        onViewCreated(view, savedInstanceState);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    // Direction: the manager calls onResume, which by default calls y(), which does nothing.
    public void onResume() {
        y();
    }

    public void y() {
    }

    // Direction: the manager calls onPause, which by default calls x(), which does nothing.
    public void onPause() {
        x();
    }

    public void x() {
    }

    // Direction: the manager calls onDestroyView, which by default calls v(), which does nothing.
    public void onDestroyView() {
        v();
    }

    public void v() {
    }

    // Direction: the activity calls onRequestPermissionsResult, which by default calls a(int, String[], int[]).
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        a(requestCode, permissions, grantResults);
    }

    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    // Direction: callers use onActivityResult, which by default calls a(int, int, Intent).
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }
}
