package dagger.internal;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Delegates to the given provider to obtain the first instance, caches that result
 * and returns it thereafter.
 */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {

    // Marks that no value has been cached yet
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = DoubleCheck.UNINITIALIZED;
    public volatile Provider<T> provider;

    /**
     * Wraps the given provider. A provider of this type is returned as it is.
     */
    public static <P extends Provider<T>, T> Provider<T> provider(P provider)
    {
        if (provider == null) { throw new NullPointerException(); }

        // Wrapping twice would only add another cache layer, so an existing instance is reused.
        return provider instanceof DoubleCheck ? provider : new DoubleCheck<>(provider);
    }

    public DoubleCheck(Provider<T> delegate)
    {
        provider = delegate;
    }

    @SuppressWarnings("unchecked") @Override
    public T get() {

        Object result = instance;

        // Fast path without locking; the volatile read makes a value cached by another thread
        // visible.
        if (result == UNINITIALIZED)
        {
            synchronized (this)
            {
                result = instance;

                // Re-reads under the lock so two threads racing past the first check call the
                // delegate only once.
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // A re-entrant call from the delegate may already have cached a value; a
                    // differing result fails here.
                    reentrantCheck(instance, result);
                    instance = result;
                    // The delegate is no longer needed once a value is cached
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * Fails when a value was already cached and differs from the new result.
     */
    public static Object reentrantCheck(Object cachedValue, Object result) {

        // Seeing the same object again from a nested call is accepted.
        if (cachedValue != UNINITIALIZED && cachedValue != result)
        {
            throw new IllegalStateException("Scoped provider was invoked recursively "
                    + "returning different results: "
                    + cachedValue
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");

        }
        return result;
    }
}
