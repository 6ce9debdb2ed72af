/*
 * Captures OrderDeliveryChecker as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import chat.notification.OrderDeliveryChecker
import org.kodein.di.TypeReference

class OrderDeliveryCheckerTypeToken : TypeReference<OrderDeliveryChecker>()
