package c;

/**
 * A value computed on the first get() and returned thereafter.
 */
public interface a_2<T>
{
    T get();
}
