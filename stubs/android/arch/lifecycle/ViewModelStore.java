// Stand-in for the arch library's ViewModelStore (android.arch.lifecycle), written for this project.
// One per activity (FragmentActivity.getViewModelStore()); it is handed to the recreated activity through
// onRetainNonConfigurationInstance and cleared when the activity finishes for good.
package android.arch.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> viewModels = new HashMap<>();

    public ViewModel get(String key) {
        return viewModels.get(key);
    }

    public void put(String key, ViewModel viewModel) {
        // A replaced model is not cleared, unlike the library.
        viewModels.put(key, viewModel);
    }

    public void clear() {
        for (ViewModel viewModel : viewModels.values()) {
            viewModel.onCleared();
        }
        viewModels.clear();
    }
}
