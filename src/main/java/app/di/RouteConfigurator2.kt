package app.di

import org.kodein.di.Kodein
import org.kodein.di.bindings.Provider
import app.carclass2.UserPaymentMethodsInteractor
import org.kodein.di.TT
import org.kodein.di.UnitToken
import org.kodein.di.generic
import org.kodein.di.bindings.subTypes

// Each entry binds a type token to a provider created in the builder's context
internal class RouteConfigurator2 : (Kodein.Builder) -> Unit {
    /**
     * Delegates straight to configure, so the builder receives the same bindings whether this object
     * is invoked as a function or configure is called by name.
     */
    override fun invoke(p1: Kodein.Builder) {
            configure(p1)
    }

    /**
     * Binds the domain use cases whose providers stand in this package, each under the type it
     * builds, plus one sub-type selector for UserPaymentMethodsInteractor. The numbered routes
     * (RouteKeyToken1..87 with RouteProvider1..87) stand nowhere in the sources; the providers that
     * do stand and that no module named are bound by PresentationRouteConfigurator.
     */
    fun configure(m: Kodein.Builder) {
        m.Bind(generic<app.carclass2.WeekDaysProvider>(), null, null).with(Provider(m.contextType, generic<app.carclass2.WeekDaysProvider>(), GatewayProvider()))
        m.Bind(generic<app.address.suggest.AddressSuggestions>(), null, null).with(Provider(m.contextType, generic<app.address.suggest.AddressSuggestions>(), ClientBundleProvider()))
        // The selector picks the provider by the requested sub-type of UserPaymentMethodsInteractor.
        m.Bind(generic<UserPaymentMethodsInteractor>(), null, null).subTypes().With(TT(ObjectToken()), UnitToken, generic<UserPaymentMethodsInteractor>(), FactorySelector(m))
        m.Bind(generic<app.ride2.OrderHistoryLoader>(), null, null).with(Provider(m.contextType, generic<app.ride2.OrderHistoryLoader>(), SixPartServiceProvider()))
        m.Bind(generic<app.ride2.NotificationsUseCase>(), null, null).with(Provider(m.contextType, generic<app.ride2.NotificationsUseCase>(), RootServicesProvider()))
        m.Bind(generic<app.carclass2.OrderDetailsProvider>(), null, null).with(Provider(m.contextType, generic<app.carclass2.OrderDetailsProvider>(), ServicesBundleProvider()))
        m.Bind(generic<app.address.suggest.RecentAddressSource>(), null, null).with(Provider(m.contextType, generic<app.address.suggest.RecentAddressSource>(), SingleWrapperProvider()))
        m.Bind(generic<app.ride2.OrderSoundPlayer>(), null, null).with(Provider(m.contextType, generic<app.ride2.OrderSoundPlayer>(), ServiceBundleProvider()))
        m.Bind(generic<usecase.ConfirmationUseCase>(), null, null).with(Provider(m.contextType, generic<usecase.ConfirmationUseCase>(), ClientProvider()))
        m.Bind(generic<app.chat.DriverTypingObserver>(), null, null).with(Provider(m.contextType, generic<app.chat.DriverTypingObserver>(), SingleServiceProvider()))
    }

}
