package host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.TrackingBackend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's start of the app, not a test (the test command does not run it): starts the backend
 * stand-in with the data file named by -Dstart.data, points the app at it, lets Robolectric create
 * the manifest's application, starts the launcher activity and prints what it and the screen it
 * routes to show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static TrackingBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        String dataFile = System.getProperty("start.data", "stubs/backend/sample-data.json");
        backend = TrackingBackend.start(0, Paths.get(dataFile));
        // Set here, in class setup, so the property is in place before the test builds the first
        // activity.
        System.setProperty("tracking.baseUrl", backend.baseUrl());
        keystore.AndroidKeyStoreProvider.install();
        System.out.println("Backend stand-in at " + backend.baseUrl() + " with " + dataFile);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class comes from the intent's component; setup() takes the activity through
        // create, start and resume, so its views exist before printing.
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(launcher);
        View next = launcher.findViewById(app.scanner.ui.ViewIds.nextButton);
        if (next != null) {
            next.performClick();
            // Runs the tasks queued on the main looper, so any work the click posted has happened
            // before the started intent is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Null when the launcher requested no activity start, and then only one screen is printed.
        Intent routed = shadowOf(launcher).getNextStartedActivity();
        if (routed != null) {
            print(Robolectric.buildActivity(
                    Class.forName(routed.getComponent().getClassName()).asSubclass(Activity.class), routed).setup().get());
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A GONE or INVISIBLE view ends the walk for its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint: an empty field with hint Email prints [Email], while one
            // holding abc prints abc.
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null) {
                System.out.println("  [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
