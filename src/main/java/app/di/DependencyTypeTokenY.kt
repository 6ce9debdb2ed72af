package app.di

import app.order.data.DeliveryCostCalculationSection
import org.kodein.di.TypeReference

/**
 * Type key for resolving a DeliveryCostCalculationSection from the injector.
 */
internal class DependencyTypeTokenY : TypeReference<DeliveryCostCalculationSection>()
