/*
 * refreshAll contract, extended by AppRepository and several of its sub-repositories.
 */
package app.payment.model;

public interface Refreshable {
    void refreshAll();
}
