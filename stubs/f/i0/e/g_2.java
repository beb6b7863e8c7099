// Stand-in for OkHttp's RealInterceptorChain (okhttp3.internal.http.RealInterceptorChain, obfuscated as
// f.i0.e.g_2), written for this project. It wraps the real okhttp3.Interceptor.Chain.
package f.i0.e;

import f.a0;
import f.c0;
import f.v;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.Interceptor;

public final class g_2 implements v.a_2 {

    /** request */
    public final a0 f;

    /** The wrapped OkHttp chain. */
    public final Interceptor.Chain chain;

    public g_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.f = new a0(chain.request());
    }

    /** proceed(request); an IOException is rethrown as UncheckedIOException. */
    public c0 a(a0 request) {
        try {
            return new c0(chain.proceed(request.request));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
