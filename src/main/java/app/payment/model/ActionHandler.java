/*
 * Declares handlers that take a CallbackHolder through handle and offer reset.
 */
package app.payment.model;

public interface ActionHandler {
    void handle(CallbackHolder callbackHolder);
    void reset();
}
