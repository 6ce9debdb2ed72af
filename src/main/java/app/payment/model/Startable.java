/*
 * start contract, extended by AppRepository and its StateHandler.
 */
package app.payment.model;

public interface Startable {
    void start();
}
