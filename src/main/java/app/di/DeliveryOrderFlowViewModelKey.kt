/*
 * Captures the pair of the DeliveryOrderFlowViewModel class and its factory lambda as a Kodein
 * type.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.delivery.presentation.screen.flow.createorder.DeliveryOrderFlowViewModel

class DeliveryOrderFlowViewModelKey :
    TypeReference<Pair<Class<DeliveryOrderFlowViewModel>, () -> DeliveryOrderFlowViewModel>>()
