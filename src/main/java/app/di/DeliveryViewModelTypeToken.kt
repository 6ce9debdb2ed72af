/*
 * Type key for a DeliveryViewModel class paired with its no-argument factory.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.delivery.DeliveryViewModel

internal class DeliveryViewModelTypeToken :
    TypeReference<Pair<Class<DeliveryViewModel>, () -> DeliveryViewModel>>()
