/*
 * Sends the scanner's REST requests for devices, shadows, aliases, licenses, projects and login
 * through one OkHttp client, and hands each outcome to the caller's listener. Each public method
 * builds a URL from baseUrl and enqueues the call, so listeners are invoked later on an OkHttp
 * worker thread; most answers are parsed by a JsonCallback. The cargo name update is a
 * read-modify-write: the shadow is fetched, edited and put back. Device and project listings
 * follow their paging by calling themselves again with listeners that carry the results gathered
 * so far.
 */
package app.network;

import android.text.TextUtils;

import com.here.tracking.client.scanner.sdk.AccessTokenListener;
import com.here.tracking.client.scanner.sdk.AliasListener;
import com.here.tracking.client.scanner.sdk.ClientTokenHandler;
import com.here.tracking.client.scanner.sdk.DeleteListener;
import com.here.tracking.client.scanner.sdk.DeviceIdListener;
import com.here.tracking.client.scanner.sdk.DeviceNameListener;
import com.here.tracking.client.scanner.sdk.DevicesList;
import com.here.tracking.client.scanner.sdk.DevicesListener;
import com.here.tracking.client.scanner.sdk.HereTrackingEnvironment;
import com.here.tracking.client.scanner.sdk.License;
import com.here.tracking.client.scanner.sdk.LicenseListener;
import com.here.tracking.client.scanner.sdk.ProjectListResponse;
import com.here.tracking.client.scanner.sdk.ProjectsListener;
import com.here.tracking.client.scanner.sdk.ScannerClientException;
import com.here.tracking.client.scanner.sdk.SuccessListener;
import com.here.tracking.client.scanner.sdk.TokenCredentials;
import com.here.tracking.client.scanner.sdk.TrackingDevice;
import com.here.tracking.client.scanner.sdk.TrackingIdListener;
import com.here.tracking.client.scanner.sdk.TrackingProject;
import com.here.tracking.client.scanner.sdk.UserCredentials;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class provides method to send a request and parse response data.
 */
public class TrackingApiClient {
    /**
     * Paths are appended straight after this value with no separator, so the base needs its
     * trailing slash for a path such as users/v2/login to form a valid endpoint.
     */
    public final String baseUrl;
    public final OkHttpClient client;

    public TrackingApiClient(HereTrackingEnvironment environment, ClientTokenHandler tokenHandler) {
        // A tracking.baseUrl system property, when set, overrides the environment's URL for every
        // request, token refresh included.
        baseUrl = System.getProperty("tracking.baseUrl", environment.getUrl());

        AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor(tokenHandler);
        RefreshRequestBuilder refreshRequestBuilder = new RefreshRequestBuilder(baseUrl);
        // OkHttp consults the authenticator when a response asks for authentication, such as a
        // 401, and retries with the request it returns, if any.
        TokenRefreshAuthenticator authenticator = new TokenRefreshAuthenticator(
                refreshRequestBuilder, tokenHandler);

        OkHttpClient preliminaryClient = new OkHttpClient.Builder().build();
        OkHttpClient.Builder clientBuilder = preliminaryClient.newBuilder();
        clientBuilder.authenticator(authenticator);
        // Application interceptors run in the order they are added, so the auth header step runs
        // before logging.
        clientBuilder.addInterceptor(authHeaderInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(RequestLogging.logCallback);
        // With level NONE the logging interceptor passes calls through without producing log
        // messages.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        clientBuilder.addInterceptor(loggingInterceptor);
        client = clientBuilder.build();

        // Assigned only after the client exists, because the authenticator inside the client holds
        // the refresh builder and the builder needs the finished client; refresh calls then go
        // through the same interceptors.
        refreshRequestBuilder.client = client;
    }

    /**
     * Fetches the shadow, sets the cargo name, and sends back only the desired section. Both
     * requests report failures to the same listener, which hears success only after the PUT
     * returns a 2xx JSON answer.
     */
    public void updateDeviceShadow(final String deviceId,
                                   final String cargoName, final SuccessListener listener) {
        getShadow(deviceId, new JsonCallback(listener) {
            @Override
            public void onJsonResponse(Call call, Response response, JSONObject json) {
                try {
                    // Creates desired.payload.refAppData when missing, so desired normally exists
                    // in the lines below.
                    CargoNameJson.setCargoName(json, cargoName);

                    JSONObject desired = JsonPathUtils.getNestedObject(json, "desired");
                    // For example {"desired":{"timestamp":5,"system":{},"payload":{...}}} goes out
                    // as {"desired":{"payload":{...}}} with the new name inside the payload.
                    if (desired != null && desired.has("timestamp")) {
                        desired.remove("timestamp");
                    }
                    if (desired != null && desired.has("system")) {
                        desired.remove("system");
                    }

                    JSONObject update = new JSONObject();
                    // Only desired is sent; any other top-level sections of the fetched shadow are
                    // left out of the update.
                    update.put("desired", json.optJSONObject("desired"));

                    sendShadowUpdate(TrackingApiClient.this, deviceId, update, new JsonCallback(listener) {
                        @Override
                        public void onJsonResponse(Call call, Response response, JSONObject json) {
                            listener.onSuccess();
                        }
                    });
                }
                catch (JSONException exception) {
                    // Goes through the shared failure path, so it is logged before the listener is
                    // told.
                    reportFailure(new ScannerClientException("JSON object parsing failed", exception));
                }
            }
        });
    }

    public void fetchTrackingId(String deviceId, final TrackingIdListener listener) {
        Request.Builder requestBuilder = new Request.Builder();
        // The device id is added to the path as it is, unlike asset ids, which pass through
        // encodeId.
        requestBuilder.url(baseUrl + "registry/v2/devices/" + deviceId);
        Request request = requestBuilder.build();

        Call call = client.newCall(request);
        JsonCallback responseCallback = new JsonCallback(listener) {
            @Override
            public void onJsonResponse(Call call, Response response, JSONObject json) {
                // optString gives an empty string when trackingId is absent, and that counts as a
                // failure.
                String trackingId = getTrackingId(json);
                if (TextUtils.isEmpty(trackingId)) {
                    listener.onFailure(new ScannerClientException("No tracking id received"));
                } else {
                    listener.onSuccess(trackingId);
                }
            }
        };
        call.enqueue(responseCallback);
    }

    public void fetchDeviceId(String trackingId, final DeviceIdListener listener) {
        Request.Builder requestBuilder = new Request.Builder();
        // Here the tracking id follows registry/v2/ directly, with no devices segment.
        requestBuilder.url(baseUrl + "registry/v2/" + trackingId);
        Request request = requestBuilder.build();

        Call call = client.newCall(request);
        JsonCallback responseCallback = new JsonCallback(listener) {
            @Override
            public void onJsonResponse(Call call, Response response, JSONObject json) {
                // An absent deviceId reads as an empty string and is reported as a failure.
                String deviceId = getDeviceId(json);
                if (TextUtils.isEmpty(deviceId)) {
                    listener.onFailure(new ScannerClientException("No device id received"));
                } else {
                    listener.onSuccess(deviceId);
                }
            }
        };
        call.enqueue(responseCallback);
    }

    public void fetchAlias(String assetId, final AliasListener listener) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(baseUrl + "aliases/v2/" + assetId + "?type=asset");
        Request request = requestBuilder.build();

        Call call = client.newCall(request);
        AliasCallback responseCallback = new AliasCallback(listener);
        call.enqueue(responseCallback);
    }

    /**
     * Links an asset to an alias with an empty PUT; only 201 Created counts as success, so a 200
     * or 204 is reported just like a transport error.
     */
    public void bindAsset(String alias, String assetId, final SuccessListener listener) {
        Request.Builder requestBuilder = new Request.Builder();
        // The request is sent with an empty body
        requestBuilder.put(RequestBody.create((MediaType) null, ""));
        // Only the asset id is encoded; the alias goes into the path as it is.
        requestBuilder.url(baseUrl + "aliases/v2/" + alias + "/asset/" + encodeId(assetId));
        Request request = requestBuilder.build();

        Call call = client.newCall(request);
        // A plain Callback is enough here because the status code alone decides the outcome, and
        // no JSON is parsed.
        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(new ScannerClientException("Failed to bind"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is not read, so the response is closed here to free its connection.
                response.close();
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(new ScannerClientException("Failed to bind"));
                }
            }
        };

        call.enqueue(responseCallback);
    }

    /**
     * Encodes a scanned cargo id for a query value or a path segment; a space is sent as %20.
     */
    private static String encodeId(String id) {
        try {
            // URLEncoder does form encoding, turning a space into + and a literal + into %2B;
            // replacing + afterwards therefore touches only spaces, so "box 7+1" becomes
            // "box%207%2B1".
            return URLEncoder.encode(id, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException exception) {
            // Every Java and Android runtime supports UTF-8.
            throw new IllegalStateException(exception);
        }
    }

    /**
     * Deletes an alias; the x-confirm header is sent with this delete but not with unbindAsset.
     */
    public void deleteAlias(String alias, final DeleteListener listener) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(baseUrl + "aliases/v2/" + alias);
        // OkHttp's shared empty body stands in as the DELETE body; DeleteCallback receives the
        // outcome with the caller's listener.
        requestBuilder.method("DELETE", okhttp3.internal.Util.EMPTY_REQUEST);
        requestBuilder.addHeader("x-confirm", "true");
        Request request = requestBuilder.build();

        Call call = client.newCall(request);
        DeleteCallback responseCallback = new DeleteCallback(listener);
        call.enqueue(responseCallback);
    }

    /**
     * Sends DELETE to the same path that bindAsset PUTs to, with the asset id encoded the same
     * way.
     */
    public void unbindAsset(String alias, String assetId, final DeleteListener listener) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(baseUrl + "aliases/v2/" + alias + "/asset/" + encodeId(assetId));
        requestBuilder.method("DELETE", okhttp3.internal.Util.EMPTY_REQUEST);
        Request request = requestBuilder.build();

        Call call = client.newCall(request);
        DeleteCallback responseCallback = new DeleteCallback(listener);
        call.enqueue(responseCallback);
    }

    public void login(UserCredentials credentials, final AccessTokenListener listener) {
        // The user credentials are posted as a JSON body, and the answer is turned into token
        // credentials.
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, credentials.toJson().toString());
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(baseUrl + "users/v2/login");
        requestBuilder.method("POST", body);
        Request request = requestBuilder.build();

        Call call = client.newCall(request);
        JsonCallback responseCallback = new JsonCallback(listener) {
            @Override
            public void onJsonResponse(Call call, Response response, JSONObject json) {
                try {
                    // An answer that fromJson rejects with IllegalArgumentException becomes a
                    // failure for the listener.
                    TokenCredentials tokenCredentials = TokenCredentials.fromJson(json);
                    // Logs only that a token is available, not the token itself.
                    ScannerLog.logger.debug(logTag(), "login().onJsonResponse(): Access token available");
                    listener.onSuccess(tokenCredentials);
                } catch (IllegalArgumentException exception) {
                    listener.onFailure(new ScannerClientException("Failed to request access token"));
                }
            }
        };
        call.enqueue(responseCallback);
    }

    /**
     * The external id is URL-encoded; the project id, which comes from the backend, is added as
     * it is.
     */
    public void fetchTrackingIdByExternalId(String externalId, String projectId,
                                            final TrackingIdListener listener) {
        // For externalId "a b" and projectId "p1" the query is
        // ?type=asset&externalId=a%20b&projectId=p1; with a null projectId that parameter is left
        // out.
        String query = "?type=asset&externalId=" + encodeId(externalId);
        if (projectId != null) {
            query += "&projectId=" + projectId;
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(baseUrl + "aliases/v2/trackingId" + query);
        Request request = requestBuilder.build();

        Call call = client.newCall(request);
        JsonCallback responseCallback = new JsonCallback(listener) {
            @Override
            public void onJsonResponse(Call call, Response response, JSONObject json) {
                String trackingId = getTrackingId(json);
                if (TextUtils.isEmpty(trackingId)) {
                    listener.onFailure(new ScannerClientException("No tracking id received"));
                } else {
                    listener.onSuccess(trackingId);
                }
            }
        };
        call.enqueue(responseCallback);
    }

    public void fetchLicense(final LicenseListener listener) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(baseUrl + "registry/v2/licenses");
        Request request = requestBuilder.build();

        Call call = client.newCall(request);
        JsonCallback responseCallback = new JsonCallback(listener) {
            @Override
            public void onJsonResponse(Call call, Response response, JSONObject json) {
                try {
                    JSONArray licenseArray = json.optJSONArray("licenses");
                    // A missing licenses array is a failure.
                    if (licenseArray == null) {
                        listener.onFailure(new ScannerClientException("Something went wrong receiving license"));
                        return;
                    }

                    // Only the first license is read; an empty array, or a first entry that is not
                    // an object, gives success with a null license.
                    JSONObject licenseJson = licenseArray.optJSONObject(0);
                    if (licenseJson == null) {
                        listener.onSuccess(null);
                        return;
                    }

                    License license = new License();
                    // getString and getBoolean throw JSONException when appId or expired is
                    // missing or of the wrong type, which lands in the catch below.
                    license.setAppId(licenseJson.getString("appId"));
                    license.setExpired(licenseJson.getBoolean("expired"));
                    listener.onSuccess(license);
                } catch (JSONException exception) {
                    listener.onFailure(new ScannerClientException("Something went wrong receiving license"));
                }
            }
        };
        call.enqueue(responseCallback);
    }

    /**
     * Sets the device's owner app with a PUT of {"ownerAppId": appId} and expects the answer to
     * carry the device's tracking id.
     */
    public void assignOwnerApp(String deviceId, String appId, String projectId, final TrackingIdListener listener) {
        JSONObject bodyJson = new JSONObject();
        try {
            bodyJson.put("ownerAppId", appId);
        } catch (JSONException exception) {
            listener.onFailure(new ScannerClientException("No failed to set appId"));
        }

        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, bodyJson.toString());
        String url = baseUrl + "registry/v2/devices/" + deviceId;

        // The project id, when given, becomes the only query parameter, added without encoding.
        if (projectId != null) {
            url += "?projectId=" + projectId;
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.put(body);
        Request request = requestBuilder.build();

        Call call = client.newCall(request);
        JsonCallback responseCallback = new JsonCallback(listener) {
            @Override
            public void onJsonResponse(Call call, Response response, JSONObject json) {
                // Same empty-string rule as in fetchTrackingId: a missing trackingId is a failure.
                String trackingId = getTrackingId(json);
                if (TextUtils.isEmpty(trackingId)) {
                    listener.onFailure(new ScannerClientException("No tracking id received"));
                } else {
                    listener.onSuccess(trackingId);
                }
            }
        };
        call.enqueue(responseCallback);
    }

    /**
     * Reads the cargo name from the device shadow; a missing or empty name is reported as a
     * failure.
     */
    public void fetchDeviceName(String deviceId, final DeviceNameListener listener) {
        getShadow(deviceId, new JsonCallback(listener) {
            @Override
            public void onJsonResponse(Call call, Response response, JSONObject json) {
                // getCargoName also adds any missing path objects, but only to this parsed copy of
                // the response.
                String deviceName = CargoNameJson.getCargoName(json);
                if (!TextUtils.isEmpty(deviceName)) {
                    listener.onSuccess(deviceName);
                } else {
                    listener.onFailure(new ScannerClientException("Failed to get device name"));
                }
            }
        });
    }

    /**
     * Lists devices one page per request; pageToken is null for the first page and, after that,
     * holds the token from the previous answer.
     */
    public void fetchDevices(String pageToken, String projectId, final DevicesListener listener) {
        String query;
        try {
            // The page token is form-encoded, while projectId is appended as it is.
            query = pageToken == null ? "" : "?pageToken=" + URLEncoder.encode(pageToken, "UTF-8");
        } catch (UnsupportedEncodingException exception) {
            ScannerLog.logger.error("a.a.a.a.a.u.g", "failed to format page token");
            listener.onFailure(new ScannerClientException("Failed to get devices list"));
            return;
        }

        if (projectId != null) {
            // Picks the separator: with no token the query becomes ?projectId=p, and with token t1
            // it becomes ?pageToken=t1&projectId=p.
            query += query.isEmpty() ? "?" : "&";
            query += "projectId=" + projectId;
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(baseUrl + "users/v2/devices" + query);
        Request request = requestBuilder.build();

        Call call = client.newCall(request);
        JsonCallback responseCallback = new JsonCallback(listener) {
            @Override
            public void onJsonResponse(Call call, Response response, JSONObject json) {
                // Gson maps the JSON text onto DevicesList, whose data holds the devices and
                // pageToken the token for the next page.
                DevicesList devicesList = new com.google.gson.Gson().fromJson(json.toString(), DevicesList.class);

                // A missing or empty data list is a failure, on the first page as well as on any
                // later one.
                if ((devicesList == null) || (devicesList.data == null) || (devicesList.data.size() <= 0)) {
                    listener.onFailure(new ScannerClientException("Failed to get devices list"));
                } else {
                    ArrayList<TrackingDevice> devices = new ArrayList<>(devicesList.data);

                    String pageToken = devicesList.pageToken;
                    if (pageToken == null) {
                        listener.onSuccess(devices);
                    } else {
                        // The next page is requested with a DevicesCallback built from this
                        // callback and the devices gathered so far, and that callback receives the
                        // page's outcome.
                        fetchDevices(pageToken, projectId, new DevicesCallback(this, devices));
                    }
                }
            }
        };
        call.enqueue(responseCallback);
    }

    /**
     * Fetches projects by index range; the answer's end and total decide whether another range
     * follows.
     */
    public void fetchProjectRange(Integer rangeStart, Integer rangeEnd, final ProjectsListener listener) {
        String queryString = "?start=" + rangeStart + "&end=" + rangeEnd;
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(baseUrl + "projects/v1" + queryString);
        Request request = requestBuilder.build();

        Call call = client.newCall(request);
        JsonCallback responseCallback = new JsonCallback(listener) {
            @Override
            public void onJsonResponse(Call call, Response response, JSONObject json) {
                ProjectListResponse projectList = new com.google.gson.Gson().fromJson(json.toString(), ProjectListResponse.class);

                // A missing "projects" list is a failure, like an empty one.
                if ((projectList == null) || (projectList.projects == null) || (projectList.projects.size() <= 0)) {
                    listener.onFailure(new ScannerClientException("Failed to get project list"));
                } else {
                    ArrayList<TrackingProject> projects = new ArrayList<>(projectList.projects);

                    int processed = projectList.end;
                    int total = projectList.total;

                    // With total 250, a first answer ending at 99 leads to a request for 100..199
                    // and then 200..299; when that answer ends at 249, 250 is not greater than
                    // 250, so the merged list is delivered.
                    if (total > processed + 1) {
                        // Each later range gets a PagedProjectsListener wrapping this callback, so
                        // the last page's list is appended back through every earlier page's list
                        // and reaches the caller's listener with all projects in order.
                        fetchProjectRange(processed + 1, processed + 100, new PagedProjectsListener(this, projects));
                    } else {
                        listener.onSuccess(projects);
                    }
                }
            }
        };
        call.enqueue(responseCallback);
    }

    public void fetchAllProjects(final ProjectsListener listener) {
        // The first range is 0..100; each later range runs from the previous end + 1 to the
        // previous end + 100.
        fetchProjectRange(0, 100, listener);
    }

    /**
     * Static route to updateShadow, called from the nested callback in updateDeviceShadow.
     */
    public static void sendShadowUpdate(TrackingApiClient apiClient, String deviceId,
                                        JSONObject jsonObject, Callback responseCallback) {
        apiClient.updateShadow(deviceId, jsonObject, responseCallback);
    }

    public static String getDeviceId(JSONObject json) {
        // optString gives an empty string, not null, when the key is absent, so callers test the
        // result with TextUtils.isEmpty.
        return json.optString("deviceId");
    }

    public static String getTrackingId(JSONObject json) {
        return json.optString("trackingId");
    }

    /**
     * Fetches the device's whole shadow document with GET; the given callback handles the answer.
     */
    public final void getShadow(String deviceId, Callback responseCallback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(baseUrl + "shadows/v2/" + deviceId);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(responseCallback);
    }

    /**
     * Writes shadow content with a JSON PUT to the same path that getShadow reads.
     */
    public final void updateShadow(String deviceId, JSONObject jsonObject, Callback responseCallback) {
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, jsonObject.toString());
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(baseUrl + "shadows/v2/" + deviceId);
        requestBuilder.put(body);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(responseCallback);
    }

    public static String logTag() {
        return "g";
    }

    /**
     * Content type for the JSON request bodies sent by login, assignOwnerApp and updateShadow.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
}
