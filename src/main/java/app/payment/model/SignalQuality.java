/*
 * Two-level quality value, returned by UserState.getQuality and SignalQualityProvider.
 */
package app.payment.model;

public enum SignalQuality {
    POOR,
    GOOD
}
