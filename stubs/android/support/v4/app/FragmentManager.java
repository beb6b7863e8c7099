// Stand-in for the support library's FragmentManager (android.support.v4.app), written for this project.
// It also does the work of FragmentManagerImpl, which only extends this class:
// it runs transactions (queued on the main looper like Android), keeps the back stack, moves its
// fragments through their lifecycle after the host activity's state, and saves and restores them.
package android.support.v4.app;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = 1;

    final FragmentActivity mHost;
    final ArrayList<Fragment> mActive = new ArrayList<>();   // attached fragments: added, or kept by the back stack
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    final ArrayList<FragmentTransaction> mBackStack = new ArrayList<>();
    private final ArrayList<Runnable> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mCurState = Fragment.INITIALIZING;
    private int mNextIndex;

    protected FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public void popBackStack() {
        schedule(() -> pop(null, 0));
    }

    public boolean popBackStackImmediate() {
        return popBackStackImmediate(null, 0);
    }

    /**
     * This pops even after the host has saved its state, unlike the library, where
     * popBackStackImmediate then throws IllegalStateException.
     */
    public boolean popBackStackImmediate(String name, int flags) {
        execPendingActions();
        return pop(name, flags);
    }

    /**
     * Only mAdded is searched, so a fragment that is removed but kept by the back stack gives null
     * here. The library then also looks through its active fragments and finds it.
     * findFragmentByTag below does the same.
     */
    public Fragment findFragmentById(int id) {
        for (int k = mAdded.size() - 1; k >= 0; k--) {
            if (mAdded.get(k).mContainerId == id) {
                return mAdded.get(k);
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int k = mAdded.size() - 1; k >= 0; k--) {
            if (tag != null && tag.equals(mAdded.get(k).mTag)) {
                return mAdded.get(k);
            }
        }
        return null;
    }

    /**
     * A commit made after the host saved its state is queued like any other, unlike the library,
     * whose commit then throws IllegalStateException.
     */
    int enqueue(FragmentTransaction transaction) {
        schedule(() -> execute(transaction));
        return transaction.mAddToBackStack ? mNextIndex++ : -1;
    }

    private void schedule(Runnable action) {
        mPending.add(action);
        if (mPending.size() == 1) {
            mHandler.post(this::execPendingActions);
        }
    }

    void execPendingActions() {
        while (!mPending.isEmpty()) {
            mPending.remove(0).run();
        }
    }

    // Follows the host activity: every fragment is moved towards the new state.
    void dispatch(int state) {
        mCurState = state;
        for (Fragment fragment : new ArrayList<>(mActive)) {
            moveToState(fragment, state);
        }
    }

    private void execute(FragmentTransaction transaction) {
        for (FragmentTransaction.Op op : transaction.mOps) {
            if (op.cmd == FragmentTransaction.REPLACE) {
                for (Fragment old : mAdded) {
                    if (old.mContainerId == op.fragment.mContainerId && old != op.fragment) {
                        op.removed.add(old);
                    }
                }
            }
            if (transaction.mAddToBackStack) {
                bumpBackStackNesting(op, 1);
            }
            for (Fragment old : op.removed) {
                removeFragment(old);
            }
            if (op.cmd == FragmentTransaction.REMOVE) {
                removeFragment(op.fragment);
            } else {
                addFragment(op.fragment, transaction.mEnterAnim);
            }
        }
        if (transaction.mAddToBackStack) {
            mBackStack.add(transaction);
        }
    }

    // Pops the top entry (name == null), or every entry above the newest one called name; with
    // POP_BACK_STACK_INCLUSIVE that entry (and equally named ones directly below it) go as well.
    private boolean pop(String name, int flags) {
        int last = mBackStack.size() - 1;
        int index;
        if (name == null) {
            index = (flags & POP_BACK_STACK_INCLUSIVE) != 0 ? -1 : last - 1;
        } else {
            index = last;
            while (index >= 0 && !name.equals(mBackStack.get(index).mName)) {
                index--;
            }
            if (index < 0) {
                return false;
            }
            if ((flags & POP_BACK_STACK_INCLUSIVE) != 0) {
                index--;
                while (index >= 0 && name.equals(mBackStack.get(index).mName)) {
                    index--;
                }
            }
        }
        if (last < 0 || index >= last) {
            return false;
        }
        while (mBackStack.size() - 1 > index) {
            popTop();
        }
        return true;
    }

    // Reverses the operations of the top entry: added fragments go, removed ones come back.
    private void popTop() {
        FragmentTransaction transaction = mBackStack.remove(mBackStack.size() - 1);
        for (FragmentTransaction.Op op : transaction.mOps) {
            bumpBackStackNesting(op, -1);
        }
        for (int k = transaction.mOps.size() - 1; k >= 0; k--) {
            FragmentTransaction.Op op = transaction.mOps.get(k);
            if (op.cmd == FragmentTransaction.REMOVE) {
                addFragment(op.fragment, transaction.mPopEnterAnim);
            } else {
                removeFragment(op.fragment);
                for (Fragment old : op.removed) {
                    addFragment(old, transaction.mPopEnterAnim);
                }
            }
        }
    }

    private void bumpBackStackNesting(FragmentTransaction.Op op, int amount) {
        op.fragment.mBackStackNesting += amount;
        for (Fragment old : op.removed) {
            old.mBackStackNesting += amount;
        }
    }

    private void addFragment(Fragment fragment, int enterAnim) {
        if (!mActive.contains(fragment)) {
            mActive.add(fragment);
        }
        // A fragment that is already added is skipped silently here, while the library's
        // addFragment throws IllegalStateException.
        if (!mAdded.contains(fragment)) {
            mAdded.add(fragment);
        }
        fragment.mAdded = true;
        moveToState(fragment, mCurState);
        if (enterAnim != 0 && fragment.mView != null) {
            fragment.mView.startAnimation(AnimationUtils.loadAnimation(mHost, enterAnim));
        }
    }

    // A removed fragment that the back stack still holds keeps its instance (CREATED, no view);
    // otherwise it is destroyed and detached.
    private void removeFragment(Fragment fragment) {
        mAdded.remove(fragment);
        fragment.mAdded = false;
        moveToState(fragment, mCurState);
    }

    private void moveToState(Fragment fragment, int target) {
        int newState = target;
        if (!fragment.mAdded) {
            newState = Math.min(target, fragment.mBackStackNesting > 0 ? Fragment.CREATED : Fragment.INITIALIZING);
        }
        while (fragment.mState < newState) {
            fragment.mState++;
            switch (fragment.mState) {
                case Fragment.CREATED:
                    fragment.mHost = mHost;
                    fragment.mFragmentManager = this;
                    fragment.onAttach(mHost);
                    fragment.onCreate(fragment.mSavedState);
                    fragment.mLifecycle.markState(Lifecycle.State.CREATED);
                    break;
                case Fragment.ACTIVITY_CREATED:
                    // After the view is made, the library also calls onActivityCreated; nothing is
                    // called here.
                    createView(fragment);
                    break;
                case Fragment.STARTED:
                    fragment.onStart();
                    fragment.mLifecycle.markState(Lifecycle.State.STARTED);
                    break;
                case Fragment.RESUMED:
                    fragment.onResume();
                    fragment.mLifecycle.markState(Lifecycle.State.RESUMED);
                    break;
                default:
                    break;
            }
        }
        while (fragment.mState > newState) {
            fragment.mState--;
            switch (fragment.mState) {
                case Fragment.STARTED:
                    fragment.mLifecycle.markState(Lifecycle.State.STARTED);
                    fragment.onPause();
                    break;
                case Fragment.STOPPED:
                    fragment.mLifecycle.markState(Lifecycle.State.CREATED);
                    fragment.onStop();
                    break;
                case Fragment.CREATED:
                    fragment.onDestroyView();
                    if (fragment.mContainer != null && fragment.mView != null) {
                        fragment.mContainer.removeView(fragment.mView);
                    }
                    fragment.mContainer = null;
                    fragment.mView = null;
                    break;
                // Going down to INITIALIZING calls neither onDestroy nor onDetach, both of which
                // the library calls at this step.
                case Fragment.INITIALIZING:
                    fragment.mLifecycle.markState(Lifecycle.State.DESTROYED);
                    fragment.mHost = null;
                    fragment.mFragmentManager = null;
                    mActive.remove(fragment);
                    break;
                default:
                    break;
            }
        }
    }

    // The view goes into the container found by id in the activity; a fragment without a container id
    // (a DialogFragment) keeps its view to itself.
    private void createView(Fragment fragment) {
        ViewGroup container = null;
        if (fragment.mContainerId != 0) {
            container = (ViewGroup) mHost.findViewById(fragment.mContainerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(fragment.mContainerId)
                        + " for fragment " + fragment);
            }
        }
        Bundle savedState = fragment.mSavedState;
        View view = fragment.onCreateView(mHost.getLayoutInflater(), container, savedState);
        fragment.mView = view;
        if (view != null) {
            if (container != null) {
                fragment.mContainer = container;
                container.addView(view);
            }
            if (fragment.mHidden) {
                view.setVisibility(View.GONE);
            }
            fragment.onViewCreated(view, savedState);
        }
        fragment.mSavedState = null;
    }

    /**
     * Each fragment keeps only its class, container id, tag, arguments and target. The library
     * also keeps its onSaveInstanceState output, view state and hidden flag. So a restored
     * fragment here gets an empty Bundle in onCreate and onCreateView and starts shown.
     */
    Bundle saveState() {
        ArrayList<Bundle> fragments = new ArrayList<>();
        for (Fragment fragment : mActive) {
            Bundle record = new Bundle();
            record.putString("class", fragment.getClass().getName());
            record.putInt("id", fragment.mContainerId);
            record.putString("tag", fragment.mTag);
            record.putBundle("arguments", fragment.mArguments);
            record.putInt("target", mActive.indexOf(fragment.mTarget));
            record.putInt("targetRequestCode", fragment.mTargetRequestCode);
            fragments.add(record);
        }
        ArrayList<Bundle> backStack = new ArrayList<>();
        for (FragmentTransaction transaction : mBackStack) {
            Bundle record = new Bundle();
            record.putString("name", transaction.mName);
            record.putInt("enterAnim", transaction.mEnterAnim);
            record.putInt("popEnterAnim", transaction.mPopEnterAnim);
            for (int k = 0; k < transaction.mOps.size(); k++) {
                FragmentTransaction.Op op = transaction.mOps.get(k);
                ArrayList<Fragment> involved = new ArrayList<>();
                involved.add(op.fragment);
                involved.addAll(op.removed);
                int[] encoded = new int[involved.size() + 1];
                encoded[0] = op.cmd;
                System.arraycopy(indexes(involved), 0, encoded, 1, involved.size());
                record.putIntArray("op" + k, encoded);
            }
            backStack.add(record);
        }
        Bundle state = new Bundle();
        state.putParcelableArrayList("active", fragments);
        state.putIntArray("added", indexes(mAdded));
        state.putParcelableArrayList("backStack", backStack);
        return state;
    }

    // Re-creates the saved fragments (new instances with the same class, container id, tag and arguments)
    // and the back stack; they are then brought up with the activity.
    void restoreState(Bundle state) {
        ArrayList<Bundle> fragments = state.getParcelableArrayList("active", Bundle.class);
        for (Bundle record : fragments) {
            Fragment fragment = instantiate(record.getString("class"));
            fragment.mContainerId = record.getInt("id");
            fragment.mTag = record.getString("tag");
            fragment.mArguments = record.getBundle("arguments");
            fragment.mSavedState = new Bundle();
            mActive.add(fragment);
        }
        for (int k = 0; k < fragments.size(); k++) {
            int target = fragments.get(k).getInt("target");
            mActive.get(k).mTarget = target >= 0 ? mActive.get(target) : null;
            mActive.get(k).mTargetRequestCode = fragments.get(k).getInt("targetRequestCode");
        }
        for (int index : state.getIntArray("added")) {
            mActive.get(index).mAdded = true;
            mAdded.add(mActive.get(index));
        }
        for (Bundle record : state.getParcelableArrayList("backStack", Bundle.class)) {
            FragmentTransaction transaction = beginTransaction();
            transaction.mAddToBackStack = true;
            transaction.mName = record.getString("name");
            transaction.mEnterAnim = record.getInt("enterAnim");
            transaction.mPopEnterAnim = record.getInt("popEnterAnim");
            for (int k = 0; record.containsKey("op" + k); k++) {
                int[] encoded = record.getIntArray("op" + k);
                FragmentTransaction.Op op = new FragmentTransaction.Op(encoded[0], mActive.get(encoded[1]));
                for (int j = 2; j < encoded.length; j++) {
                    op.removed.add(mActive.get(encoded[j]));
                }
                bumpBackStackNesting(op, 1);
                transaction.mOps.add(op);
            }
            mBackStack.add(transaction);
        }
    }

    private int[] indexes(List<Fragment> list) {
        int[] result = new int[list.size()];
        for (int k = 0; k < result.length; k++) {
            result[k] = mActive.indexOf(list.get(k));
        }
        return result;
    }

    private Fragment instantiate(String className) {
        try {
            return (Fragment) mHost.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }
}
