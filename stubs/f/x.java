// Stand-in for OkHttp's OkHttpClient (okhttp3.OkHttpClient, obfuscated as f.x), written for this project.
// It wraps a real okhttp3.OkHttpClient; the app's authenticator and interceptors are adapted to the real ones.
package f;

import f.i0.e.g_2;

import java.io.UncheckedIOException;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

public class x {

    final OkHttpClient client;
    final c_2 authenticator;

    public x(a_2 builder) {
        final c_2 authenticator = builder.g;
        this.authenticator = authenticator;
        if (authenticator == null) {
            builder.builder.authenticator(Authenticator.NONE);
        } else {
            builder.builder.authenticator((route, response) -> {
                a0 request = authenticator.a(new f0(route), new c0(response));
                return request == null ? null : request.request;
            });
        }
        client = builder.builder.build();
    }

    /** newCall(request) */
    public e_2 a(a0 request) {
        return new z(client.newCall(request.request));
    }

    /** OkHttpClient.Builder */
    public static class a_2 {

        /** authenticator */
        public c_2 g;

        final OkHttpClient.Builder builder;

        public a_2() {
            builder = new OkHttpClient.Builder();
        }

        /** client.newBuilder() */
        public a_2(x client) {
            builder = client.client.newBuilder();
            g = client.authenticator;
        }

        /** addInterceptor(interceptor) */
        public a_2 a(final v interceptor) {
            builder.addInterceptor(chain -> {
                try {
                    return interceptor.a(new g_2(chain)).response;
                } catch (UncheckedIOException e) {
                    // g_2.a(a0) carries the chain's IOException unchecked; OkHttp gets it back as is.
                    throw e.getCause();
                }
            });
            return this;
        }
    }
}
