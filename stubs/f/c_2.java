// Stand-in for OkHttp's Authenticator (okhttp3.Authenticator, obfuscated as f.c_2), written for this project.
package f;

public interface c_2 {

    /** authenticate(route, response): the request to retry with, or null to give up. */
    a0 a(f0 route, c0 response);
}
