// Stand-in for the arch library's ViewModelProviders (android.arch.lifecycle), written for this project.
// The factory parameter is the obfuscated Factory type b.a.b.s.b_2, which the app's factories implement.
package android.arch.lifecycle;

import android.support.v4.app.FragmentActivity;

public class ViewModelProviders {
    // Activity-scoped: every call for the same activity uses the activity's one ViewModelStore.
    public static ViewModelProvider of(FragmentActivity activity, b.a.b.s.b_2 factory) {
        return new ViewModelProvider(activity.getViewModelStore(), factory);
    }
}
