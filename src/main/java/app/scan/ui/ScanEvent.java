/*
 * The events a scan step can raise. SoundPlayer keys its map of sound ids by these values.
 */
package app.scan.ui;

public enum ScanEvent {
  SCAN_SUCCESS,
  BIND_SUCCESS,
  UNBIND_SUCCESS,
  ERROR;
}
