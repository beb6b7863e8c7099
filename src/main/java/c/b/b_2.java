package c.b;

import java.util.Map;

import javax.inject.Provider;

/**
 * Injects an instance with the injector whose builder is bound to the instance's class.
 */
public class b_2<T> implements a_2<T>
{
    public final Map<Class<?>, Provider<a_2.b_2<?>>> a;

    public final Map<String, Provider<a_2.b_2<?>>> b;

    public b_2(Map byClass, Map byName)
    {
        a = byClass;
        b = byName;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(Object instance)
    {
        Provider<a_2.b_2<?>> provider = a.get(instance.getClass());
        if (provider == null) {
            provider = b.get(instance.getClass().getName());
        }
        if (provider == null) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass().getName());
        }
        a_2.a_3<Object> builder = (a_2.a_3<Object>) provider.get();
        builder.a(instance);
        builder.a().a(instance);
    }
}
