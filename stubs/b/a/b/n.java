// Stand-in for the arch library's Observer under its obfuscated name (b.a.b.n), written for this project.
// a(T) is onChanged; android.arch.lifecycle.Observer extends this interface.
package b.a.b;

public interface n<T> {
    void a(T t);
}
