// Stand-in for the Kotlin standard library's DefaultConstructorMarker (kotlin.jvm.internal.DefaultConstructorMarker,
// obfuscated as e.o.c.f_2), written for this project. Only ever passed as null.
package e.o.c;

public final class f_2 {

    private f_2() {
    }
}
