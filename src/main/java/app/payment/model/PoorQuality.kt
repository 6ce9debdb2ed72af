/*
 * True only for SignalQuality.POOR; every other value gives false.
 */
package app.payment.model

fun SignalQuality.isPoor(): Boolean {
    return this == SignalQuality.POOR
}
