// Stand-in for the Kotlin standard library's Unit (kotlin.Unit, obfuscated as e.j), written for this project.
package e;

public final class j {

    /** INSTANCE */
    public static final j a = new j();

    private j() {
    }
}
