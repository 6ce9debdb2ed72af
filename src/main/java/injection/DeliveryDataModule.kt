package injection

import account.TaxiApi
import app.repository.UserSession
import app.analytics.AnalyticsSink
import app.analytics.ChatListener
import app.analytics.TypedListener
import android.content.Context
import com.google.gson.Gson
import app.connection.SocketClient
import data.DeliveryComponentImpl
import data.DeliveryLocalRepository
import data.DeliveryRepository
import domain.DeliveryComponent
import app.error2.ErrorReporter
import app.error2.JsonParser
import app.info.AppInfo
import data.repository.LocalDataRepository
import app.net.AuthInterceptor
import app.payment.model.ActiveOrderNotificator
import app.payment.model.AppRepository
import app.payment.model.TimestampProvider
import app.payment.model.VibratorProvider
import preferences.SharedPreferencesPermanentProvider
import preferences.SharedPreferencesProvider
import delivery.remote.DeliveryRepositoryImpl
import retrofit2.Retrofit
import shared.SlComponent
import shared.SlComponentImpl
import di.core.e0_2
import di.core.i0_2
import di.core.n_2
import ua.com.renritra.delivery.data.remote.rest.api.DeliveryApi
import ua.com.renritra.delivery.data.remote.rest.api.RouteApi
import wc.a0_2
import wc.o_2

/**
 * Module tag "delivery:data"; the five bind groups below all register into this one module.
 */
val deliveryDataModule: n_2.h_2 = n_2.h_2("delivery:data") {
    bindApiProviders()
    bindNlProviders()
    bindTlProviders()
    bindFlProviders()
    bindSlProviders()
}

private fun n_2.b_2.bindTlProviders() {
    // Each part is looked up from the bound DeliveryComponent on every request.
    g(i0_2.b(object : e0_2<DeliveryComponent.OrderFlow>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DeliveryComponent.OrderFlow>() {})) {
            // Reads the orderFlow property of the resolved DeliveryComponent, so this part is
            // always tied to whatever instance that binding yields.
            a().b(i0_2.b(object : e0_2<DeliveryComponent>() {}), null).orderFlow
        }
    )

    g(i0_2.b(object : e0_2<DeliveryComponent.RouteSearch>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DeliveryComponent.RouteSearch>() {})) {
            a().b(i0_2.b(object : e0_2<DeliveryComponent>() {}), null).routeSearch
        }
    )

    g(i0_2.b(object : e0_2<DeliveryComponent.OrderReports>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DeliveryComponent.OrderReports>() {})) {
            a().b(i0_2.b(object : e0_2<DeliveryComponent>() {}), null).orderReports
        }
    )

    g(i0_2.b(object : e0_2<DeliveryComponent.OrderActions>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DeliveryComponent.OrderActions>() {})) {
            a().b(i0_2.b(object : e0_2<DeliveryComponent>() {}), null).orderActions
        }
    )

    g(i0_2.b(object : e0_2<DeliveryComponent.Notifications>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DeliveryComponent.Notifications>() {})) {
            a().b(i0_2.b(object : e0_2<DeliveryComponent>() {}), null).notifications
        }
    )

    g(i0_2.b(object : e0_2<DeliveryComponent.DriverTracking>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DeliveryComponent.DriverTracking>() {})) {
            a().b(i0_2.b(object : e0_2<DeliveryComponent>() {}), null).driverTracking
        }
    )

    g(i0_2.b(object : e0_2<DeliveryComponent.OrderCreation>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DeliveryComponent.OrderCreation>() {})) {
            a().b(i0_2.b(object : e0_2<DeliveryComponent>() {}), null).orderCreation
        }
    )

    g(i0_2.b(object : e0_2<DeliveryComponent.OrderSigning>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DeliveryComponent.OrderSigning>() {})) {
            a().b(i0_2.b(object : e0_2<DeliveryComponent>() {}), null).orderSigning
        }
    )

    g(i0_2.b(object : e0_2<DeliveryComponent.PaymentSection>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DeliveryComponent.PaymentSection>() {})) {
            a().b(i0_2.b(object : e0_2<DeliveryComponent>() {}), null).ratings
        }
    )

    g(i0_2.b(object : e0_2<DeliveryComponent.PaymentMethods>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DeliveryComponent.PaymentMethods>() {})) {
            a().b(i0_2.b(object : e0_2<DeliveryComponent>() {}), null).deliveryWindows
        }
    )

    // The component itself is one shared DeliveryComponentImpl.
    g(i0_2.b(object : e0_2<DeliveryComponent>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<DeliveryComponentImpl>() {}), null, true) {
            // All fourteen dependencies are looked up when this lambda runs, so each type here
            // must be bound in this module or another loaded one; its absence surfaces only when
            // DeliveryComponent is first requested.
            DeliveryComponentImpl(
                a().b(i0_2.b(object : e0_2<DeliveryLocalRepository>() {}), null),
                a().b(i0_2.b(object : e0_2<DeliveryRepository>() {}), null),
                a().b(i0_2.b(object : e0_2<AppInfo>() {}), null),
                a().b(i0_2.b(object : e0_2<JsonParser>() {}), null),
                a().b(i0_2.b(object : e0_2<ErrorReporter>() {}), null),
                a().b(i0_2.b(object : e0_2<TypedListener<Map<String, Any>>>() {}), null),
                a().b(i0_2.b(object : e0_2<AppRepository>() {}), null),
                a().b(i0_2.b(object : e0_2<TimestampProvider>() {}), null),
                a().b(i0_2.b(object : e0_2<VibratorProvider>() {}), null),
                a().b(i0_2.b(object : e0_2<ActiveOrderNotificator>() {}), null),
                a().b(i0_2.b(object : e0_2<SocketClient>() {}), null),
                a().b(i0_2.b(object : e0_2<AuthInterceptor>() {}), null),
                a().b(i0_2.b(object : e0_2<AnalyticsSink>() {}), null),
                a().b(i0_2.b(object : e0_2<ChatListener>() {}), null)
            )
        }
    )
}

/**
 * Callers ask for DeliveryLocalRepository but receive a LocalDataRepository; swapping the
 * implementation only needs a change here.
 */
private fun n_2.b_2.bindFlProviders() {
    g(i0_2.b(object : e0_2<DeliveryLocalRepository>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<LocalDataRepository>() {}), null, true) {
            // Takes both SharedPreferencesPermanentProvider and SharedPreferencesProvider; they
            // are separate bindings and must not be merged into one key.
            LocalDataRepository(
                a().b(i0_2.b(object : e0_2<UserSession>() {}), null),
                a().b(i0_2.b(object : e0_2<SharedPreferencesPermanentProvider>() {}), null),
                a().b(i0_2.b(object : e0_2<SharedPreferencesProvider>() {}), null),
                a().b(i0_2.b(object : e0_2<Context>() {}), null),
                a().b(i0_2.b(object : e0_2<Gson>() {}), null)
            )
        }
    )
}

/**
 * SlComponentImpl is a Kotlin object, so this binding always returns the same single instance
 * regardless of how the provider caches.
 */
private fun n_2.b_2.bindSlProviders() {
    g(i0_2.b(object : e0_2<SlComponent>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<SlComponent>() {}), null, true) {
            // No dependencies are resolved here; the object is created by the language runtime,
            // not by this lambda.
            SlComponentImpl
        }
    )
}

/**
 * DeliveryRepository depends on DeliveryApi and RouteApi, which bindApiProviders registers in this
 * same module.
 */
private fun n_2.b_2.bindNlProviders() {
    g(i0_2.b(object : e0_2<DeliveryRepository>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<DeliveryRepositoryImpl>() {}), null, true) {
            // TaxiApi comes from the account package, not from this module, so it must be provided
            // by another loaded module.
            DeliveryRepositoryImpl(
                a().b(i0_2.b(object : e0_2<TaxiApi>() {}), null),
                a().b(i0_2.b(object : e0_2<JsonParser>() {}), null),
                a().b(i0_2.b(object : e0_2<DeliveryApi>() {}), null),
                a().b(i0_2.b(object : e0_2<RouteApi>() {}), null)
            )
        }
    )
}

/**
 * Both services need a Retrofit instance bound elsewhere; its base URL and converters apply to
 * every call these interfaces make.
 */
private fun n_2.b_2.bindApiProviders() {
    // Retrofit services are created once from the shared Retrofit instance.
    g(i0_2.b(object : e0_2<DeliveryApi>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<DeliveryApi>() {}), null, true) {
            // Retrofit.create only accepts an interface type and builds a proxy whose methods
            // issue the HTTP calls.
            a().b(i0_2.b(object : e0_2<Retrofit>() {}), null).create(DeliveryApi::class.java)
        }
    )

    g(i0_2.b(object : e0_2<RouteApi>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<RouteApi>() {}), null, true) {
            // Built from the same Retrofit instance as DeliveryApi, so both share its client and
            // interceptors.
            a().b(i0_2.b(object : e0_2<Retrofit>() {}), null).create(RouteApi::class.java)
        }
    )
}
