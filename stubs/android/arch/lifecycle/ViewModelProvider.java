// Stand-in for the arch library's ViewModelProvider (android.arch.lifecycle), written for this project.
package android.arch.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    // Returns the model already in the store for this class, or has the factory create one and keeps it.
    public <T extends ViewModel> T get(Class<T> modelClass) {
        // Unlike the library, a null canonical name is accepted.
        String key = "android.arch.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel viewModel = store.get(key);
        if (!modelClass.isInstance(viewModel)) {
            viewModel = factory.create(modelClass);
            store.put(key, viewModel);
        }
        return modelClass.cast(viewModel);
    }
}
