/*
 * Three torch states, with a two-way mapping to integer codes held by the static companion. The
 * codes are DISABLED 0, ON 1 and OFF 2, and toCode and fromCode are inverses over them. toCode
 * rejects null, and fromCode throws IllegalArgumentException for any other integer, for example
 * fromCode(3). The codes are written out explicitly rather than taken from ordinal(), so
 * reordering the constants does not change the mapping.
 */
package app.scan.ui;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TorchState {
  DISABLED,
  ON,
  OFF;
  
  public static final Companion companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }

    public final int toCode(TorchState state) {
      if (state == null) {
        Intrinsics.checkNotNullParameter(state, "state");
        throw null;
      } else if (state == TorchState.DISABLED) {
        return 0;
      } else {
        switch (state) {

          case ON:
            return 1;
          case OFF:
            return 2;
          default:
            throw new NoWhenBranchMatchedException();
        }
      }
    }

    public final TorchState fromCode(int code) {
      if (code == 0) {
        return TorchState.DISABLED;
      }
      if (code == 1) {
        return TorchState.ON;
      }
      if (code == 2) {
        return TorchState.OFF;
      }
      throw new IllegalArgumentException("Not possible to map int value " + code + " to any TorchState");
    }
  }
}
