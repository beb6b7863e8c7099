// Stand-in for the Kotlin standard library's Lambda (kotlin.jvm.internal.Lambda, obfuscated as e.o.c.i),
// written for this project. It is the real Lambda under the obfuscated name.
package e.o.c;

import kotlin.jvm.internal.Lambda;

public abstract class i extends Lambda<Object> {

    public i(int arity) {
        super(arity);
    }
}
