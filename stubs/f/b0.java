// Stand-in for OkHttp's RequestBody (okhttp3.RequestBody, obfuscated as f.b0), written for this project.
// It wraps a real okhttp3.RequestBody.
package f;

import okhttp3.RequestBody;

public final class b0 {

    final RequestBody body;

    b0(RequestBody body) {
        this.body = body;
    }

    /** create(contentType, content); a null type sends no Content-Type. */
    public static b0 a(w contentType, String content) {
        return new b0(RequestBody.create(content, contentType == null ? null : contentType.type));
    }
}
