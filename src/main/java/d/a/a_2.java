package d.a;

/**
 * Supplies instances of T. It is also a javax.inject.Provider, so one provider serves callers of
 * either name: implementers override a() or get(), and the other one reaches it.
 */
public interface a_2<T> extends javax.inject.Provider<T>
{
    default T a()
    {
        return get();
    }

    @Override
    default T get()
    {
        return a();
    }
}
