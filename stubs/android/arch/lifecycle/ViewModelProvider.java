// Stand-in for the arch library's ViewModelProvider (android.arch.lifecycle), written for this project.
// The work is in the obfuscated b.a.b.s, which this class extends; get(Class) is its a(Class).
package android.arch.lifecycle;

public class ViewModelProvider extends b.a.b.s {
    public ViewModelProvider(ViewModelStore store, b.a.b.s.b_2 factory) {
        super(store, factory);
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        return a(modelClass);
    }
}
