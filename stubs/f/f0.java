// Stand-in for OkHttp's Route (okhttp3.Route, obfuscated as f.f0), written for this project.
// It wraps a real okhttp3.Route (null when OkHttp has none).
package f;

import okhttp3.Route;

public final class f0 {

    final Route route;

    f0(Route route) {
        this.route = route;
    }
}
