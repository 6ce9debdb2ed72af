package app.di

import di.core.e0_2
import ua.com.renritra.screen.orderdetails.OrderDetailsViewModel

/**
 * Type token for [OrderDetailsViewModel] paired with its factory.
 **/
class OrderDetailsViewModelEntry : e0_2<Pair<Class<OrderDetailsViewModel>, () -> OrderDetailsViewModel>>()
