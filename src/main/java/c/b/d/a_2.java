package c.b.d;

import android.support.v4.app.Fragment;

public interface a_2
{
    /**
     * Returns the receiver whose type argument is Fragment.
     */
    c.b.a_2<Fragment> c();
}
