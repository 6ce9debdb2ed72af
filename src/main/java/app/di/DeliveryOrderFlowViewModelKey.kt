package app.di

import di.core.TypeToken
import ua.com.renritra.delivery.presentation.screen.flow.createorder.DeliveryOrderFlowViewModel

/**
 * Injection key for the DeliveryOrderFlowViewModel class and factory pair.
 */
class DeliveryOrderFlowViewModelKey :
    TypeToken<Pair<Class<DeliveryOrderFlowViewModel>, () -> DeliveryOrderFlowViewModel>>()
