/*
 * Dagger factory that supplies a Context by passing the Application from its provider to
 * CoreModule.provideContext, which returns the application context.
 */
package app.core.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreContextProvider implements Factory {
    public final CoreModule module;
    public final Provider<Application> applicationProvider;

    @Override
    public Object get() {
        Application application = this.applicationProvider.get();
        Context context = this.module.provideContext(application);
        // A null context throws a NullPointerException here instead of being injected.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");

        return context;
    }

    public CoreContextProvider(CoreModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }
}
