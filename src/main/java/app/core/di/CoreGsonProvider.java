/*
 * Dagger factory that asks CoreModule for a Gson on every get(), and the module creates a new
 * instance each time.
 */
package app.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreGsonProvider implements Factory {
    public final CoreModule module;

    @Override
    public Object get() {
        Gson gson = this.module.provideGson();
        Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");

        return gson;
    }

    public CoreGsonProvider(CoreModule module) {
        this.module = module;
    }
}
