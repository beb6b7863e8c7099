/*
 * Declares an empty public interface that has no methods or constants.
 */
package b.b.g.h.z1;

public interface a_2
{

}
