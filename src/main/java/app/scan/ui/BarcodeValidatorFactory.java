/*
 * Dagger factory kept as one shared INSTANCE; each get() call builds a new BarcodeValidator rather
 * than reusing one.
 */
package app.scan.ui;

import dagger.internal.Factory;

public final class BarcodeValidatorFactory implements Factory {
    public static final BarcodeValidatorFactory INSTANCE = new BarcodeValidatorFactory();

    public static BarcodeValidatorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return new BarcodeValidator();
    }
}
