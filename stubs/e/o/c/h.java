// Stand-in for the Kotlin standard library's Intrinsics (kotlin.jvm.internal.Intrinsics, obfuscated as e.o.c.h),
// written for this project. It hands on to the real Intrinsics where the member still exists.
package e.o.c;

import kotlin.jvm.internal.Intrinsics;

public final class h {

    private h() {
    }

    /** throwParameterIsNullException(paramName): always throws, naming the calling method. */
    public static void a(String paramName) {
        StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
        throw new NullPointerException("Parameter specified as non-null is null: method "
                + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName);
    }

    /** checkExpressionValueIsNotNull(value, expression) */
    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** areEqual(first, second) */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException(propertyName) */
    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
