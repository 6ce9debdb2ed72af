package app.di

import di.core.TypeToken
import ua.com.renritra.screen.flow.createorder.dialog.MultipleDeliveryOrdersViewModel

/**
 * Type key matching the pair type that MultipleDeliveryOrdersViewModelBinding returns.
 */
class MultipleDeliveryOrdersViewModelKey : TypeToken<Pair<Class<MultipleDeliveryOrdersViewModel>, () -> MultipleDeliveryOrdersViewModel>>()
