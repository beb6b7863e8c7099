// Stand-in for b.b.g.a.d0, written for this project: the merged static helpers from several libraries
// (dagger Preconditions/DaggerCollections, Kotlin CollectionsKt, a status-bar helper, a network check,
// a string-emptiness check).
package b.b.g.a;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.StatusBarHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class d0 {

    private d0() {
    }

    /** Preconditions.checkNotNull(reference, errorMessage) */
    public static <T> T a(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /** Preconditions.checkNotNull(reference, errorMessageTemplate, errorMessageArg): "%s" is the argument. */
    public static <T> T a(T reference, String errorMessageTemplate, Object errorMessageArg) {
        if (reference == null) {
            String argString = errorMessageArg instanceof Class
                    ? ((Class<?>) errorMessageArg).getCanonicalName()
                    : String.valueOf(errorMessageArg);
            throw new NullPointerException(errorMessageTemplate.replace("%s", argString));
        }
        return reference;
    }

    /** Preconditions.checkBuilderRequirement(requirement, clazz) */
    public static <T> void a(T requirement, Class<T> clazz) {
        if (requirement == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    /** DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize) */
    public static <K, V> Map<K, V> a(int expectedSize) {
        int capacity = expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
        return new LinkedHashMap<>(capacity);
    }

    /** True when the text is null or empty. */
    public static boolean b(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Sets the activity's status bar colour. */
    public static void a(Activity activity, int color) {
        StatusBarHelper.setStatusBarColor(activity, color);
    }

    /** True when the active network is connected. */
    public static boolean a(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** CollectionsKt.collectionSizeOrDefault(iterable, default) */
    public static int a(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> d(T element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.getLastIndex(list) */
    public static int a(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
