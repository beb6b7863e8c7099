// Stand-in for OkHttp's internal Util (okhttp3.internal.Util, obfuscated as f.i0.b_2), written for this project.
package f.i0;

import f.b0;

public final class b_2 {

    /** EMPTY_REQUEST: an empty body without a content type. */
    public static final b0 d = b0.a(null, "");

    private b_2() {
    }
}
