// Stand-in for the support transition library's Transition (android.support.transition), written for this project.
// Fields b_4/c/d and a(listener) come from b.b.e.r, the obfuscated name of the same class.
package android.support.transition;

public abstract class Transition extends b.b.e.r {
}
