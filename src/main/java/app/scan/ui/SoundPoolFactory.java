/*
 * Builds SoundPool instances with the builder's default settings, and each createSoundPool call
 * returns a new pool. The stored, non-null context is read by SoundPlayer to get the audio
 * service.
 */
package app.scan.ui;

import android.content.Context;
import android.media.SoundPool;

import kotlin.jvm.internal.Intrinsics;

public final class SoundPoolFactory {
  public final Context context;

  public SoundPoolFactory(Context context) {
    if (context != null) {
      this.context = context;
      return;
    }
    Intrinsics.checkNotNullParameter(context, "context");
    throw null;
  }

  public final SoundPool createSoundPool() {
    SoundPool soundPool = new SoundPool.Builder().build();

    Intrinsics.checkExpressionValueIsNotNull(soundPool, "SoundPool.Builder().build()");
    return soundPool;
  }
}
