package c.b.d;

import b.b.f.a.h;

public interface a_2
{
    /**
     * Returns the receiver whose type argument is h.
     */
    c.b.a_2<h> c();
}
