/*
 * clearCache contract; every AppRepository sub-repository extends it.
 */
package app.payment.model;

public interface Clearable {
    void clearCache();
}
