/*
 * Single no-argument callback, onDismiss, that reports a dismissal and returns nothing.
 */
package app.map.ui;

public interface DismissListener {

    void onDismiss();
}
