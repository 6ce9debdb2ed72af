package app.delivery.injection

import app.di.DeliveryOrderSectionUseCaseFactory
import app.di.ToDoorSurchargeUseCaseProvider
import delivery.flow.DeliveryOrderSectionUseCase
import delivery.flow.ToDoorSurchargeUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * The delivery flow module that ServicesModule imports last: the delivery flow use cases, a new
 * instance on every lookup, built by their providers in app.di.
 */
fun scope(): Kodein.Module = Kodein.Module("delivery:flow") {
    bind<DeliveryOrderSectionUseCase>() with provider(DeliveryOrderSectionUseCaseFactory())
    bind<ToDoorSurchargeUseCase>() with provider(ToDoorSurchargeUseCaseProvider)
}
