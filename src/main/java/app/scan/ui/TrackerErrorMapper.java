/*
 * Maps an HTTP status code from a tracker call to a ScanError. 404 becomes TRACKER_ID_INVALID, 403
 * or 409 becomes TRACKER_ID_NOT_ASSOCIATED, and anything else, including null, becomes
 * GENERIC_ERROR.
 */
package app.scan.ui;

import java.net.HttpURLConnection;

public final class TrackerErrorMapper {
  public final ScanError getError(Integer code) {
    if (code != null && code.intValue() == HttpURLConnection.HTTP_NOT_FOUND) {
      return ScanError.TRACKER_ID_INVALID;
    }
    if ((code != null && code.intValue() == HttpURLConnection.HTTP_FORBIDDEN) || (code != null && code.intValue() == HttpURLConnection.HTTP_CONFLICT)) {
      return ScanError.TRACKER_ID_NOT_ASSOCIATED;
    }
    return ScanError.GENERIC_ERROR;
  }
}
