/*
 * Writes every checked-state change of a sound switch to the owning side menu fragment's sound
 * preferences under the sound-enabled key, applied asynchronously.
 */
package app.scanner.ui;

import android.widget.CompoundButton;

import app.scan.ui.SoundPreferences;

public final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final BaseSideMenuFragment owner;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      SoundPreferences soundPreferences = owner.soundSettingUseCase;
      soundPreferences.sharedPreferences.edit().putBoolean("SOUND_ENABLED_KEY", isChecked).apply();
   }

   public SoundToggleListener(BaseSideMenuFragment owner) {
      this.owner = owner;
   }
}
