// Stand-in for the arch library's LifecycleOwner (android.arch.lifecycle), written for this project.
// getLifecycle() is declared on the obfuscated name b.a.b.h, which this interface extends.
package android.arch.lifecycle;

public interface LifecycleOwner extends b.a.b.h {
}
