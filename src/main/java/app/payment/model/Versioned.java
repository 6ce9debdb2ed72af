/*
 * Exposes a long version number for whatever type implements it.
 */
package app.payment.model;

public interface Versioned {
    long getVersion();
}
