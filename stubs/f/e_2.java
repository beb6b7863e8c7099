// Stand-in for OkHttp's Call (okhttp3.Call, obfuscated as f.e_2), written for this project.
package f;

public interface e_2 {

    /** execute(): runs the call on this thread; returns null when it fails with an IOException. */
    c0 b();
}
