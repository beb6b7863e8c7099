package dagger.internal;

import javax.inject.Provider;

/**
 * A provider created by the component.
 */
public interface Factory<T> extends Provider<T>
{
}
