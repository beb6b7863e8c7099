package com.here.tracking.client.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.scanner.ui.ViewIds;

import backend.TrackingBackend;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodePicture;
import com.google.android.gms.vision.text.TextPicture;
import com.here.tracking.client.scanner.login.LoginActivity;
import com.here.tracking.client.scanner.scan.CameraSourcePreview;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the backend stand-in the app is pointed at, the device key store, waiting
 * for network answers, signing in through the login screen and showing codes to the camera.
 */
public final class TestSupport {
    public static final String EMAIL = "operator@example.com";
    public static final String PASSWORD = "secret123";
    public static final Path SAMPLE_DATA = Paths.get("stubs/backend/sample-data.json");

    private TestSupport() {}

    /** Starts the backend on a free loopback port and points the app's base-URL setting at it. */
    public static TrackingBackend startBackend(Path dataFile) throws Exception {
        // Port 0 lets the backend take any free loopback port, so runs don't clash over a fixed
        // one.
        TrackingBackend backend = TrackingBackend.start(0, dataFile);
        // Set before any screen is built, so screens built afterwards use this backend's URL.
        System.setProperty("tracking.baseUrl", backend.baseUrl());
        // KeyStore.getInstance("AndroidKeyStore") in clearKeyStore needs this provider installed
        // first.
        keystore.AndroidKeyStoreProvider.install();
        return backend;
    }

    /** Each test starts with an empty device key store, as its preferences start empty. */
    public static void clearKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // A KeyStore must be loaded before its aliases can be read; null means no input stream.
        keyStore.load(null);
        // Collections.list copies the aliases, so deleting entries doesn't disturb the iteration.
        for (String alias : Collections.list(keyStore.aliases())) {
            keyStore.deleteEntry(alias);
        }
    }

    /** Runs the main looper until the condition holds; network answers arrive from other threads. */
    public static void idleUntil(BooleanSupplier condition) {
        // Waits up to 10 seconds; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling before each check runs callbacks the network threads have posted since the
            // last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in time");
            }
            try {
                // The short sleep gives the other threads time without a busy spin.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the login screen and returns the intent of the screen it opens. */
    public static Intent signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.emailEditText)).setText(email);
        ((EditText) login.findViewById(ViewIds.passwordEditText)).setText(password);
        login.findViewById(ViewIds.loadingIndicatorLogInButton).performClick();
        Intent[] next = new Intent[1];
        // Returns the only copy of the intent; the caller can't fetch it again from the login
        // screen.
        idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    public static Intent signIn() {
        return signIn(EMAIL, PASSWORD);
    }

    /** The preview's surface comes up, so a requested camera start happens. */
    public static void surfaceCreated(Activity activity) {
        CameraSourcePreview preview = find(activity.getWindow().getDecorView(), CameraSourcePreview.class);
        ShadowSurfaceView.FakeSurfaceHolder holder =
                ((ShadowSurfaceView) Shadow.extract(preview.surfaceView)).getFakeSurfaceHolder();
        // Every registered callback is told, as a real surface would, so whatever waits on the
        // surface starts.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** Shows the started camera a picture of the code, made at run time. */
    public static void showCode(String text, int barcodeFormat) {
        // The picture is 400 by 400. Idling afterwards delivers the detection results posted to
        // the main looper.
        CameraSource.showPicture(BarcodePicture.make(text, barcodeFormat, 400, 400));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the started camera a picture of printed text, made at run time. */
    public static void showText(String text) {
        CameraSource.showPicture(TextPicture.make(text, 400, 100));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first in child order; returns the first match, or null when none is found.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a visible view of the tree shows this text. */
    public static boolean shows(View root, CharSequence text) {
        // A hidden view hides its whole subtree, even children that are themselves visible.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The text must match exactly, not as a substring.
        if (root instanceof TextView && text.toString().equals(String.valueOf(((TextView) root).getText()))) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
