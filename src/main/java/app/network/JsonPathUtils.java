package app.network;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPathUtils {
    /**
     * Follows a dot-separated path such as "desired.payload.refAppData"; returns null as soon as a
     * part is missing or not an object.
     */
    public static JSONObject getNestedObject(JSONObject rootObject, String pathToObject) {
        JSONObject json = rootObject;
        for (String pathComponent : pathToObject.split("\\.")) {
            json = json.optJSONObject(pathComponent);
            if (json == null) {
                return null;
            }
        }
        return json;
    }

    /**
     * Adds an empty object for each missing part of the path and changes the given JSON in place.
     */
    public static void ensurePath(JSONObject rootObject, String pathToObject) {
        JSONObject json = rootObject;
        try {
            for (String pathComponent : pathToObject.split("\\.")) {
                // A missing or null part becomes an empty object. A part that is present but is
                // not an object is kept, and the path ends there.
                if (json.isNull(pathComponent)) {
                    json.put(pathComponent, new JSONObject());
                }

                json = json.optJSONObject(pathComponent);
                if (json == null) {
                    return;
                }
            }
        }
        catch(JSONException exception) {
        }
    }
}
