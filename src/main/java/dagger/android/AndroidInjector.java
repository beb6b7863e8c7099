package dagger.android;

public interface AndroidInjector<T>
{
    /**
     * Delivers a value to the given instance.
     */
    void a(Object instance);

    abstract class Builder<T> implements Factory<T>
    {
        /**
         * Returns the target that accepts instances of the same type.
         */
        public abstract AndroidInjector<T> a();

        public abstract void a(Object instance);
    }

    interface Factory<T>
    {

    }
}
