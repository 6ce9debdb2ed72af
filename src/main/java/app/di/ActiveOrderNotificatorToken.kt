package app.di

import app.payment.model.ActiveOrderNotificator
import di.core.TypeToken

/**
 * Type key passed as the fortieth main activity view model argument.
 */
class ActiveOrderNotificatorToken : TypeToken<ActiveOrderNotificator>()
