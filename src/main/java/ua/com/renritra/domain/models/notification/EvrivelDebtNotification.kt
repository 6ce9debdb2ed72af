package ua.com.renritra.domain.models.notification

/**
 * Passes 0 to EvrivelNotification. The debt is a Float amount.
 */
data class EvrivelDebtNotification(val debt: Float, val currencySymbol: String) : EvrivelNotification(0)
