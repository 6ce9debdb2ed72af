/*
 * Callback that receives each changed integer value through onValueChanged.
 */
package app.payment.model;

public interface ValueListener {
    void onValueChanged(int value);
}
