// Stand-in for the arch library's LifecycleObserver marker under its obfuscated name (b.a.b.g_2), written for this project.
package b.a.b;

public interface g_2 {
}
