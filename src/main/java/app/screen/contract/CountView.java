/*
 * Shows an integer count together with a string, through one method that returns nothing.
 */
package app.screen.contract;

public interface CountView {

    void showCount(String str, int i);
}
