/*
 * Holds one scan result as six fields: tracker id, cargo id, binding state, cargo aliases, the
 * scanned cargo id and the one scanned before it. It can be written to and read from a Parcel. The
 * predicates sort a result by which ids are blank. equals, hashCode and toString cover all six
 * fields, and copy builds a new instance. The seven-argument constructor fills defaults by bit
 * mask, and the no-argument constructor uses it to make an all-default instance.
 */
package app.scan.ui;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@SuppressLint("ParcelCreator")
public final class TrackerCargoData implements Parcelable {

    /**
     * Rebuilds instances from a Parcel, reading fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator CREATOR = new CargoDataCreator();

    public final String trackerId;
    public final String cargoId;
    public final BoundState boundState;
    public final List<String> cargoAliases;
    public final String scannedCargoId;
    public final String previouslyScannedCargoId;

    // Only a cargo id is present
    public final boolean isCargoOnly() {
        return !StringsKt.isBlank(cargoId) && StringsKt.isBlank(trackerId);
    }

    /**
     * True when at least one of the two ids has non-whitespace text.
     */
    public final boolean hasAnyId() {
        return !StringsKt.isBlank(cargoId) || !StringsKt.isBlank(trackerId);
    }

    /**
     * A blank tracker id, for example "" or "  ", means a tracker is still needed.
     */
    public final boolean needsTracker() {
        return StringsKt.isBlank(trackerId);
    }

    /**
     * Same blank test, applied to the cargo id.
     */
    public final boolean needsCargo() {
        return StringsKt.isBlank(cargoId);
    }

    // Only a tracker id is present and it has no cargo aliases
    public final boolean isTrackerOnly() {
        return StringsKt.isBlank(cargoId) && !StringsKt.isBlank(trackerId) && cargoAliases.isEmpty();
    }

    @Override
    public String toString() {
        return "TrackerCargoData(trackerId=" + this.trackerId + ", cargoId=" + this.cargoId + ", boundState=" + this.boundState + ", cargoAliases=" + this.cargoAliases + ", scannedCargoId=" + this.scannedCargoId + ", previouslyScannedCargoId=" + this.previouslyScannedCargoId + ")";
    }

    @Override
    public int hashCode() {
        String trackerId = this.trackerId;
        // Each field's hash, or 0 for null, is folded in field order as result * 31 + next. Six
        // null fields give 0, and int overflow simply wraps.
        int result = (trackerId != null ? trackerId.hashCode() : 0) * 31;
        String cargoId = this.cargoId;
        result = (result + (cargoId != null ? cargoId.hashCode() : 0)) * 31;
        BoundState boundState = this.boundState;
        result = (result + (boundState != null ? boundState.hashCode() : 0)) * 31;
        List<String> cargoAliases = this.cargoAliases;
        result = (result + (cargoAliases != null ? cargoAliases.hashCode() : 0)) * 31;
        String scannedCargoId = this.scannedCargoId;
        result = (result + (scannedCargoId != null ? scannedCargoId.hashCode() : 0)) * 31;
        String previouslyScannedCargoId = this.previouslyScannedCargoId;
        return result + (previouslyScannedCargoId != null ? previouslyScannedCargoId.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Another TrackerCargoData is equal only if all six
        // fields match under a null-tolerant comparison, and anything else, including null, is
        // unequal.
        if (this != other) {
            if (other instanceof TrackerCargoData) {
                TrackerCargoData data = (TrackerCargoData) other;
                if (Intrinsics.areEqual(this.trackerId, data.trackerId) && Intrinsics.areEqual(this.cargoId, data.cargoId) && Intrinsics.areEqual(this.boundState, data.boundState) && Intrinsics.areEqual(this.cargoAliases, data.cargoAliases) && Intrinsics.areEqual(this.scannedCargoId, data.scannedCargoId) && Intrinsics.areEqual(this.previouslyScannedCargoId, data.previouslyScannedCargoId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int describeContents() {
        // 0 means no special contents, such as file descriptors, are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here must match the reads in CargoDataCreator.createFromParcel. The
        // bound state is written by its constant name.
        parcel.writeString(this.trackerId);
        parcel.writeString(this.cargoId);
        parcel.writeString(this.boundState.name());
        parcel.writeStringList(this.cargoAliases);
        parcel.writeString(this.scannedCargoId);
        parcel.writeString(this.previouslyScannedCargoId);
    }

    /**
     * Takes all six values explicitly, with no defaults filled in.
     */
    public final TrackerCargoData copy(String trackerId, String cargoId, BoundState boundState, List<String> cargoAliases, String scannedCargoId, String previouslyScannedCargoId) {
        return new TrackerCargoData(trackerId, cargoId, boundState, cargoAliases, scannedCargoId, previouslyScannedCargoId);
    }

    public TrackerCargoData(
            String trackerId,
            String cargoId,
            BoundState boundState,
            List<String> cargoAliases,
            String scannedCargoId,
            String previouslyScannedCargoId) {
        this.trackerId = trackerId;
        this.cargoId = cargoId;
        this.boundState = boundState;
        this.cargoAliases = cargoAliases;
        this.scannedCargoId = scannedCargoId;
        this.previouslyScannedCargoId = previouslyScannedCargoId;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public TrackerCargoData(
            String trackerId,
            String cargoId,
            BoundState boundState,
            List cargoAliases,
            String scannedCargoId,
            String previouslyScannedCargoId,
            int mask) {
        // Bits 1, 2, 4, 8, 16 and 32 map to the six arguments in order. For example, mask 32 keeps
        // the first five arguments and replaces only previouslyScannedCargoId with "".
        this((mask & 1) != 0 ? "" : trackerId,
                (mask & 2) != 0 ? "" : cargoId,
                (mask & 4) != 0 ? BoundState.UNBOUND : boundState,
                (mask & 8) != 0 ? new ArrayList() : cargoAliases,
                (mask & 16) != 0 ? "" : scannedCargoId,
                (mask & 32) != 0 ? "" : previouslyScannedCargoId);
    }

    public TrackerCargoData() {
        // Mask 63 sets all six bits, so the nulls are ignored and the fields become "", "",
        // UNBOUND, an empty list, "" and "".
        this(null, null, null, null, null, null, 63);
    }

    public static final class CargoDataCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads follow the write order. The bound state name goes back through Enum.valueOf,
            // which throws IllegalArgumentException for a name that is not a BoundState constant.
            return new TrackerCargoData(in.readString(), in.readString(), Enum.valueOf(BoundState.class, in.readString()), in.createStringArrayList(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Array slots start as null.
            return new TrackerCargoData[size];
        }
    }
}
