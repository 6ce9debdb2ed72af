/*
 * Captures OrderDeliveryChecker, the same type as OrderDeliveryCheckerTypeToken, for Kodein
 * lookups.
 */
package app.di

import chat.notification.OrderDeliveryChecker
import org.kodein.di.TypeReference

class OrderDeliveryCheckerAltTypeToken : TypeReference<OrderDeliveryChecker>()
