/*
 * Keeps an OrderActionApi in a private property and exposes nothing else.
 */
package app.payment3

import order4.OrderFacade

class PaymentSectionHolder(private val section: OrderFacade.OrderActionApi)
