package app.di

import app.payment.model.ActiveOrderNotificator
import di.core.TypeToken

/**
 * Keeps the ActiveOrderNotificator type at runtime for container lookup.
 */
class ActiveOrderNotificatorTypeToken : TypeToken<ActiveOrderNotificator>()
