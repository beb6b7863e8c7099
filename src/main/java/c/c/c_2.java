package c.c;

import b.b.g.a.d0;

/**
 * A provider that always returns the same instance.
 *
 * @param <T> type of instance this provider provides
 */
public final class c_2<T> implements b_2<T>, c.a_2<T> {

  static {
    // Builds an instance with a null value once, when the class loads; this instance is not kept
    // anywhere.
    new c_2<Object>(null);
  }

  /**
   * Rejects null before construction, so instances made here never hold null.
   */
  public static <T> b_2<T> a(T instance)
  {
    // Rejects a null instance
    d0.a(instance,"instance cannot be null");
    return new c_2<T>(instance);
  }

  public final T a;

  public c_2(T instance) {
    this.a = instance;
  }

  @Override
  public T get() {
    return a;
  }

}
