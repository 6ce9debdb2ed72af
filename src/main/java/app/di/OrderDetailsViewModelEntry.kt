package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.orderdetails.OrderDetailsViewModel

/**
 * Type token for [OrderDetailsViewModel] paired with its factory.
 **/
class OrderDetailsViewModelEntry : TypeReference<Pair<Class<OrderDetailsViewModel>, () -> OrderDetailsViewModel>>()
