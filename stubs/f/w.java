// Stand-in for OkHttp's MediaType (okhttp3.MediaType, obfuscated as f.w), written for this project.
// It wraps a real okhttp3.MediaType.
package f;

import okhttp3.MediaType;

public final class w {

    /** MediaType.Companion */
    public static final a_2 e_3 = new a_2();

    final MediaType type;

    w(MediaType type) {
        this.type = type;
    }

    public static final class a_2 {

        a_2() {
        }

        /** get(String): parses a media type string. */
        public w b(String mediaType) {
            return new w(MediaType.get(mediaType));
        }
    }
}
