/*
 * Three no-argument callbacks that an implementer receives for show, hide and dismiss events.
 */
package app.callbacks;

public interface VisibilityCallbacks {
    void onShow();

    void onHide();

    void onDismiss();
}
