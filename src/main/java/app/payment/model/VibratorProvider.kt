package app.payment.model

/**
 * Vibrates the device once; amplitude -1 is the system's default strength.
 */
interface VibratorProvider {
    fun vibrate(duration: Long?, amplitude: Int?)
}
