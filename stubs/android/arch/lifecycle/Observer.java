// Stand-in for the arch library's Observer (android.arch.lifecycle), written for this project.
// LiveData calls the obfuscated a(T) of b.a.b.n; for readable observers it hands on to onChanged.
package android.arch.lifecycle;

public interface Observer<T> extends b.a.b.n<T> {
    void onChanged(T t);

    @Override
    default void a(T t) {
        onChanged(t);
    }
}
