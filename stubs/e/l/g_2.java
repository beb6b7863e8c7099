// Stand-in for the Kotlin standard library's CollectionsKt (kotlin.collections.CollectionsKt, obfuscated as
// e.l.g_2), written for this project. It hands on to the real CollectionsKt.
package e.l;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class g_2 {

    private g_2() {
    }

    /** last(list): throws NoSuchElementException when the list is empty. */
    public static <T> T a(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** plus(collection, elements): a new list with both. */
    public static <T> List<T> a(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }
}
