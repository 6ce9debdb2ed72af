/*
 * Registers application-wide singletons on a Kodein builder, and invoke forwards to configure so
 * the object can serve as a Kodein.Builder -> Unit function. Each line binds the type that callers
 * request to a Singleton whose created type may be a narrower implementation. Its creator is a
 * factory object, a factory class instance or an inline lambda. Kodein runs a creator on the first
 * retrieval and returns that same instance afterwards, so the order of these lines does not set
 * the order of construction. Binding the same type twice fails when the container is built unless
 * overriding is allowed.
 */
package app.di

import app.errors.ExceptionHandlerRouter
import app.errors.RideHailingExceptionHandler
import app.ui.AppResourcesProvider
import app.ui.ResourcesProvider
import navigation.ScreenLauncher
import navigation.ScreenLauncherImpl
import org.kodein.di.Kodein
import org.kodein.di.bindings.Singleton
import org.kodein.di.generic
import org.kodein.di.generic.instance
import ua.evrivel.base.BaseExceptionHandler
import ui.errors.ErrorMessageHandler

/**
 * Registers the app-wide singleton bindings.
 */
object ServicesConfig : Function1<Kodein.Builder, Unit> {
    /**
     * Binds the app-wide singletons: each factory of this package written for a singleton scope,
     * under the type it builds, or under the interface the callers ask for where nothing asks for
     * the class itself (Platform, ValueListener, OrderUpdateApi, ResourceHelper, AppInfo, ActiveOrderNotificator). The token and factory classes this module named before
     * (CursorSourceTypeToken, CartCallbackFactory ...) stand nowhere in the sources.
     * CrashlyticsLogger is bound as the ErrorReporter the presenters and use cases ask for.
     * The screens' Notificator (BaseFragment asks for it; one bus for every screen) has no factory
     * of its own and is built in place.
     */
    fun configure(builder: Kodein.Builder) {
        // Callers asking for ResourceHelper receive an AndroidStringProvider. Only the first
        // argument of Bind is the lookup key, so a request for AndroidStringProvider itself
        // matches nothing on this line.
        builder.Bind(generic<app.resources2.ResourceHelper>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<app.resources2.AndroidStringProvider>(), null, true, AndroidStringProviderBinding()))
        // Inside the lambda, instance() resolves the single constructor argument of
        // AppResourcesProvider by its declared parameter type from the same container.
        builder.Bind(generic<ResourcesProvider>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<AppResourcesProvider>(), null, true) { AppResourcesProvider(instance()) })
        builder.Bind(generic<ua.com.renritra.core.AppLifecycleObserver>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<ua.com.renritra.core.AppLifecycleObserver>(), null, true, AppLifecycleObserverBinding()))
        // Factories named without parentheses, such as CombinedRemoteConfigKeysFactory, are passed
        // as existing objects. Those written with () create one factory instance when configure
        // runs, while the product itself still waits for the first retrieval.
        builder.Bind(generic<remoteconfig.RemoteConfigProvider.KeysProvider>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<app.remoteconfig.CombinedRemoteConfigKeys>(), null, true, CombinedRemoteConfigKeysFactory))
        // The CostCalculatorPresenter instance can be reached only as OrderUpdateApi. Retrieving
        // the presenter type itself finds no binding from this line.
        builder.Bind(generic<order4.OrderUpdateApi>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<app.order.CostCalculatorPresenter>(), null, true, CostCalculatorPresenterFactory()))
        // ServerTimeProvider takes two arguments resolved from the container and is exposed only
        // through TimestampProvider.
        builder.Bind(generic<app.payment.model.TimestampProvider>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<app.session.ServerTimeProvider>(), null, true) { app.session.ServerTimeProvider(instance(), instance()) })
        // All five constructor arguments are resolved by inferred type. Each parameter's declared
        // type therefore needs a binding in the container, or the first retrieval of
        // AnalyticsManager fails.
        builder.Bind(generic<app.analytics3.AnalyticsManager>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<app.analytics3.AnalyticsManager>(), null, true) { app.analytics3.AnalyticsManager(instance(), instance(), instance(), instance(), instance()) })
        builder.Bind(generic<app.error2.ErrorReporter>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<app.ui.CrashlyticsLogger>(), null, true, CrashlyticsLoggerProvider))
        builder.Bind(generic<app.holiday.HolidayResourceHelper>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<app.holiday.HolidayResourceHelper>(), null, true, HolidayCarClassStatsFactory))
        builder.Bind(generic<inappupdate.InAppUpdateManager>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<inappupdate.InAppUpdateManager>(), null, true, InAppUpdateManagerFactory))
        builder.Bind(generic<androidx.localbroadcastmanager.content.LocalBroadcastManager>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<androidx.localbroadcastmanager.content.LocalBroadcastManager>(), null, true, LocalBroadcastManagerSingleton))
        // NotificationCanceller is exposed only under the ValueListener key.
        builder.Bind(generic<app.payment.model.ValueListener>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<app.notification.NotificationCanceller>(), null, true, NotificationCancellerFactory))
        builder.Bind(generic<ua.com.renritra.view.notification.notifications.Notificator>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<ua.com.renritra.view.notification.notifications.Notificator>(), null, true) { ua.com.renritra.view.notification.notifications.Notificator() })
        // ScreenLauncherImpl has no dependencies, so its lambda calls the constructor directly.
        builder.Bind(generic<ScreenLauncher>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<ScreenLauncherImpl>(), null, true) { ScreenLauncherImpl() })
        // ActiveOrderNotificator requests receive the OrderNotificationManager created by
        // OrderNotificationManagerFactory.
        builder.Bind(generic<app.notification.ActiveOrderNotificator>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<app.notification.OrderNotificationManager>(), null, true, OrderNotificationManagerFactory))
        builder.Bind(generic<order.request.OrderRequestEntityHolder>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<order.request.OrderRequestEntityHolder>(), null, true, OrderRequestEntityHolderBinding()))
        builder.Bind(generic<app.info.AppInfo>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<app.session.PaymentConfig>(), null, true, PaymentConfigFactory))
        builder.Bind(generic<app.phone.PhoneCountry>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<app.phone.PhoneCountry>(), null, true, PhoneCountryProvider))
        builder.Bind(generic<ua.com.renritra.service.notification.InfobipPushActionsWrapper>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<ua.com.renritra.service.notification.InfobipPushActionsWrapper>(), null, true, PushServiceBinding()))
        // UserDataManager is bound as itself, with PushServiceFactory as its creator.
        builder.Bind(generic<app.payment.model.UserDataManager>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<app.payment.model.UserDataManager>(), null, true, PushServiceFactory))
        // Platform requests receive the ResourceDateFormatter produced by
        // ResourceDateFormatterFactory.
        builder.Bind(generic<ua.com.renritra.domain.util.Platform>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<app.mapping.ResourceDateFormatter>(), null, true, ResourceDateFormatterFactory))
        // generic<>() keeps the Map<String, Any?> type argument in the key, so a TypedListener
        // requested with any other type argument does not match this binding.
        builder.Bind(generic<app.analytics.TypedListener<Map<String, Any?>>>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<app.analytics.TypedListener<Map<String, Any?>>>(), null, true, TypedListenerFetcher))
        // The router wraps two handlers created inside this lambda, each taking one argument
        // resolved from the container. Neither handler type is a binding key in this module.
        builder.Bind(generic<BaseExceptionHandler>(), null, null).with(Singleton(builder.scope, builder.contextType, generic<ExceptionHandlerRouter>(), null, true) { ExceptionHandlerRouter(RideHailingExceptionHandler(instance()), ErrorMessageHandler(instance())) })
    }

    /**
     * Implementing Function1 lets the object be applied to a builder as a plain function, and
     * invoke only delegates to configure.
     */
    override fun invoke(builder: Kodein.Builder) {
        configure(builder)
    }
}
