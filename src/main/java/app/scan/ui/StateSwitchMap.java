package app.scan.ui;

/**
 * Maps enum ordinals to 1-based case numbers for switches, so the switches do not depend on
 * declaration order; BindState's IDLE maps to 3 even though its ordinal is 0.
 */
public final class StateSwitchMap {

    public static final int[] $SwitchMap$app$scan$ui$BindState = new int[BindState.values().length];
    public static final int[] $SwitchMap$app$scan$ui$BindingStatus;

    static {
        $SwitchMap$app$scan$ui$BindState[BindState.BIND_IN_PROGRESS.ordinal()] = 1;
        $SwitchMap$app$scan$ui$BindState[BindState.UNBIND_IN_PROGRESS.ordinal()] = 2;
        $SwitchMap$app$scan$ui$BindState[BindState.IDLE.ordinal()] = 3;
        $SwitchMap$app$scan$ui$BindingStatus = new int[BoundState.values().length];
        // BindingStatus has five mapped values; any unmapped value reads as 0, which falls to the
        // default case.
        $SwitchMap$app$scan$ui$BindingStatus[BoundState.ALREADY_BOUND.ordinal()] = 1;
        $SwitchMap$app$scan$ui$BindingStatus[BoundState.CONFIRM_UNBIND.ordinal()] = 2;
        $SwitchMap$app$scan$ui$BindingStatus[BoundState.JUST_UNBOUND.ordinal()] = 3;
        $SwitchMap$app$scan$ui$BindingStatus[BoundState.UNBOUND.ordinal()] = 4;
        $SwitchMap$app$scan$ui$BindingStatus[BoundState.JUST_BOUND.ordinal()] = 5;
    }

}
