package app.scan.ui;

import dagger.internal.Factory;

/**
 * Singleton provider that hands out a new BarcodeValidator on every call.
 */
public final class ScanSessionProvider implements Factory {
    public static final ScanSessionProvider INSTANCE = new ScanSessionProvider();

    public static ScanSessionProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return new BarcodeValidator();
    }
}
