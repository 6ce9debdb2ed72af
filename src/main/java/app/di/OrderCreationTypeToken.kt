package app.di

import app.order.data.DeliveryCostCalculationSection
import org.kodein.di.TypeReference

/**
 * Type token used to look up the DeliveryCostCalculationSection binding.
 */
class OrderCreationTypeToken : TypeReference<DeliveryCostCalculationSection>()
