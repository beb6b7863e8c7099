// Stand-in for the arch library's ViewModelProviders (android.arch.lifecycle), written for this project.
package android.arch.lifecycle;

import android.support.v4.app.FragmentActivity;

public class ViewModelProviders {
    // Activity-scoped: every call for the same activity uses the activity's one ViewModelStore.
    public static ViewModelProvider of(FragmentActivity activity, ViewModelProvider.Factory factory) {
        // A null factory stays null, unlike the library's default factory.
        return new ViewModelProvider(activity.getViewModelStore(), factory);
    }
}
