// Stand-in for the Kotlin standard library's StringsKt (kotlin.text.StringsKt, obfuscated as e.s.f_2),
// written for this project. It hands on to the real StringsKt.
package e.s;

import kotlin.text.StringsKt;

public final class f_2 {

    private f_2() {
    }

    /** isBlank(text) */
    public static boolean b(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim(text) */
    public static CharSequence c(CharSequence text) {
        return StringsKt.trim(text);
    }
}
