package com.here.tracking.client.scanner.sdk;

import com.google.gson.annotations.SerializedName;

/**
 * Project entry as returned by the backend. Two entries are the same project when their ids are
 * equal; the name is what lists show.
 */
public class TrackingProject {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    @Override
    public boolean equals(Object other) {
        // The name is ignored, so an entry with the same id but another name still matches.
        return other instanceof TrackingProject && java.util.Objects.equals(id, ((TrackingProject) other).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }

    @Override
    public String toString() {
        // Spinners show this text; it falls back to the id when no name came back.
        return name != null ? name : id;
    }
}
