// Stand-in for the arch library's LifecycleObserver marker (android.arch.lifecycle), written for this project.
package android.arch.lifecycle;

public interface LifecycleObserver {
}
