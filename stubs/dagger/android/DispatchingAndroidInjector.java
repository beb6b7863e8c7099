// Stand-in for dagger-android's DispatchingAndroidInjector, written for this project.
package dagger.android;

import java.util.Map;

import javax.inject.Provider;

/**
 * Injects an instance with the injector whose builder is bound to the instance's class.
 */
public class DispatchingAndroidInjector<T> implements AndroidInjector<T>
{
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories;

    public final Map<String, Provider<AndroidInjector.Factory<?>>> injectorFactoriesWithStringKeys;

    public DispatchingAndroidInjector(Map byClass, Map byName)
    {
        injectorFactories = byClass;
        injectorFactoriesWithStringKeys = byName;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(T instance)
    {
        Provider<AndroidInjector.Factory<?>> provider = injectorFactories.get(instance.getClass());
        if (provider == null) {
            provider = injectorFactoriesWithStringKeys.get(instance.getClass().getName());
        }
        if (provider == null) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass().getName());
        }
        // A bound factory that is not a Builder throws a bare ClassCastException here;
        // dagger-android reports this as an invalid binding instead.
        AndroidInjector.Builder<Object> builder = (AndroidInjector.Builder<Object>) provider.get();
        builder.seedInstance(instance);
        builder.build().inject(instance);
    }
}
