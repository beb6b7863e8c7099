package dagger.android;

import java.util.Map;

import javax.inject.Provider;

/**
 * Injects an instance with the injector whose builder is bound to the instance's class.
 */
public class DispatchingAndroidInjector<T> implements AndroidInjector<T>
{
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> a;

    public final Map<String, Provider<AndroidInjector.Factory<?>>> b;

    public DispatchingAndroidInjector(Map byClass, Map byName)
    {
        a = byClass;
        b = byName;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(Object instance)
    {
        Provider<AndroidInjector.Factory<?>> provider = a.get(instance.getClass());
        if (provider == null) {
            provider = b.get(instance.getClass().getName());
        }
        if (provider == null) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass().getName());
        }
        AndroidInjector.Builder<Object> builder = (AndroidInjector.Builder<Object>) provider.get();
        builder.a(instance);
        builder.a().a(instance);
    }
}
