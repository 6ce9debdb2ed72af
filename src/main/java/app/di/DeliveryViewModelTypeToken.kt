package app.di

import di.core.TypeToken
import ua.com.renritra.screen.flow.delivery.DeliveryViewModel

/**
 * Type key for the DeliveryViewModel class and factory pair.
 */
internal class DeliveryViewModelTypeToken :
    TypeToken<Pair<Class<DeliveryViewModel>, () -> DeliveryViewModel>>()
