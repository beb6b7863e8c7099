// Stand-in for the Kotlin standard library's Function1 (kotlin.jvm.functions.Function1, obfuscated as e.o.b.b_2),
// written for this project.
package e.o.b;

public interface b_2<P1, R> {

    /** invoke(p1) */
    R a(P1 p1);
}
