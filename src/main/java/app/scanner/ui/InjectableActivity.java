package app.scanner.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import c.b.a_2;
import c.b.b_2;
import c.b.c_2;

import b.b.g.a.d0;

/**
 * Base activity that injects its own dependencies from the application's injector before the
 * superclass onCreate runs.
 */
public abstract class InjectableActivity extends AppCompatActivity implements c.b.d.a_2 {

    @Inject
    public b_2<Fragment> fragmentInjector;

    @Inject
    public AccountStorage accountStorage;

    @Override
    public a_2<Fragment> c() {
        return fragmentInjector;
    }

    /**
     * Injection must come before super.onCreate, because restored fragments are attached during
     * that call and may ask for fragmentInjector.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        d0.a(this, "activity");
        Application application = getApplication();
        // The application must implement HasActivityInjector; otherwise this fails straight away
        // with the class names in the message.
        if (!(application instanceof c_2)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), c_2.class.getCanonicalName()));
        }
        a_2<Activity> activityInjector = ((c_2) application).a();
        d0.a(activityInjector, "%s.activityInjector() returned null", application.getClass());
        activityInjector.a(this);
        super.onCreate(savedInstanceState);
    }
}
