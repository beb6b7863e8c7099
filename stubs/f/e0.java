// Stand-in for OkHttp's ResponseBody (okhttp3.ResponseBody, obfuscated as f.e0), written for this project.
// It wraps a real okhttp3.ResponseBody.
package f;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class e0 {

    final ResponseBody body;

    e0(ResponseBody body) {
        this.body = body;
    }

    /** string(): reads and closes the body; returns null when reading fails. */
    public String i() {
        try {
            return body.string();
        } catch (IOException e) {
            return null;
        }
    }
}
