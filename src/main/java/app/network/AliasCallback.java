/*
 * Parses the JSON body of an alias lookup into a list of alias strings and hands it to the
 * AliasListener. When the expected fields are missing, it reports a ScannerClientException
 * instead.
 */
package app.network;

import com.here.tracking.client.scanner.sdk.AliasListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;

import okhttp3.Call;
import okhttp3.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AliasCallback extends JsonCallback {

    public final AliasListener listener;

    public AliasCallback(AliasListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public void onJsonResponse(Call call, Response response, JSONObject jsonObject) {
        try {
            int count = jsonObject.getInt("count");
            // A count of zero returns an empty list before "data" is read, so a body without a
            // data object still succeeds in that case.
            if (count == 0) {
                ScannerLog.logger.debug("c", "Aliases not bound");
                listener.onSuccess(new ArrayList<String>());
                return;
            }
            JSONArray assetArray = jsonObject.getJSONObject("data").getJSONArray("asset");
            List<String> aliases = new ArrayList<>();
            // The aliases are collected from the last array entry to the first
            for (int i = assetArray.length() - 1; i >= 0; --i) {
                aliases.add(assetArray.getString(i));
            }
            String msg = "Successfully received aliases: " + aliases;
            ScannerLog.logger.debug("c", msg);
            listener.onSuccess(aliases);
        } catch (JSONException e) {
            String msg = "Failed to parse response: " + e;
            ScannerLog.logger.error("c", msg);
            listener.onFailure(new ScannerClientException(msg));
        }
    }
}
