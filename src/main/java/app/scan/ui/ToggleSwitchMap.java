package app.scan.ui;

/**
 * Ordinal-to-case table for ToggleState; the numbers start at 1 because a 0 entry means unmapped.
 */
public final class ToggleSwitchMap {

    public static final int[] $SwitchMap$app$scan$ui$ToggleState = new int[ToggleState.values().length];

    static {
        $SwitchMap$app$scan$ui$ToggleState[ToggleState.ON.ordinal()] = 1;
        $SwitchMap$app$scan$ui$ToggleState[ToggleState.OFF.ordinal()] = 2;
        $SwitchMap$app$scan$ui$ToggleState[ToggleState.DISABLED.ordinal()] = 3;
    }

}
