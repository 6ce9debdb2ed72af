/*
 * Captures the class-and-factory pair type that MultipleDeliveryOrdersViewModelBinding returns.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.createorder.dialog.MultipleDeliveryOrdersViewModel

class MultipleDeliveryOrdersViewModelKey : TypeReference<Pair<Class<MultipleDeliveryOrdersViewModel>, () -> MultipleDeliveryOrdersViewModel>>()
