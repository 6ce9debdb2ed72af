package app.di

import chat.notification.OrderDeliveryChecker
import di.core.e0_2

/**
 * This names the same OrderDeliveryChecker type as OrderDeliveryCheckerTypeToken.
 */
class OrderDeliveryCheckerAltTypeToken : e0_2<OrderDeliveryChecker>()
