/*
 * Ordinal-to-case tables for switches over BindState and BoundState. Each array is sized to its
 * enum's constant count, and case numbers start at 1, so a 0 entry marks an unmapped constant.
 */
package app.scan.ui;

public final class StateSwitchMap {

    public static final int[] $SwitchMap$app$scan$ui$BindState = new int[BindState.values().length];
    public static final int[] $SwitchMap$app$scan$ui$BoundState;

    static {
        // All three BindState constants are mapped, as BIND_IN_PROGRESS, UNBIND_IN_PROGRESS, IDLE
        // to cases 1 to 3.
        $SwitchMap$app$scan$ui$BindState[BindState.BIND_IN_PROGRESS.ordinal()] = 1;
        $SwitchMap$app$scan$ui$BindState[BindState.UNBIND_IN_PROGRESS.ordinal()] = 2;
        $SwitchMap$app$scan$ui$BindState[BindState.IDLE.ordinal()] = 3;
        $SwitchMap$app$scan$ui$BoundState = new int[BoundState.values().length];
        // BoundState has five mapped values; any unmapped value reads as 0, which falls to the
        // default case.
        $SwitchMap$app$scan$ui$BoundState[BoundState.ALREADY_BOUND.ordinal()] = 1;
        $SwitchMap$app$scan$ui$BoundState[BoundState.CONFIRM_UNBIND.ordinal()] = 2;
        $SwitchMap$app$scan$ui$BoundState[BoundState.JUST_UNBOUND.ordinal()] = 3;
        $SwitchMap$app$scan$ui$BoundState[BoundState.UNBOUND.ordinal()] = 4;
        $SwitchMap$app$scan$ui$BoundState[BoundState.JUST_BOUND.ordinal()] = 5;
    }

}
