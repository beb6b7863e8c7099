// Stand-in for OkHttp's Callback (okhttp3.Callback, obfuscated as f.f_2), written for this project.
package f;

import java.io.IOException;

public interface f_2 {

    /** onFailure(call, e) */
    void a(e_2 call, IOException e);

    /** onResponse(call, response) */
    void a(e_2 call, c0 response);
}
