// Stand-in for OkHttp's HttpLoggingInterceptor (okhttp3.logging.HttpLoggingInterceptor, obfuscated as
// f.j0.a_2), written for this project. It hands on to the real HttpLoggingInterceptor.
package f.j0;

import f.c0;
import f.i0.e.g_2;
import f.v;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.logging.HttpLoggingInterceptor;

public final class a_2 implements v {

    /** level */
    public a_3 b_4 = a_3.NONE;

    final HttpLoggingInterceptor interceptor;

    public a_2(final b_2 logger) {
        interceptor = new HttpLoggingInterceptor(message -> logger.a(message));
    }

    @Override
    public c0 a(v.a_2 chain) {
        interceptor.level(HttpLoggingInterceptor.Level.valueOf(b_4.name()));
        try {
            return new c0(interceptor.intercept(((g_2) chain).chain));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** HttpLoggingInterceptor.Level */
    public enum a_3 {
        NONE, BASIC, HEADERS, BODY
    }

    /** HttpLoggingInterceptor.Logger */
    public interface b_2 {
        void a(String message);
    }
}
