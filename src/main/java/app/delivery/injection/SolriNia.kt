/*
 * Registers the delivery domain's object graph in a Kodein module that `domainTag` exposes. Each
 * binding says how to build a use case, checker, controller or bridge object. Constructor
 * arguments are found by type when an object is requested. Bindings resolve lazily, so their order
 * does not matter. Types such as `AppRepository.UserState` and `AppRepository.StateHandler` are
 * not bound here, so any container that imports this module must supply them or the lookup fails.
 */
package app.delivery.injection

import activeorder.ActiveOrderChecker
import app.delivery.bridge.DataSectionHolder
import app.delivery.bridge.DeliveryRoleProvider
import app.delivery.bridge.DeliveryRoleSetter
import app.delivery.bridge.RouteProvider
import app.delivery.order.DeliveryOrderCreator
import app.order.data.DeliveryCostCalculationSection
import app.order.usecase.ClearOrderDataUseCase
import app.order.usecase.GetActiveOrderDetailsUseCase
import app.order.usecase.GetActiveOrderUseCase
import app.order.usecase.GetDeliveryTrafficUseCase
import app.order.usecase.GetLocalActiveOrdersUseCase
import app.order.usecase.ObserveDriverLocationUseCase
import app.order.usecase.ObserveSavedDataUseCase
import app.order.usecase.SaveSyncTimeUseCase
import app.order.usecase.SetOrderStepUseCase
import app.order.usecase.ShouldRefreshActiveOrderUseCase
import app.orders.cost.OrderCostPresenter
import app.orders.domain.CancelOrderUseCase
import app.orders.domain.CancelOrderWithAnalytics
import app.orders.domain.SearchCycleCancelUseCase
import app.payment.model.AppRepository
import app.payment.model.AppOrdersInfoProvider
import app.payment.model.AppStateProvider
import app.payment.model.ReactiveSources
import app.sharing.OrderShareTextProvider
import delivery.flow.IncreasedDemandUseCase
import delivery.flow.IncreasedDemandNotificationsUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import payment.PaymentController

/**
 * DI module of the delivery domain.
 */
val domainTag: Kodein.Module =
    Kodein.Module("delivery:domain") { bindDependencies() }

/**
 * Private, so these bindings reach a container only through `domainTag`.
 */
private fun Kodein.Builder.bindDependencies() {

    // The only shared instance of the module; every other binding creates a new instance per request.
    bind<DeliveryCostCalculationSection>() with singleton {
        // This object is bound only under DeliveryCostCalculationSection. A request for OrderCostPresenter itself
        // finds no binding, so callers must ask for the interface. Every injection shares this one
        // presenter and whatever state it holds.
        OrderCostPresenter(
            instance(),
            instance(),
            instance<ReactiveSources>(),
            instance<AppStateProvider>(),
            instance<AppOrdersInfoProvider>(),
        )
    }

    // The explicit type argument pins the first parameter to `CancelOrderUseCase`. Because that
    // binding is a provider, every analytics wrapper gets its own fresh cancel use case.
    bind<CancelOrderWithAnalytics>() with provider { CancelOrderWithAnalytics(instance<CancelOrderUseCase>(), instance()) }

    // Both arguments are found from the constructor's parameter types, so changing those types
    // changes which bindings are looked up.
    bind<CancelOrderUseCase>() with provider { CancelOrderUseCase(instance(), instance()) }

    // This is built from a separate `CancelOrderUseCase` instance, so search-cycle cancellation
    // and analytics cancellation never share one object.
    bind<SearchCycleCancelUseCase>() with provider { SearchCycleCancelUseCase(instance<CancelOrderUseCase>(), instance()) }

    bind<GetActiveOrderUseCase>() with provider { GetActiveOrderUseCase(instance()) }

    bind<GetDeliveryTrafficUseCase>() with provider { GetDeliveryTrafficUseCase(instance()) }

    bind<ClearOrderDataUseCase>() with provider { ClearOrderDataUseCase(instance()) }
    // This line and the next need an exact `AppRepository.UserState` binding. Kodein matches the
    // declared type, so a binding of a different or wider type does not satisfy them.
    bind<SaveSyncTimeUseCase>() with provider { SaveSyncTimeUseCase(instance<AppRepository.UserState>()) }
    bind<ShouldRefreshActiveOrderUseCase>() with provider { ShouldRefreshActiveOrderUseCase(instance<AppRepository.UserState>()) }

    bind<ObserveSavedDataUseCase>() with provider { ObserveSavedDataUseCase(instance()) }

    bind<ActiveOrderChecker>() with provider { ActiveOrderChecker(instance()) }

    bind<DeliveryOrderCreator>() with provider { DeliveryOrderCreator(instance()) }

    // This builds a new IncreasedDemandUseCase for each notifications use case, so it is
    // never shared with its other consumers.
    bind<IncreasedDemandNotificationsUseCase>() with provider { IncreasedDemandNotificationsUseCase(instance<IncreasedDemandUseCase>()) }

    bind<GetActiveOrderDetailsUseCase>() with provider { GetActiveOrderDetailsUseCase(instance()) }

    bind<GetLocalActiveOrdersUseCase>() with provider { GetLocalActiveOrdersUseCase(instance()) }

    bind<SetOrderStepUseCase>() with provider { SetOrderStepUseCase(instance()) }

    bind<PaymentController>() with provider { PaymentController(instance()) }

    // This is the only use case here with two injected dependencies, and both are found by
    // parameter type.
    bind<ObserveDriverLocationUseCase>() with provider { ObserveDriverLocationUseCase(instance(), instance()) }

    bind<OrderShareTextProvider>() with provider { OrderShareTextProvider(instance()) }

    // Declared after its consumer, which still works because lookup happens only when an instance
    // is requested.
    bind<IncreasedDemandUseCase>() with provider { IncreasedDemandUseCase(instance<AppRepository.UserState>()) }

    // This asks for `AppRepository.StateHandler`, not `UserState`, so it relies on a different
    // external binding than the other repository consumers.
    bind<DataSectionHolder>() with provider { DataSectionHolder(instance<AppRepository.StateHandler>()) }

    bind<RouteProvider>() with provider { RouteProvider(instance()) }

    bind<DeliveryRoleProvider>() with provider { DeliveryRoleProvider(instance()) }

    // The role setter and role provider are separate bindings. Binding either type twice in one
    // container fails unless overriding is enabled.
    bind<DeliveryRoleSetter>() with provider { DeliveryRoleSetter(instance()) }

}
