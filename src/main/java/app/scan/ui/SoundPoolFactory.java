package app.scan.ui;

import android.content.Context;
import android.media.SoundPool;

import kotlin.jvm.internal.Intrinsics;

public final class SoundPoolFactory {
  public final Context context;

  public SoundPoolFactory(Context context2) {
    if (context2 != null) {
      this.context = context2;
      return;
    }
    Intrinsics.checkNotNullParameter(context2, "context");
    throw null;
  }

  /**
   * Each call builds a new pool with the builder's defaults; callers own it and must release it.
   */
  public final SoundPool createSoundPool() {
    SoundPool build = new SoundPool.Builder().build();

    Intrinsics.checkExpressionValueIsNotNull((Object) build, "SoundPool.Builder().build()");
    return build;
  }
}
