/*
 * Captures the DeliveryFlowCoordinator type so the container can bind and resolve it by key.
 */
package app.di

import delivery.flow.DeliveryFlowCoordinator
import org.kodein.di.TypeReference

class DeliveryFlowCoordinatorTypeToken : TypeReference<DeliveryFlowCoordinator>()
