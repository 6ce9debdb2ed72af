/*
 * Type token naming the class-and-factory pair for DeliveryFlowViewModel.
 */
package app.di

import app.delivery.flow.DeliveryFlowViewModel
import org.kodein.di.TypeReference

class AccountTypeToken : TypeReference<Pair<Class<DeliveryFlowViewModel>, () -> DeliveryFlowViewModel>>()
