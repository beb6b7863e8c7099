// Stand-in for the support library's DialogFragment (android.support.v4.app), written for this project.
// Its view (made through the fragment's usual onCreateView, without a container) is shown in an
// android.app.Dialog while the fragment is started.
package android.support.v4.app;

import android.app.Dialog;
import android.view.Window;

public class DialogFragment extends Fragment {
    public int mStyle;   // any value other than STYLE_NORMAL (0) drops the dialog title
    public int mTheme;   // theme for the dialog (0 = the default dialog theme)

    private Dialog mDialog;
    private boolean mDismissed;

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.beginTransaction().add(0, this, tag).commit();
    }

    // Closes the dialog and removes the fragment.
    public void dismissInternal(boolean allowStateLoss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mFragmentManager != null) {
            mFragmentManager.beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog == null) {
            // Always a plain Dialog here; the library gets the dialog from onCreateDialog, which
            // subclasses can override.
            mDialog = new Dialog(getActivity(), mTheme);
            if (mStyle != 0) {
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            if (mView != null) {
                mDialog.setContentView(mView);
            }
            // Back or a touch outside closes the dialog; the fragment goes with it.
            mDialog.setOnDismissListener(dialog -> dismissInternal(true));
        }
        mDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
