// Stand-in for the arch library's Observer (android.arch.lifecycle), written for this project.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
