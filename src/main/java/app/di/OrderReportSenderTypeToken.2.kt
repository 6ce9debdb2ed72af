package app.di

import app.order.OrderReportSender
import di.core.TypeToken

/**
 * Key for OrderReportSender in the di.core container.
 */
class OrderReportSenderTypeToken : TypeToken<OrderReportSender>()
