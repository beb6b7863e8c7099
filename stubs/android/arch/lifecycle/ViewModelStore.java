// Stand-in for the arch library's ViewModelStore (android.arch.lifecycle), written for this project.
// One per activity (FragmentActivity.getViewModelStore()); it is handed to the recreated activity through
// onRetainNonConfigurationInstance and cleared when the activity finishes for good.
package android.arch.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, b.a.b.r> viewModels = new HashMap<>();

    public b.a.b.r get(String key) {
        return viewModels.get(key);
    }

    public void put(String key, b.a.b.r viewModel) {
        viewModels.put(key, viewModel);
    }

    public void clear() {
        for (b.a.b.r viewModel : viewModels.values()) {
            viewModel.onCleared();
        }
        viewModels.clear();
    }
}
