/*
 * Receives either a code string through onCodeReceived or an error message through onCodeError.
 */
package app.screen.contract;

public interface CodeView {

    void onCodeError(String str);

    void onCodeReceived(String str);
}
