/*
 * Bind phases; BindStateObserver maps each one to a binding-view update.
 */
package app.scan.ui;

public enum BindState {
    IDLE,
    BIND_IN_PROGRESS,
    UNBIND_IN_PROGRESS;

    BindState() {
    }
}
