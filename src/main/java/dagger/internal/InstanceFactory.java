package dagger.internal;

import dagger.Lazy;

/**
 * A provider that always returns the same instance.
 *
 * @param <T> type of instance this provider provides
 */
public final class InstanceFactory<T> implements Factory<T>, Lazy<T> {

  static {
    // Builds an instance with a null value once, when the class loads; this instance is not kept
    // anywhere.
    new InstanceFactory<Object>(null);
  }

  /**
   * Rejects null before construction, so instances made here never hold null.
   */
  public static <T> Factory<T> create(T instance)
  {
    // Rejects a null instance
    Preconditions.checkNotNull(instance,"instance cannot be null");
    return new InstanceFactory<T>(instance);
  }

  public final T instance;

  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }

}
