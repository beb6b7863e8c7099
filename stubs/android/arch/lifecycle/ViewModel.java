// Stand-in for the arch library's ViewModel (android.arch.lifecycle), written for this project.
package android.arch.lifecycle;

public abstract class ViewModel {
    // Called by ViewModelStore when the owning activity finishes for good.
    protected void onCleared() {
    }
}
