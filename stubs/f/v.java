// Stand-in for OkHttp's Interceptor (okhttp3.Interceptor, obfuscated as f.v), written for this project.
package f;

public interface v {

    /** intercept(chain) */
    c0 a(a_2 chain);

    /** Interceptor.Chain; the chain handed to interceptors is an f.i0.e.g_2. */
    interface a_2 {
    }
}
