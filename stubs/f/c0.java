// Stand-in for OkHttp's Response (okhttp3.Response, obfuscated as f.c0), written for this project.
// It wraps a real okhttp3.Response and copies the fields the app reads.
package f;

import okhttp3.Response;

public final class c0 {

    /** request */
    public final a0 a_5;
    /** code */
    public final int d;
    /** body, or null */
    public final e0 g;
    /** priorResponse, or null */
    public final c0 j;

    /** The wrapped OkHttp response. */
    public final Response response;

    public c0(Response response) {
        this.response = response;
        this.a_5 = new a0(response.request());
        this.d = response.code();
        this.g = response.body() == null ? null : new e0(response.body());
        this.j = response.priorResponse() == null ? null : new c0(response.priorResponse());
    }
}
