// Stand-in for the arch library's ViewModel (android.arch.lifecycle), written for this project.
// It extends the obfuscated b.a.b.r, so readable view models can be used where the app expects an r.
package android.arch.lifecycle;

public abstract class ViewModel extends b.a.b.r {
}
