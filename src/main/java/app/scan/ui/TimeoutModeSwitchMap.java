/*
 * Declares no fields or methods, so it holds no mapping of its own.
 */
package app.scan.ui;

public final class TimeoutModeSwitchMap {}
