package dagger;

/**
 * A value computed on the first get() and returned thereafter.
 */
public interface Lazy<T>
{
    T get();
}
