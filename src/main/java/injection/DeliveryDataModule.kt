/*
 * Registers the delivery data layer in a Kodein container as one module. Two Retrofit services
 * feed DeliveryRepositoryImpl, which is bound as DeliveryApi2, and LocalDataRepository is bound as
 * DeliveryComponent2. Both feed a single DeliveryComponentImpl, whose parts are then exposed as
 * separate bindings through providers. All creators run lazily when a type is first retrieved, so
 * the order in which the helper functions register bindings does not fix the order of
 * construction. Types not bound here, such as Retrofit or Context, must come from another module
 * in the same container.
 */
package injection

import org.kodein.di.Kodein
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.Provider
import org.kodein.di.TT
import app.repository.RiderApi
import app.repository.UserSession
import app.analytics.AnalyticsSink
import app.analytics.ChatListener
import app.analytics.TypedListener
import android.content.Context
import com.google.gson.Gson
import app.connection.SocketClient
import solrinia.DeliveryComponent as DeliveryComponentImpl
import app.delivery3.DeliveryComponent2
import app.delivery3.DeliveryApi2
import app.order.data.DeliveryComponent
import app.error2.ErrorReporter
import app.error2.JsonParser
import app.info.AppInfo
import data.repository.LocalDataRepository
import app.net.AuthInterceptor
import ua.com.renritra.data.notification.ActiveOrderNotificator
import app.payment.model.AppRepository
import app.payment.model.TimestampProvider
import app.payment.model.VibratorProvider
import ua.com.renritra.data.local.sharedpreferences.SharedPreferencesPermanentProvider
import ua.com.renritra.data.local.sharedpreferences.SharedPreferencesProvider
import delivery.remote.DeliveryRepositoryImpl
import retrofit2.Retrofit
import shared.SlComponent
import shared.SlComponentImpl
import org.kodein.di.TypeReference
import ua.com.renritra.delivery.data.remote.rest.api.DeliveryApi
import ua.com.renritra.delivery.data.remote.rest.api.RouteApi

/**
 * All five helpers extend Kodein.Builder, so calling them inside this block registers their
 * bindings under the module named delivery:data.
 */
val deliveryDataModule: Kodein.Module = Kodein.Module("delivery:data") {
    bindApiProviders()
    bindNlProviders()
    bindTlProviders()
    bindFlProviders()
    // Every type bound by these helpers appears in exactly one Bind call, each with a null
    // overrides argument left to the container's default.
    bindSlProviders()
}

/**
 * Binds ten parts of DeliveryComponent through Provider bindings, plus one Singleton for the
 * component those parts are read from.
 */
private fun Kodein.Builder.bindTlProviders() {
    // Each part is looked up from the bound DeliveryComponent on every request.
    Bind(TT(object : TypeReference<DeliveryComponent.OrderFlow>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DeliveryComponent.OrderFlow>() {})) {
            // Provider re-runs this lambda on each retrieval. Asking for OrderFlow twice resolves
            // DeliveryComponent twice, and because that binding is a singleton, both calls read
            // orderFlow from the same component object.
            dkodein.Instance(TT(object : TypeReference<DeliveryComponent>() {}), null).orderFlow
        }
    )

    Bind(TT(object : TypeReference<DeliveryComponent.RouteSearch>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DeliveryComponent.RouteSearch>() {})) {
            dkodein.Instance(TT(object : TypeReference<DeliveryComponent>() {}), null).routeSearch
        }
    )

    Bind(TT(object : TypeReference<DeliveryComponent.OrderReports>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DeliveryComponent.OrderReports>() {})) {
            dkodein.Instance(TT(object : TypeReference<DeliveryComponent>() {}), null).orderReports
        }
    )

    Bind(TT(object : TypeReference<DeliveryComponent.OrderActions>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DeliveryComponent.OrderActions>() {})) {
            dkodein.Instance(TT(object : TypeReference<DeliveryComponent>() {}), null).orderActions
        }
    )

    Bind(TT(object : TypeReference<DeliveryComponent.OrderNotifications>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DeliveryComponent.OrderNotifications>() {})) {
            dkodein.Instance(TT(object : TypeReference<DeliveryComponent>() {}), null).notifications
        }
    )

    Bind(TT(object : TypeReference<DeliveryComponent.DriverTracking>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DeliveryComponent.DriverTracking>() {})) {
            dkodein.Instance(TT(object : TypeReference<DeliveryComponent>() {}), null).driverTracking
        }
    )

    Bind(TT(object : TypeReference<DeliveryComponent.OrderRequests>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DeliveryComponent.OrderRequests>() {})) {
            dkodein.Instance(TT(object : TypeReference<DeliveryComponent>() {}), null).orderRequests
        }
    )

    Bind(TT(object : TypeReference<DeliveryComponent.OrderSigning>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DeliveryComponent.OrderSigning>() {})) {
            dkodein.Instance(TT(object : TypeReference<DeliveryComponent>() {}), null).orderSigning
        }
    )

    Bind(TT(object : TypeReference<DeliveryComponent.PaymentSection>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DeliveryComponent.PaymentSection>() {})) {
            dkodein.Instance(TT(object : TypeReference<DeliveryComponent>() {}), null).ratings
        }
    )

    Bind(TT(object : TypeReference<DeliveryComponent.PaymentMethods>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DeliveryComponent.PaymentMethods>() {})) {
            dkodein.Instance(TT(object : TypeReference<DeliveryComponent>() {}), null).deliveryWindows
        }
    )

    // The component itself is one shared DeliveryComponentImpl.
    Bind(TT(object : TypeReference<DeliveryComponent>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<DeliveryComponentImpl>() {}), null, true) {
            // The first retrieval of DeliveryComponent, directly or through any part above, builds
            // this instance from fourteen dependencies. Only DeliveryComponent2 and DeliveryApi2
            // are bound in this module, so the other twelve must come from elsewhere in the
            // container. Each TypeReference is an anonymous subclass, which keeps generic
            // arguments such as Map<String, Any> in the lookup key instead of erasing them.
            DeliveryComponentImpl(
                dkodein.Instance(TT(object : TypeReference<DeliveryComponent2>() {}), null),
                dkodein.Instance(TT(object : TypeReference<DeliveryApi2>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppInfo>() {}), null),
                dkodein.Instance(TT(object : TypeReference<JsonParser>() {}), null),
                dkodein.Instance(TT(object : TypeReference<ErrorReporter>() {}), null),
                dkodein.Instance(TT(object : TypeReference<TypedListener<Map<String, Any>>>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null),
                dkodein.Instance(TT(object : TypeReference<TimestampProvider>() {}), null),
                dkodein.Instance(TT(object : TypeReference<VibratorProvider>() {}), null),
                dkodein.Instance(TT(object : TypeReference<ActiveOrderNotificator>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AuthInterceptor>() {}), null),
                dkodein.Instance(TT(object : TypeReference<SocketClient>() {}), null),
                dkodein.Instance(TT(object : TypeReference<ChatListener>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AnalyticsSink>() {}), null)
            )
        }
    )
}

/**
 * Callers ask for DeliveryComponent2 but receive a LocalDataRepository; swapping the
 * implementation only needs a change here.
 */
private fun Kodein.Builder.bindFlProviders() {
    // The Singleton's created type is LocalDataRepository while the key is DeliveryComponent2. Its
    // five dependencies, from UserSession to Gson, are resolved only when DeliveryComponent2 is
    // first retrieved, for example while building DeliveryComponentImpl.
    Bind(TT(object : TypeReference<DeliveryComponent2>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<LocalDataRepository>() {}), null, true) {
            LocalDataRepository(
                dkodein.Instance(TT(object : TypeReference<UserSession>() {}), null),
                dkodein.Instance(TT(object : TypeReference<SharedPreferencesProvider>() {}), null),
                dkodein.Instance(TT(object : TypeReference<SharedPreferencesPermanentProvider>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Gson>() {}), null)
            )
        }
    )
}

private fun Kodein.Builder.bindSlProviders() {
    // The true argument to Singleton requests synchronized creation, so concurrent first
    // retrievals still yield one instance.
    Bind(TT(object : TypeReference<SlComponent>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<SlComponent>() {}), null, true) {
            // SlComponentImpl is referenced without a constructor call, so the binding hands out
            // that existing object rather than building a new one.
            SlComponentImpl
        }
    )
}

/**
 * DeliveryRepositoryImpl depends on DeliveryApi and RouteApi, which bindApiProviders registers in this
 * same module.
 */
private fun Kodein.Builder.bindNlProviders() {
    // Requests for DeliveryApi2 resolve to a single DeliveryRepositoryImpl. Its construction
    // triggers creation of the DeliveryApi and RouteApi singletons below if they do not exist yet.
    Bind(TT(object : TypeReference<DeliveryApi2>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<DeliveryRepositoryImpl>() {}), null, true) {
            DeliveryRepositoryImpl(
                dkodein.Instance(TT(object : TypeReference<RiderApi>() {}), null),
                dkodein.Instance(TT(object : TypeReference<JsonParser>() {}), null),
                dkodein.Instance(TT(object : TypeReference<DeliveryApi>() {}), null),
                dkodein.Instance(TT(object : TypeReference<RouteApi>() {}), null)
            )
        }
    )
}

/**
 * Turns the two REST interfaces into service objects so the repository bound above can receive
 * them by type.
 */
private fun Kodein.Builder.bindApiProviders() {
    // Retrofit services are created once from the shared Retrofit instance.
    Bind(TT(object : TypeReference<DeliveryApi>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<DeliveryApi>() {}), null, true) {
            // Retrofit.create returns a dynamic proxy implementing DeliveryApi whose annotated
            // methods become HTTP calls. Retrofit itself has no binding in this module.
            dkodein.Instance(TT(object : TypeReference<Retrofit>() {}), null).create(DeliveryApi::class.java)
        }
    )

    Bind(TT(object : TypeReference<RouteApi>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<RouteApi>() {}), null, true) {
            // Same pattern as DeliveryApi; both services share whatever base URL and converters
            // the resolved Retrofit instance carries.
            dkodein.Instance(TT(object : TypeReference<Retrofit>() {}), null).create(RouteApi::class.java)
        }
    )
}
