package app.di

import chat.notification.OrderDeliveryChecker
import di.core.e0_2

/**
 * This names the same type as OrderDeliveryCheckerAltTypeToken.
 */
class OrderDeliveryCheckerTypeToken : e0_2<OrderDeliveryChecker>()
