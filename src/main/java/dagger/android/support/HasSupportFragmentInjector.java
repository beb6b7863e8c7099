package dagger.android.support;

import b.b.f.a.h;

public interface HasSupportFragmentInjector
{
    /**
     * Returns the receiver whose type argument is h.
     */
    dagger.android.AndroidInjector<h> c();
}
