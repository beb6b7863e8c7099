package c.b;

public interface a_2<T>
{
    /**
     * Delivers a value to the given instance.
     */
    void a(Object instance);

    abstract class a_3<T> implements b_2<T>
    {
        /**
         * Returns the target that accepts instances of the same type.
         */
        public abstract a_2<T> a();

        public abstract void a(Object instance);
    }

    interface b_2<T>
    {

    }
}
