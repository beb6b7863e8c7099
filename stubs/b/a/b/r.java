// Stand-in for the arch library's ViewModel under its obfuscated name (b.a.b.r), written for this project.
// android.arch.lifecycle.ViewModel extends it.
package b.a.b;

public abstract class r {
    // Called when the owning activity finishes for good. Public here (protected in the library) because the
    // store that calls it, android.arch.lifecycle.ViewModelStore, is in another package.
    public void onCleared() {
    }
}
