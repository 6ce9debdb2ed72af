package app.di

import delivery.flow.DeliveryFlowCoordinator
import di.core.e0_2

/**
 * Type token used to look up the DeliveryFlowCoordinator binding.
 */
class DeliveryFlowCoordinatorTypeToken : e0_2<DeliveryFlowCoordinator>()
