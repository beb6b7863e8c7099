// Stand-in for dagger-android's AndroidInjector (an Android library the build cannot take), as the app carries it.
package dagger.android;

public interface AndroidInjector<T>
{
    /**
     * Delivers a value to the given instance.
     */
    void inject(T instance);

    abstract class Builder<T> implements Factory<T>
    {
        /**
         * Returns the target that accepts instances of the same type.
         */
        public abstract AndroidInjector<T> build();

        public abstract void seedInstance(T instance);
    }

    /**
     * Empty here; dagger-android's Factory declares create(T).
     */
    interface Factory<T>
    {

    }
}
