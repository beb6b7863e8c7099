// Stand-in for the support library's AppCompatActivity (android.support.v7.app), written for this project.
// The support action bar is the platform one: setSupportActionBar installs the Toolbar with setActionBar
// (the app's theme has no window action bar), and getSupportActionBar wraps getActionBar().
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar mActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar platform = getActionBar();
        if (platform == null) {
            return null;
        }
        if (mActionBar == null || mActionBar.platform != platform) {
            mActionBar = new ActionBar(platform);
        }
        return mActionBar;
    }
}
