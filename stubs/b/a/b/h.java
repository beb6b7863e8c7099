// Stand-in for the arch library's LifecycleOwner under its obfuscated name (b.a.b.h), written for this project.
// android.arch.lifecycle.LifecycleOwner extends it; Fragment and FragmentActivity implement it.
package b.a.b;

import android.arch.lifecycle.Lifecycle;

public interface h {
    Lifecycle getLifecycle();
}
