// Stand-in for the arch library's LifecycleOwner (android.arch.lifecycle), written for this project.
package android.arch.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
