// Stand-in for OkHttp's RealCall (okhttp3.internal.connection.RealCall, obfuscated as f.z), written for this project.
// It wraps a real okhttp3.Call.
package f;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class z implements e_2 {

    final Call call;

    z(Call call) {
        this.call = call;
    }

    /** enqueue(callback): the callback runs on an OkHttp dispatcher thread. */
    public void a(final f_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.a(z.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    callback.a(z.this, new c0(response));
                } finally {
                    response.close();
                }
            }
        });
    }

    @Override
    public c0 b() {
        try {
            return new c0(call.execute());
        } catch (IOException e) {
            return null;
        }
    }
}
