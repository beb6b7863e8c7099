// Stand-in for the arch library's AndroidViewModel (android.arch.lifecycle), written for this project.
package android.arch.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {
    /**
     * Unlike the library, this stub has no getApplication().
     */
    private final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }
}
