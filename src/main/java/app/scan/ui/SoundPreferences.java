/*
 * Reads the sound on/off flag from shared preferences under SOUND_ENABLED_KEY. Sound counts as
 * enabled until a false value is stored.
 */
package app.scan.ui;

import android.content.SharedPreferences;

public final class SoundPreferences {
  public final SharedPreferences sharedPreferences;

  public SoundPreferences(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  public final boolean isSoundEnabled() {
    return this.sharedPreferences.getBoolean("SOUND_ENABLED_KEY", true);
  }
}
