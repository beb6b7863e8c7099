// Stand-in for Dagger's dagger.internal.DaggerCollections, written for this project: the one
// member the app's injection code calls.
package dagger.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DaggerCollections {

    private DaggerCollections() {
    }

    /** A LinkedHashMap sized to hold expectedSize entries without growing. */
    public static <K, V> Map<K, V> newLinkedHashMapWithExpectedSize(int expectedSize) {
        int capacity = expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
        return new LinkedHashMap<>(capacity);
    }
}
