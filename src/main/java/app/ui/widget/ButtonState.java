/*
 * Lists three button states: two active variants and one non-active.
 */
package app.ui.widget;

public enum ButtonState {
    ACTIVE_ACCENT,
    ACTIVE_STANDARD,
    NON_ACTIVE
}
