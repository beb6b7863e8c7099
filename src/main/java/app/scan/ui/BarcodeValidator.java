/*
 * Classifies scanned barcode text: a JSON payload that Gson maps onto an id/secret pair whose id
 * is a UUID, a bare UUID, or a tracking id as judged by BarcodeFormatChecker. isJsonUuidBarcode
 * chains extractIdFromJson into isUuid. Malformed JSON syntax yields null and malformed UUID text
 * yields false instead of an exception.
 */
package app.scan.ui;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeValidator {
    /**
     * Parses the whole string as TrackerCredentials and returns its "id" value. A
     * JsonSyntaxException is swallowed, so invalid JSON gives null, as does valid JSON that lacks
     * an id.
     */
    public final String extractIdFromJson(String jsonString) {
        TrackerCredentials credentials = null;
        try {
            credentials = new com.google.gson.Gson().fromJson(jsonString, TrackerCredentials.class);
        } catch (com.google.gson.JsonSyntaxException ignored) {}
        return credentials != null ? credentials.identifier : null;
    }

    /**
     * The decision rests entirely on the shared BarcodeFormatChecker instance.
     */
    public final boolean isTrackingId(String barcode) {
        return BarcodeFormatChecker.INSTANCE.isValid(barcode);
    }

    public final boolean isJsonUuidBarcode(String barcode) {
        String uuidFromJson = extractIdFromJson(barcode);
        // Returns false when no id was extracted, so isUuid is never handed null from here.
        return uuidFromJson == null ? false : isUuid(uuidFromJson);
    }

    /**
     * UUID.fromString acts as the validator, and any string it rejects with
     * IllegalArgumentException counts as not a UUID. For example, "123" has no dashes and returns
     * false.
     */
    public final boolean isUuid(String barcode) {
        try {
            UUID.fromString(barcode);
            return true;
        } catch (IllegalArgumentException exception) {
            return false;
        }
    }

    /**
     * Gson target for the JSON payload, with its fields mapped to the "id" and "secret" keys.
     * Equality compares both fields null-safely.
     */
    public static final class TrackerCredentials {
        @com.google.gson.annotations.SerializedName("id")
        public String identifier;
        @com.google.gson.annotations.SerializedName("secret")
        public String secret;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof TrackerCredentials) {
                    TrackerCredentials credentials = (TrackerCredentials) other;
                    if (Intrinsics.areEqual(identifier, credentials.identifier)
                            && Intrinsics.areEqual(secret, credentials.secret)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String identifier = this.identifier;
            // Uses the usual 31 multiplier, and a null field contributes 0, so an instance with
            // both fields null hashes to 0.
            int result = (identifier != null ? identifier.hashCode() : 0) * 31;
            String secret = this.secret;
            return result + (secret != null ? secret.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("Thing(id=").append(identifier).append(", secret=").append(secret).append(")").toString();
        }
    }
}
