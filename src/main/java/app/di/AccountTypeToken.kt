package app.di

import app.delivery.flow.DeliveryFlowViewModel
import di.core.e0_2

/**
 * Token for DeliveryFlowViewModel's class and factory pair.
 */
class AccountTypeToken : e0_2<Pair<Class<DeliveryFlowViewModel>, () -> DeliveryFlowViewModel>>()
