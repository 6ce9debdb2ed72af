package app.di

import app.payment.model.ActiveOrderNotificator
import org.kodein.di.TypeReference

/**
 * Keeps the ActiveOrderNotificator type at runtime for container lookup.
 */
class ActiveOrderNotificatorTypeToken : TypeReference<ActiveOrderNotificator>()
