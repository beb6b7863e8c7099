/*
 * Holds what is needed to play sounds for scan events: the context, the pool factory, an initially
 * empty map from ScanEvent to sound id, and the system AudioManager. The constructor rejects a
 * null context or a null factory. The audio service is read from the factory's context, and the
 * AudioManager field is null when that service is not an AudioManager. soundPool is not set here.
 */
package app.scan.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SoundPlayer {
  public final AudioManager audioManager;
  public SoundPool soundPool;

    public final SoundPoolFactory soundUseCase;
  public final HashMap<ScanEvent, Integer> soundIds;
  public final Context context;

  public SoundPlayer(Context context, SoundPoolFactory soundPoolFactory) {
    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    } else if (soundPoolFactory != null) {
      this.context = context;
      this.soundUseCase = soundPoolFactory;
      this.soundIds = new HashMap<>();
      Object service = this.soundUseCase.context.getSystemService("audio");

        this.audioManager= (AudioManager) ((service instanceof AudioManager ? service : null));
    } else {
      Intrinsics.checkNotNullParameter(soundPoolFactory, "soundUseCase");
      throw null;
    }
  }
}
