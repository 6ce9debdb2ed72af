/*
 * Captures OrderReportSender as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.order.OrderReportSender
import org.kodein.di.TypeReference

class OrderReportSenderTypeToken : TypeReference<OrderReportSender>()
