package c.c;

import javax.inject.Provider;

/**
 * A provider created by the component.
 */
public interface b_2<T> extends Provider<T>
{
}
