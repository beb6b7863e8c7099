// Stand-in for dagger-android's HasSupportFragmentInjector, as the app carries it.
package dagger.android.support;

import android.support.v4.app.Fragment;

public interface HasSupportFragmentInjector
{
    /**
     * Returns the receiver whose type argument is Fragment.
     */
    dagger.android.AndroidInjector<Fragment> supportFragmentInjector();
}
