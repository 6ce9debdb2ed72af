package app.di

import app.order.OrderReportSender
import di.core.e0_2

/**
 * Fixes OrderReportSender as the generic argument so it stays readable at runtime.
 */
class OrderReportSenderTypeToken : e0_2<OrderReportSender>()
