/*
 * Builds the dependency graph when the Android application starts, takes the scanner client from
 * it, and exposes an injector that activities ask for through the activity-injector interface.
 * onCreate must run before activityInjector is used, since both public fields stay null until
 * then.
 */
package com.here.tracking.client.scanner;

import app.scanner.ui.TrackingLogger;
import app.core.di.AccountModule;
import app.core.di.AppComponent;
import app.core.di.CoreModule;
import app.core.di.CryptoModule;
import app.core.di.ScannerClientModule;
import app.core.di.ScannerComponent;

import android.app.Activity;
import android.app.Application;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.internal.Preconditions;

import com.here.tracking.client.scanner.sdk.ScannerClient;

import java.util.Collections;

public class ScannerApplication extends Application implements HasActivityInjector {
    public ScannerClient scannerClient;
    public DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    public AppComponent createAppComponent() {
        ScannerClientModule scannerClientModule = new ScannerClientModule();
        AccountModule accountModule = new AccountModule();
        CoreModule coreModule = new CoreModule();
        CryptoModule cryptoModule = new CryptoModule();

        // Requires the application instance for the component
        Preconditions.checkBuilderRequirement(this, Application.class);
        // The application instance is passed in beside the four freshly made modules, after the
        // builder check confirms it is an Application.
        return new ScannerComponent(scannerClientModule, accountModule, coreModule, cryptoModule, this, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast holds only while createAppComponent returns a ScannerComponent; an override
        // returning another AppComponent would throw ClassCastException here.
        ScannerComponent component = (ScannerComponent) createAppComponent();
        scannerClient = component.scannerClientProvider.get();

        // We have fully built the component and therefore it can now instantiate the
        // dispatching injector.
        dispatchingAndroidInjector = new DispatchingAndroidInjector<>(
                component.activityInjectors(), Collections.emptyMap());

        scannerClient.setLogger(new TrackingLogger());
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        // Returns null if called before onCreate has run.
        return dispatchingAndroidInjector;
    }
}
