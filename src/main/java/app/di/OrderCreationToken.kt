package app.di

import app.order.data.DeliveryCostCalculationSection
import org.kodein.di.TypeReference

/**
 * Captures DeliveryCostCalculationSection as a reified type key for container lookups.
 */
internal class OrderCreationToken : TypeReference<DeliveryCostCalculationSection>()
