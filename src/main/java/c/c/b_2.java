package c.c;

/**
 * A provider created by the component.
 */
public interface b_2<T> extends d.a.a_2<T>
{
}
