package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.delivery.presentation.screen.activeorder.DeliveryActiveOrderViewModel

/**
 * Token for the class-and-factory pair of DeliveryActiveOrderViewModel.
 */
class DeliveryActiveOrderViewModelKey : TypeReference<Pair<Class<DeliveryActiveOrderViewModel>, () -> DeliveryActiveOrderViewModel>>()
