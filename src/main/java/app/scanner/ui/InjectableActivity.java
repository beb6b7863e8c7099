/*
 * Base activity that fills its fields from the application's activity injector in onCreate, then
 * serves the injected fragment injector to its fragments. Subclasses therefore have
 * fragmentInjector and accountStorage set before their own onCreate body runs.
 */
package app.scanner.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;
import dagger.internal.Preconditions;

public abstract class InjectableActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    @Inject
    public DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector;

    @Inject
    public AccountStorage accountStorage;

    @Override
    public AndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Preconditions.checkNotNull(this, "activity");
        Application application = getApplication();
        // The application must implement HasActivityInjector; otherwise creation fails immediately
        // with a message naming both classes.
        if (!(application instanceof HasActivityInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), HasActivityInjector.class.getCanonicalName()));
        }
        AndroidInjector<Activity> activityInjector = ((HasActivityInjector) application).activityInjector();
        Preconditions.checkNotNull(activityInjector, "%s.activityInjector() returned null", application.getClass());
        // Injection comes before super.onCreate so the fields are already set when fragments
        // restored from savedInstanceState attach and ask supportFragmentInjector for the
        // injector.
        activityInjector.inject(this);
        super.onCreate(savedInstanceState);
    }
}
