// Stand-in for the constraint-layout library's ConstraintSet (android.support.constraint), written for this project.
// The work is in b.b.b.a_2 (the obfuscated name): c(layout) = clone, a(layout) = applyTo.
package android.support.constraint;

public class ConstraintSet extends b.b.b.a_2 {
}
