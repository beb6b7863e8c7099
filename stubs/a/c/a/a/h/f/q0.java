// Stand-in for Play Services vision's internal barcode detector options (obfuscated name), written for this project.
package a.c.a.a.h.f;

public class q0 {

    /** The barcode format bits to look for (see Barcode), 0 for all. */
    public int a;
}
