// Stand-in for OkHttp's Request (okhttp3.Request, obfuscated as f.a0), written for this project.
// It wraps a real okhttp3.Request.
package f;

import okhttp3.Request;

public final class a0 {

    /** The request URL. */
    public final u b_4;

    /** The wrapped OkHttp request. */
    public final Request request;

    public a0(Request request) {
        this.request = request;
        this.b_4 = new u(request.url());
    }

    /** newBuilder() */
    public a_2 c() {
        return new a_2(request.newBuilder());
    }

    /** Request.Builder */
    public static final class a_2 {

        final Request.Builder builder;

        public a_2() {
            this(new Request.Builder());
        }

        a_2(Request.Builder builder) {
            this.builder = builder;
        }

        /** url(String) */
        public a_2 b(String url) {
            builder.url(url);
            return this;
        }

        /** addHeader(name, value) */
        public a_2 a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /** header(name, value): replaces any header of that name. */
        public a_2 b(String name, String value) {
            builder.header(name, value);
            return this;
        }

        /** method(method, body) */
        public a_2 a(String method, b0 body) {
            builder.method(method, body == null ? null : body.body);
            return this;
        }

        /** put(body) */
        public a_2 a(b0 body) {
            builder.put(body.body);
            return this;
        }

        /** build() */
        public a0 a() {
            return new a0(builder.build());
        }
    }
}
