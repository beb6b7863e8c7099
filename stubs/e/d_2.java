// Stand-in for the Kotlin standard library's NoWhenBranchMatchedException (kotlin.NoWhenBranchMatchedException,
// obfuscated as e.d_2), written for this project. It is the real exception under the obfuscated name.
package e;

import kotlin.NoWhenBranchMatchedException;

public class d_2 extends NoWhenBranchMatchedException {

    public d_2() {
    }
}
