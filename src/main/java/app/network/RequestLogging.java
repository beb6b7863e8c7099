package app.network;

public final class RequestLogging {
    public static final f.j0.a_2.b_2 logCallback = new f.j0.a_2.b_2() {
        @Override
        public void a(String message) {
            // The message itself is discarded
            logTag();
        }
    };

    public static String logTag() {
        return "i";
    }
}
