/*
 * Shows one message string through a single method that returns nothing.
 */
package app.screen.contract;

public interface MessageView {

    void showMessage(String str);
}
