package app.scan.ui;

/**
 * Ordinal-to-case table for TorchState; the numbers start at 1 because a 0 entry means unmapped.
 */
public final class ToggleSwitchMap {

    public static final int[] $SwitchMap$app$scan$ui$TorchState = new int[TorchState.values().length];

    static {
        $SwitchMap$app$scan$ui$TorchState[TorchState.ON.ordinal()] = 1;
        $SwitchMap$app$scan$ui$TorchState[TorchState.OFF.ordinal()] = 2;
        $SwitchMap$app$scan$ui$TorchState[TorchState.DISABLED.ordinal()] = 3;
    }

}
