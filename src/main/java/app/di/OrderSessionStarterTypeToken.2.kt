package app.di

import app.ride2.OrderSessionStarter
import di.core.TypeToken

/**
 * Key for OrderSessionStarter in the di.core container.
 */
class OrderSessionStarterTypeToken : TypeToken<OrderSessionStarter>()
