/*
 * Reads and writes the cargo name at desired.payload.refAppData in a shadow JSON object, creating
 * any missing objects on that path first; a JSONException while writing is swallowed.
 */
package app.network;

import org.json.JSONException;
import org.json.JSONObject;

public final class CargoNameJson {
    public static void setCargoName(JSONObject json, String cargoName) {
        try {
            JsonPathUtils.ensurePath(json, "desired.payload.refAppData");
            JSONObject cargoNameJson = JsonPathUtils.getNestedObject(json, "desired.payload.refAppData");

            if (cargoNameJson != null) {
                cargoNameJson.put("name", cargoName);
            }
        }
        catch (JSONException exception) {
        }
    }

    public static String getCargoName(JSONObject json) {
        String cargoName = null;

        // The path is created even when only reading, so the given object gains empty objects
        // wherever parts were missing.
        JsonPathUtils.ensurePath(json, "desired.payload.refAppData");
        JSONObject cargoNameJson = JsonPathUtils.getNestedObject(json, "desired.payload.refAppData");

        if (cargoNameJson != null) {
            cargoName = cargoNameJson.optString("name");
        }

        return cargoName;
    }
}
