// Stand-in for Dagger's dagger.internal.Preconditions, written for this project: the checks the
// app's injection code calls.
package dagger.internal;

public final class Preconditions {

    private Preconditions() {
    }

    /** Throws a NullPointerException with errorMessage when reference is null; returns reference. */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /** Like checkNotNull(reference, errorMessage); "%s" in the template is the argument. */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object errorMessageArg) {
        if (reference == null) {
            String argString = errorMessageArg instanceof Class
                    ? ((Class<?>) errorMessageArg).getCanonicalName()
                    : String.valueOf(errorMessageArg);
            throw new NullPointerException(errorMessageTemplate.replace("%s", argString));
        }
        return reference;
    }

    /** Throws an IllegalStateException naming clazz when a builder's required value is unset. */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        if (requirement == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }
}
