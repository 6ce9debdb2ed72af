package app.di

import chat.notification.OrderDeliveryChecker
import di.core.TypeToken

/**
 * An anonymous-free subclass fixes OrderDeliveryChecker as the generic argument the token carries.
 */
class OrderDeliveryCheckerTypeToken : TypeToken<OrderDeliveryChecker>()
