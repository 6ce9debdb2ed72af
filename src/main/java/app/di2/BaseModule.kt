/*
 * Assembles the Kodein module named "base". It wires the HTTP stack, the preference-backed session
 * stores and the platform services, plus one central repository whose sections are exposed as
 * separate injectable types. Each register function adds bindings to the same builder, and
 * instances are built only when first requested, so a binding may look up a type bound in a later
 * function. Most bindings are singletons, so Gson, UserSession, the interceptors and the
 * repository are each built once and shared by every consumer in the graph. Data flows from the
 * generated Api through RestApiGateway, bound as RiderApi, into AppRepositoryImpl, and the section
 * bindings then hand out parts of that one repository.
 */
package app.di2

import org.kodein.di.Kodein
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.Provider
import org.kodein.di.TT
import android.content.Context
import android.content.SharedPreferences
import okhttp3.OkHttpClient
import app.info.AppInfo
import com.google.gson.Gson
import app.analytics.AnalyticsSink
import app.analytics.TypedListener
import app.city.CachedCityProvider
import app.repository.AppRepositoryImpl
import app.repository.RiderApi
import app.repository.SessionTokenStore
import app.repository.UserSession
import app.error2.ErrorReporter
import app.error2.HttpErrorConverter
import app.error2.JsonParser
import repository.SessionRepository
import app.preferences3.AppPreferences
import app.preferences3.UserPreferences
import app.network.configureClient
import remoteconfig.RemoteConfigKeysProvider
import remoteconfig.DefaultConfigKeys
import remoteconfig.RemoteConfigRepository
import remoteconfig.RemoteConfigProvider
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.payment.model.AppRepository
import app.payment.model.AuthSession
import ua.com.renritra.domain.contract.PushNotificationProvider
import ua.com.renritra.core.FirebaseProvider
import ua.com.renritra.util.remoteconfig.FirebaseRemoteConfigProvider
import app.payment.model.KeyValueProvider
import app.payment.model.SignalQualityProvider
import app.payment.model.StateListener
import ua.com.renritra.data.util.PhoneFormatter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import org.kodein.di.TypeReference
import ua.com.renritra.base.data.remote.rest.api.AddressesApi
import ua.com.renritra.base.data.remote.rest.api.Api
import ua.com.renritra.base.data.remote.rest.api.AuthApi
import ua.com.renritra.base.data.remote.rest.api.ChatApi
import ua.com.renritra.base.data.remote.rest.api.NotificationsApi
import ua.com.renritra.base.data.remote.rest.api.SpeedTestApi
import ua.com.renritra.base.data.remote.rest.api.TicketsApi
import ua.com.renritra.base.data.remote.rest.api.WalletApi
import ua.com.renritra.base.data.remote.rest.api.WeatherApi
import ua.com.renritra.base.data.util.GsonUtil
import app.network3.NetworkConnectionChecker
import app.network3.RestApiGateway
import app.net.AuthInterceptor
import app.net.HeadersInterceptor
import app.net.HttpErrorLogger
import app.net.ServerUrlInterceptor

/**
 * The five calls only declare bindings, so their order does not decide construction order. Binding
 * the same type and tag in two of them is rejected by Kodein unless overriding is explicitly
 * allowed.
 */
val baseModule: Kodein.Module = Kodein.Module("base") {
    registerNetwork()
    registerLocalStorage()
    registerServices()
    registerProviders()
    registerCore()
}

/**
 * Lookups of AppRepository all return one AppRepositoryImpl, built lazily on the first lookup. All
 * fourteen constructor arguments are resolved at that moment, so a missing binding for any of them
 * surfaces on first use, not when the module is created.
 */
private fun Kodein.Builder.registerCore() {
    // The repository is registered under AppRepository and is the single source for every section
    // bound in registerProviders.
    Bind(TT(object : TypeReference<AppRepository>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<AppRepositoryImpl>() {}), null, true) {
            // Arguments are positional and must follow the AppRepositoryImpl constructor order.
            // The TypedListener lookup keys on the full generic type Map<String, Any?>, which the
            // TypeReference preserves, so a listener bound with a different type argument would
            // not match.
            AppRepositoryImpl(
                dkodein.Instance(TT(object : TypeReference<RiderApi>() {}), null),
                dkodein.Instance(TT(object : TypeReference<UserSession>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppInfo>() {}), null),
                dkodein.Instance(TT(object : TypeReference<JsonParser>() {}), null),
                dkodein.Instance(TT(object : TypeReference<TypedListener<Map<String, Any?>>>() {}), null),
                dkodein.Instance(TT(object : TypeReference<ErrorReporter>() {}), null),
                dkodein.Instance(TT(object : TypeReference<RemoteConfigProvider>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppLocaleProvider>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AnalyticsSink>() {}), null),
                dkodein.Instance(TT(object : TypeReference<FirebaseProvider>() {}), null),
                dkodein.Instance(TT(object : TypeReference<PhoneFormatter>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Gson>() {}), null),
                dkodein.Instance(TT(object : TypeReference<KeyValueProvider>() {}), null)
            )
        }
    )
}

// Each section is taken from the shared repository instance on every request.
private fun Kodein.Builder.registerProviders() {
    // Every section binding resolves AppRepository again and calls its getter, so a section is
    // only as long-lived as what the getter returns.
    Bind(TT(object : TypeReference<AppRepository.SessionHandler>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.SessionHandler>() {})) {
            // The compiler checks each getter's type against the Provider's type argument, so
            // renaming or retyping a property on AppRepository breaks this file at compile time
            // rather than at lookup.
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).sessionHandler
        }
    )
    Bind(TT(object : TypeReference<AppRepository.Analytics>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.Analytics>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).analytics
        }
    )
    Bind(TT(object : TypeReference<AppRepository.AuthRepository>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.AuthRepository>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).authSession
        }
    )
    Bind(TT(object : TypeReference<AppRepository.CityRepository>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.CityRepository>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).cityRepo
        }
    )
    Bind(TT(object : TypeReference<AppRepository.LocationTracker>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.LocationTracker>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).locationTracker
        }
    )
    // PaymentRepository is served by the lifecycle property, so whatever lifecycle returns is what
    // every PaymentRepository consumer receives.
    Bind(TT(object : TypeReference<AppRepository.PaymentRepository>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.PaymentRepository>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).lifecycle
        }
    )
    Bind(TT(object : TypeReference<AppRepository.UserState>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.UserState>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).userState
        }
    )
    Bind(TT(object : TypeReference<AppRepository.NotificationsRepository>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.NotificationsRepository>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).notifications
        }
    )
    Bind(TT(object : TypeReference<AppRepository.MessagesRepository>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.MessagesRepository>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).messagesRepo
        }
    )
    Bind(TT(object : TypeReference<AppRepository.RiderRepository>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.RiderRepository>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).profileCache
        }
    )
    Bind(TT(object : TypeReference<AppRepository.SettingsRepository>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.SettingsRepository>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).settingsStore
        }
    )
    // WeatherRepository is served by the preferencesStore property, and RiderRepository above by
    // profileCache. Changing either property changes those consumers.
    Bind(TT(object : TypeReference<AppRepository.WeatherRepository>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.WeatherRepository>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).preferencesStore
        }
    )
    Bind(TT(object : TypeReference<AppRepository.TokenRepository>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.TokenRepository>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).tokenStore
        }
    )
    Bind(TT(object : TypeReference<AppRepository.AppSettingsRepository>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.AppSettingsRepository>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).appSettings
        }
    )
    Bind(TT(object : TypeReference<AppRepository.BonusRepository>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.BonusRepository>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).bonusRepo
        }
    )
    Bind(TT(object : TypeReference<AppRepository.OrderHistory>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.OrderHistory>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).orderRepo
        }
    )
    // Seventeen section types are bound here, each read from a differently named property of the
    // same repository singleton.
    Bind(TT(object : TypeReference<AppRepository.StateHandler>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<AppRepository.StateHandler>() {})) {
            dkodein.Instance(TT(object : TypeReference<AppRepository>() {}), null).stateHandler
        }
    )
}

/**
 * The chain runs from the two SharedPreferences files to UserPreferences and AppPreferences.
 * SessionRepository reads both and is bound as UserSession, and SessionTokenStore reads
 * UserSession and is bound as AuthSession, so one SessionRepository instance sits under both
 * session types.
 */
private fun Kodein.Builder.registerLocalStorage() {
    // This binding answers lookups for UserSession, not for SessionRepository, because the bound
    // type is the interface and the created class is only what it returns.
    Bind(TT(object : TypeReference<UserSession>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<SessionRepository>() {}), null, true) {
            SessionRepository(
                dkodein.Instance(TT(object : TypeReference<UserPreferences>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppPreferences>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Gson>() {}), null)
            )
        }
    )
    // SessionTokenStore gets the UserSession singleton, the same instance that
    // ServerUrlInterceptor, AuthInterceptor and CachedCityProvider receive.
    Bind(TT(object : TypeReference<AuthSession>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<SessionTokenStore>() {}), null, true) {
            SessionTokenStore(
                dkodein.Instance(TT(object : TypeReference<UserSession>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppInfo>() {}), null)
            )
        }
    )
    // Bind(null, null).from binds under the Singleton's created type, so this answers lookups for
    // UserPreferences directly. It reads only the SharedPreferences tagged "EvrivelPreferences".
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<UserPreferences>() {}), null, true) {
            UserPreferences(
                dkodein.Instance(TT(object : TypeReference<SharedPreferences>() {}), "EvrivelPreferences")
            )
        }
    )
    // AppPreferences also takes the String tagged "DefaultBaseUrl", the same tag Retrofit uses for
    // its base URL, so both receive one value.
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<AppPreferences>() {}), null, true) {
            AppPreferences(
                dkodein.Instance(TT(object : TypeReference<SharedPreferences>() {}), "EvrivelPreferencesApp"),
                dkodein.Instance(TT(object : TypeReference<String>() {}), "DefaultBaseUrl")
            )
        }
    )
    // Bindings are keyed by type plus tag, so the two SharedPreferences singletons here coexist.
    // An untagged SharedPreferences lookup matches neither of them.
    Bind(TT(object : TypeReference<SharedPreferences>() {}), "EvrivelPreferences", null).with(Singleton(scope, contextType, TT(object : TypeReference<SharedPreferences>() {}), null, true) {
            // Binding named "EvrivelPreferences" opens the file "EvrivelUserPreferences"; the
            // qualifier and the file name differ, so renaming either one alone changes which file
            // UserPreferences reads.
            dkodein.Instance(TT(object : TypeReference<Context>() {}), null)
                .getSharedPreferences("EvrivelUserPreferences", Context.MODE_PRIVATE)
        }
    )
    Bind(TT(object : TypeReference<SharedPreferences>() {}), "EvrivelPreferencesApp", null).with(Singleton(scope, contextType, TT(object : TypeReference<SharedPreferences>() {}), null, true) {
            // Binding named "EvrivelPreferencesApp" opens the file "EvrivelAppPreferences". It is a
            // separate file from the user one, so clearing one leaves the other intact.
            dkodein.Instance(TT(object : TypeReference<Context>() {}), null)
                .getSharedPreferences("EvrivelAppPreferences", Context.MODE_PRIVATE)
        }
    )
}

/**
 * Builds the HTTP stack by lookup: Retrofit pulls the OkHttpClient, the client pulls the
 * interceptors and the error logger, and Api is generated from that Retrofit. Every piece is a
 * singleton, so the whole app shares one client and one interceptor set.
 */
private fun Kodein.Builder.registerNetwork() {
    // Retrofit rejects a base URL whose path does not end in "/", so the DefaultBaseUrl value must
    // meet that or the first lookup fails. Call adapter factories are asked in the order added,
    // and each accepts only its own library's types, so Api methods may return either RxJava 3 or
    // RxJava 2 types.
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<Retrofit>() {}), null, true) {
            Retrofit.Builder()
                .baseUrl(dkodein.Instance(TT(object : TypeReference<String>() {}), "DefaultBaseUrl"))
                .client(dkodein.Instance(TT(object : TypeReference<OkHttpClient>() {}), null))
                .addConverterFactory(dkodein.Instance(TT(object : TypeReference<Converter.Factory>() {}), null))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
    )
    // configureClient must run before build, because OkHttpClient takes its settings from the
    // builder when it is built. Changes to the builder afterwards would not reach this client.
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<OkHttpClient>() {}), null, true) {
            val builder = OkHttpClient.Builder()
            builder.configureClient(
                dkodein.Instance(TT(object : TypeReference<AppInfo>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AuthInterceptor>() {}), null),
                dkodein.Instance(TT(object : TypeReference<HeadersInterceptor>() {}), null),
                dkodein.Instance(TT(object : TypeReference<ServerUrlInterceptor>() {}), null),
                dkodein.Instance(TT(object : TypeReference<HttpErrorLogger>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Context>() {}), null)
            )
            // The built client is the instance Retrofit receives through its OkHttpClient lookup.
            builder.build()
        }
    )
    // As a singleton, this is the only ServerUrlInterceptor in the graph, and it is the one handed
    // to configureClient.
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<ServerUrlInterceptor>() {}), null, true) {
            ServerUrlInterceptor(
                dkodein.Instance(TT(object : TypeReference<UserSession>() {}), null)
            )
        }
    )
    // AuthInterceptor takes AuthSession, which itself wraps UserSession, and also takes
    // UserSession directly. Both paths end at the same SessionRepository singleton.
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<AuthInterceptor>() {}), null, true) {
            AuthInterceptor(
                dkodein.Instance(TT(object : TypeReference<AuthSession>() {}), null),
                dkodein.Instance(TT(object : TypeReference<StateListener>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Gson>() {}), null),
                dkodein.Instance(TT(object : TypeReference<ErrorReporter>() {}), null),
                dkodein.Instance(TT(object : TypeReference<UserSession>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppInfo>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AnalyticsSink>() {}), null)
            )
        }
    )
    // AppLocaleProvider is bound in registerServices to CachedCityProvider, which reads
    // UserSession. That cross-function link resolves lazily when the client is first built.
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<HeadersInterceptor>() {}), null, true) {
            HeadersInterceptor(
                dkodein.Instance(TT(object : TypeReference<AppLocaleProvider>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppInfo>() {}), null)
            )
        }
    )
    // One Gson from GsonUtil.getGson() is shared by the converter factory, HttpErrorConverter,
    // HttpErrorLogger, AuthInterceptor, SessionRepository and AppRepositoryImpl. Any adapter
    // configuration on it applies to all of them.
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<Gson>() {}), null, true) {
            GsonUtil.getGson()
        }
    )
    // Built from the shared Gson and created once, then reused wherever this binding is requested.
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<GsonConverterFactory>() {}), null, true) {
            GsonConverterFactory.create(dkodein.Instance(TT(object : TypeReference<Gson>() {}), null))
        }
    )
    // JsonParser is served by HttpErrorConverter, which combines the shared Gson with
    // ErrorReporter. RestApiGateway and AppRepositoryImpl both receive this one instance.
    Bind(TT(object : TypeReference<JsonParser>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<HttpErrorConverter>() {}), null, true) {
            HttpErrorConverter(
                dkodein.Instance(TT(object : TypeReference<Gson>() {}), null),
                dkodein.Instance(TT(object : TypeReference<ErrorReporter>() {}), null)
            )
        }
    )
    // HttpErrorLogger receives Gson and AnalyticsSink and is passed to configureClient together
    // with the three interceptors.
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<HttpErrorLogger>() {}), null, true) {
            HttpErrorLogger(
                dkodein.Instance(TT(object : TypeReference<Gson>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AnalyticsSink>() {}), null)
            )
        }
    )
    // Retrofit.create builds a dynamic proxy for the Api interface. As a singleton, every consumer
    // calls through one proxy backed by the shared Retrofit and client.
    Bind(TT(object : TypeReference<Api>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<Api>() {}), null, true) {
            dkodein.Instance(TT(object : TypeReference<Retrofit>() {}), null).create(Api::class.java)
        }
    )
}

/**
 * Provider bindings here build or fetch an object on each lookup, while Singleton bindings build
 * once. A singleton that takes a Provider-bound value keeps the instance it received at
 * construction.
 */
private fun Kodein.Builder.registerServices() {
    // Each lookup constructs a new NetworkConnectionChecker. RestApiGateway, being a singleton,
    // receives one at creation and keeps it.
    Bind(TT(object : TypeReference<SignalQualityProvider>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<SignalQualityProvider>() {})) {
            NetworkConnectionChecker(
                dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
                dkodein.Instance(TT(object : TypeReference<SpeedTestApi>() {}), null)
            )
        }
    )
    // Arguments are positional and must follow RestApiGateway's constructor order. Besides
    // JsonParser, Api and SignalQualityProvider, it takes seven more service interfaces looked up
    // by type.
    Bind(TT(object : TypeReference<RiderApi>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<RestApiGateway>() {}), null, true) {
            RestApiGateway(
                dkodein.Instance(TT(object : TypeReference<JsonParser>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Api>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AddressesApi>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AuthApi>() {}), null),
                dkodein.Instance(TT(object : TypeReference<NotificationsApi>() {}), null),
                dkodein.Instance(TT(object : TypeReference<ChatApi>() {}), null),
                dkodein.Instance(TT(object : TypeReference<TicketsApi>() {}), null),
                dkodein.Instance(TT(object : TypeReference<WalletApi>() {}), null),
                dkodein.Instance(TT(object : TypeReference<WeatherApi>() {}), null),
                dkodein.Instance(TT(object : TypeReference<SignalQualityProvider>() {}), null)
            )
        }
    )
    // The fully qualified type keeps this binding apart from the imported
    // remoteconfig.RemoteConfigProvider bound below. They are different types, so both bindings
    // coexist without overriding.
    Bind(TT(object : TypeReference<ua.com.renritra.data.util.remoteconfig.RemoteConfigProvider>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<FirebaseRemoteConfigProvider>() {}), null, true) {
            FirebaseRemoteConfigProvider(dkodein.Instance(TT(object : TypeReference<Context>() {}), null))
        }
    )
    // Created once with no arguments, and shared by the FirebaseProvider and
    // PushNotificationProvider lookups.
    Bind(TT(object : TypeReference<FirebaseProvider>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<FirebaseProvider>() {}), null, true) {
            FirebaseProvider()
        }
    )
    // Returns the FirebaseProvider singleton rather than a new object, so PushNotificationProvider
    // and FirebaseProvider lookups yield the same instance even though this is a Provider binding.
    Bind(TT(object : TypeReference<PushNotificationProvider>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<PushNotificationProvider>() {})) {
            dkodein.Instance(TT(object : TypeReference<FirebaseProvider>() {}), null)
        }
    )
    // Lookups are by AppLocaleProvider while the created object is CachedCityProvider. As a
    // singleton it is shared by HeadersInterceptor and AppRepositoryImpl.
    Bind(TT(object : TypeReference<AppLocaleProvider>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<AppLocaleProvider>() {}), null, true) {
            CachedCityProvider(
                dkodein.Instance(TT(object : TypeReference<UserSession>() {}), null)
            )
        }
    )
    // DefaultConfigKeys is referenced without a constructor call, so every lookup returns that
    // same existing value.
    Bind(TT(object : TypeReference<RemoteConfigKeysProvider>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<RemoteConfigKeysProvider>() {}), null, true) {
            DefaultConfigKeys
        }
    )
    // RemoteConfigRepository is what AppRepositoryImpl receives as RemoteConfigProvider. It takes
    // Context and a RemoteConfigProvider.KeysProvider looked up by that nested type.
    Bind(TT(object : TypeReference<RemoteConfigProvider>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<RemoteConfigProvider>() {}), null, true) {
            RemoteConfigRepository(
                dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
                dkodein.Instance(TT(object : TypeReference<RemoteConfigProvider.KeysProvider>() {}), null)
            )
        }
    )
}
