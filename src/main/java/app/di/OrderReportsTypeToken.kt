package app.di

import app.order.data.DeliveryComponent.OrderReports
import org.kodein.di.TypeReference

/**
 * Kodein type token for [OrderReports].
 */
public class OrderReportsTypeToken : TypeReference<OrderReports>()
