package app.scan.ui;

public final class TrackerErrorMapper {
  /**
   * A null code or any code not listed gives GENERIC_ERROR.
   */
  public final ScanError getError(Integer num) {
    if (num != null && num.intValue() == 404) {
      return ScanError.TRACKER_ID_INVALID;
    }
    // 403 and 409 are treated the same, as a tracker not associated.
    if ((num != null && num.intValue() == 403) || (num != null && num.intValue() == 409)) {
      return ScanError.TRACKER_ID_NOT_ASSOCIATED;
    }
    return ScanError.GENERIC_ERROR;
  }
}
