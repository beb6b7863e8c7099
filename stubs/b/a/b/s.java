// Stand-in for the arch library's ViewModelProvider under its obfuscated name (b.a.b.s), written for this project.
// a(Class) is get(Class); the nested b_2 is ViewModelProvider.Factory (its a(Class) is create(Class)).
// android.arch.lifecycle.ViewModelProvider extends this class.
package b.a.b;

import android.arch.lifecycle.ViewModelStore;

public class s {
    public interface b_2 {
        <T extends r> T a(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final b_2 factory;

    public s(ViewModelStore store, b_2 factory) {
        this.store = store;
        this.factory = factory;
    }

    // Returns the model already in the store for this class, or has the factory create one and keeps it.
    public <T extends r> T a(Class<T> modelClass) {
        String key = "android.arch.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        r viewModel = store.get(key);
        if (!modelClass.isInstance(viewModel)) {
            viewModel = factory.a(modelClass);
            store.put(key, viewModel);
        }
        return modelClass.cast(viewModel);
    }
}
