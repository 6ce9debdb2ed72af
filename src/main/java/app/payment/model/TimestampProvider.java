/*
 * Supplies a current time value in milliseconds through one method.
 */
package app.payment.model;

public interface TimestampProvider {
    long currentTimeMillis();
}
