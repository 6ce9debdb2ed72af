package app.payment.model

/**
 * A flag that was never set reads as false (MainActivityViewModel's offline mode).
 */
fun Boolean?.orFalse(): Boolean = this ?: false
