package c;

/**
 * A value computed on the first a() and returned thereafter.
 */
public interface a_2<T>
{
    T a();
}
