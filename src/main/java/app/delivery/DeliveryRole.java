/*
 * Enumerates the three roles a party can take in a delivery.
 */
package app.delivery;

public enum DeliveryRole {
    SENDER,
    RECIPIENT,
    THIRD_PARTY
}
