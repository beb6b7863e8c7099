// Stand-in for OkHttp's HttpUrl (okhttp3.HttpUrl, obfuscated as f.u), written for this project.
// It wraps a real okhttp3.HttpUrl.
package f;

import okhttp3.HttpUrl;

public final class u {

    final HttpUrl url;

    u(HttpUrl url) {
        this.url = url;
    }

    /** The URL as a string. */
    public String b() {
        return url.toString();
    }
}
