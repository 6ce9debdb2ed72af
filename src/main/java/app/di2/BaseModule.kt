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
import app.analytics.AnalyticsTracker
import app.analytics.TypedListener
import app.city.SessionLocaleProvider
import app.repository.ApiGateway
import app.repository.AppRepository
import app.repository.SessionTokenStore
import app.repository.UserSession
import app.error2.ErrorReporter
import app.error2.GsonJsonParser
import app.error2.JsonParser
import repository.SessionRepository
import app.preferences3.AppPreferences
import app.preferences3.UserPreferences
import app.network.configureClient
import remoteconfig.ConfigKeys
import remoteconfig.DefaultConfigKeys
import remoteconfig.DefaultRemoteConfigProvider
import remoteconfig.RemoteConfigProvider
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.payment.model.AuthSession
import app.payment.model.Clearable
import app.payment.model.DataRepository
import app.payment.model.FirebaseProvider
import app.payment.model.SessionTokenProvider
import app.payment.model.SignalQualityProvider
import retrofit2.Converter
import retrofit2.Retrofit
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
import yd.DeviceInfoProvider

val baseModule: Kodein.Module = Kodein.Module("base") {
    // Sections are registered in this order, but each factory body runs only on lookup, so a
    // binding may refer to one declared in a later section.
    registerNetwork()
    registerLocalStorage()
    registerServices()
    registerProviders()
    registerCore()
}

private fun Kodein.Builder.registerCore() {
    // The repository is registered under DataRepository and is the single source for every section
    // bound in registerProviders.
    Bind(TT(object : TypeReference<DataRepository>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<AppRepository>() {}), null, true) {
            // The constructor receives the whole shared infrastructure. Any binding missing from
            // this or another loaded module makes construction fail on first lookup, not at
            // startup.
            AppRepository(
                dkodein.Instance(TT(object : TypeReference<ApiGateway>() {}), null),
                dkodein.Instance(TT(object : TypeReference<UserSession>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppInfo>() {}), null),
                dkodein.Instance(TT(object : TypeReference<JsonParser>() {}), null),
                dkodein.Instance(TT(object : TypeReference<TypedListener<Map<String, Any>>>() {}), null),
                dkodein.Instance(TT(object : TypeReference<ErrorReporter>() {}), null),
                dkodein.Instance(TT(object : TypeReference<RemoteConfigProvider>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppLocaleProvider>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AnalyticsTracker>() {}), null),
                dkodein.Instance(TT(object : TypeReference<FirebaseProvider>() {}), null),
                dkodein.Instance(TT(object : TypeReference<DeviceInfoProvider>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Gson>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AuthSession>() {}), null)
            )
        }
    )
}

// Each section is taken from the shared repository instance on every request.
private fun Kodein.Builder.registerProviders() {
    // Every section binding resolves DataRepository again and calls its accessor, so a section is
    // only as long-lived as what the accessor returns.
    Bind(TT(object : TypeReference<DataRepository.Orders>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Orders>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).orders()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Cities>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Cities>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).cities()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Wallet>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Wallet>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).wallet()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Tariffs>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Tariffs>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).tariffs()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Addresses>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Addresses>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).addresses()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Promo>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Promo>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).promo()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Profile>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Profile>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).profile()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Rating>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Rating>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).rating()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Auth>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Auth>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).auth()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Tickets>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Tickets>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).tickets()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Notifications>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Notifications>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).notifications()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Payments>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Payments>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).payments()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Support>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Support>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).support()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Favorites>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Favorites>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).favorites()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Chat>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Chat>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).chat()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Settings>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Settings>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).settings()
        }
    )
    Bind(TT(object : TypeReference<DataRepository.Weather>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<DataRepository.Weather>() {})) {
            dkodein.Instance(TT(object : TypeReference<DataRepository>() {}), null).weather()
        }
    )
}

private fun Kodein.Builder.registerLocalStorage() {
    Bind(TT(object : TypeReference<UserSession>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<SessionRepository>() {}), null, true) {
            SessionRepository(
                dkodein.Instance(TT(object : TypeReference<UserPreferences>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppPreferences>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Gson>() {}), null)
            )
        }
    )
    Bind(TT(object : TypeReference<SessionTokenProvider>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<SessionTokenStore>() {}), null, true) {
            SessionTokenStore(
                dkodein.Instance(TT(object : TypeReference<UserSession>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppInfo>() {}), null)
            )
        }
    )
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<UserPreferences>() {}), null, true) {
            UserPreferences(
                dkodein.Instance(TT(object : TypeReference<SharedPreferences>() {}), "EvrivelPreferences")
            )
        }
    )
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<AppPreferences>() {}), null, true) {
            AppPreferences(
                dkodein.Instance(TT(object : TypeReference<SharedPreferences>() {}), "EvrivelPreferencesApp"),
                dkodein.Instance(TT(object : TypeReference<String>() {}), "DefaultBaseUrl")
            )
        }
    )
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

private fun Kodein.Builder.registerNetwork() {
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<Retrofit>() {}), null, true) {
            Retrofit.Builder()
                .baseUrl(dkodein.Instance(TT(object : TypeReference<String>() {}), "DefaultBaseUrl"))
                .client(dkodein.Instance(TT(object : TypeReference<OkHttpClient>() {}), null))
                .addConverterFactory(dkodein.Instance(TT(object : TypeReference<Converter.Factory>() {}), null))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
        }
    )
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<OkHttpClient>() {}), null, true) {
            // The client builder receives every interceptor and the error logger before the client
            // is built; the order configureClient adds them in decides which one sees a request
            // first.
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
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<ServerUrlInterceptor>() {}), null, true) {
            ServerUrlInterceptor(
                dkodein.Instance(TT(object : TypeReference<UserSession>() {}), null)
            )
        }
    )
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<AuthInterceptor>() {}), null, true) {
            AuthInterceptor(
                dkodein.Instance(TT(object : TypeReference<SessionTokenProvider>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Clearable>() {}), null),
                dkodein.Instance(TT(object : TypeReference<Gson>() {}), null),
                dkodein.Instance(TT(object : TypeReference<ErrorReporter>() {}), null),
                dkodein.Instance(TT(object : TypeReference<UserSession>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppInfo>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AnalyticsTracker>() {}), null)
            )
        }
    )
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<HeadersInterceptor>() {}), null, true) {
            HeadersInterceptor(
                dkodein.Instance(TT(object : TypeReference<AppLocaleProvider>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AppInfo>() {}), null)
            )
        }
    )
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<Gson>() {}), null, true) {
            // One Gson instance from GsonUtil is shared by the converter, the parsers, the
            // interceptors and the session store, so all of them use the same serialization rules.
            GsonUtil.getGson()
        }
    )
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<GsonConverterFactory>() {}), null, true) {
            GsonConverterFactory.create(dkodein.Instance(TT(object : TypeReference<Gson>() {}), null))
        }
    )
    Bind(TT(object : TypeReference<JsonParser>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<GsonJsonParser>() {}), null, true) {
            GsonJsonParser(
                dkodein.Instance(TT(object : TypeReference<Gson>() {}), null),
                dkodein.Instance(TT(object : TypeReference<ErrorReporter>() {}), null)
            )
        }
    )
    Bind(null, null).from(Singleton(scope, contextType, TT(object : TypeReference<HttpErrorLogger>() {}), null, true) {
            HttpErrorLogger(
                dkodein.Instance(TT(object : TypeReference<Gson>() {}), null),
                dkodein.Instance(TT(object : TypeReference<AnalyticsTracker>() {}), null)
            )
        }
    )
    Bind(TT(object : TypeReference<Api>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<Api>() {}), null, true) {
            // Only Api is created here from this Retrofit. The other API interfaces that
            // RestApiGateway needs must be bound elsewhere.
            dkodein.Instance(TT(object : TypeReference<Retrofit>() {}), null).create(Api::class.java)
        }
    )
}

private fun Kodein.Builder.registerServices() {
    Bind(TT(object : TypeReference<SignalQualityProvider>() {}), null, null).with(Provider(contextType, TT(object : TypeReference<SignalQualityProvider>() {})) {
            NetworkConnectionChecker(
                dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
                dkodein.Instance(TT(object : TypeReference<SpeedTestApi>() {}), null)
            )
        }
    )
    Bind(TT(object : TypeReference<ApiGateway>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<RestApiGateway>() {}), null, true) {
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
    Bind(TT(object : TypeReference<AppLocaleProvider>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<AppLocaleProvider>() {}), null, true) {
            SessionLocaleProvider(
                dkodein.Instance(TT(object : TypeReference<UserSession>() {}), null)
            )
        }
    )
    Bind(TT(object : TypeReference<ConfigKeys>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<ConfigKeys>() {}), null, true) {
            // Returns the DefaultConfigKeys object itself, so every lookup gets the same instance.
            DefaultConfigKeys
        }
    )
    Bind(TT(object : TypeReference<RemoteConfigProvider>() {}), null, null).with(Singleton(scope, contextType, TT(object : TypeReference<RemoteConfigProvider>() {}), null, true) {
            DefaultRemoteConfigProvider(
                dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
                dkodein.Instance(TT(object : TypeReference<RemoteConfigProvider.KeysProvider>() {}), null)
            )
        }
    )
}
