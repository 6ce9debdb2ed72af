package app.di2

import android.content.Context
import android.content.SharedPreferences
import bc.x_2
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
import ie.PreferencesUserSession
import je.AppPreferences
import je.UserPreferences
import app.network.configureClient
import remoteconfig.ConfigKeys
import remoteconfig.DefaultConfigKeys
import remoteconfig.DefaultRemoteConfigProvider
import remoteconfig.RemoteConfigProvider
import app.payment.model.AppLocaleProvider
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
import di.core.e0_2
import di.core.i0_2
import di.core.n_2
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
import wc.a0_2
import wc.o_2
import app.net.AuthInterceptor
import app.net.HeadersInterceptor
import app.net.HttpErrorLogger
import app.net.ServerUrlInterceptor
import yd.DeviceInfoProvider

val baseModule: n_2.h_2 = n_2.h_2("base") {
    // Sections are registered in this order, but each factory body runs only on lookup, so a
    // binding may refer to one declared in a later section.
    registerNetwork()
    registerLocalStorage()
    registerServices()
    registerProviders()
    registerCore()
}

private fun n_2.b_2.registerCore() {
    // The repository is registered under DataRepository and is the single source for every section
    // bound in registerProviders.
    g(i0_2.b(object : e0_2<DataRepository>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<AppRepository>() {}), null, true) {
            // The constructor receives the whole shared infrastructure. Any binding missing from
            // this or another loaded module makes construction fail on first lookup, not at
            // startup.
            AppRepository(
                a().b(i0_2.b(object : e0_2<ApiGateway>() {}), null),
                a().b(i0_2.b(object : e0_2<UserSession>() {}), null),
                a().b(i0_2.b(object : e0_2<AppInfo>() {}), null),
                a().b(i0_2.b(object : e0_2<JsonParser>() {}), null),
                a().b(i0_2.b(object : e0_2<TypedListener<Map<String, Any>>>() {}), null),
                a().b(i0_2.b(object : e0_2<ErrorReporter>() {}), null),
                a().b(i0_2.b(object : e0_2<RemoteConfigProvider>() {}), null),
                a().b(i0_2.b(object : e0_2<AppLocaleProvider>() {}), null),
                a().b(i0_2.b(object : e0_2<AnalyticsTracker>() {}), null),
                a().b(i0_2.b(object : e0_2<FirebaseProvider>() {}), null),
                a().b(i0_2.b(object : e0_2<DeviceInfoProvider>() {}), null),
                a().b(i0_2.b(object : e0_2<Context>() {}), null),
                a().b(i0_2.b(object : e0_2<Gson>() {}), null),
                a().b(i0_2.b(object : e0_2<AuthSession>() {}), null)
            )
        }
    )
}

// Each section is taken from the shared repository instance on every request.
private fun n_2.b_2.registerProviders() {
    // Every section binding resolves DataRepository again and calls its accessor, so a section is
    // only as long-lived as what the accessor returns.
    g(i0_2.b(object : e0_2<DataRepository.Orders>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Orders>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).orders()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Cities>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Cities>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).cities()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Wallet>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Wallet>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).wallet()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Tariffs>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Tariffs>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).tariffs()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Addresses>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Addresses>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).addresses()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Promo>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Promo>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).promo()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Profile>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Profile>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).profile()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Rating>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Rating>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).rating()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Auth>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Auth>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).auth()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Tickets>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Tickets>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).tickets()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Notifications>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Notifications>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).notifications()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Payments>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Payments>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).payments()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Support>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Support>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).support()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Favorites>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Favorites>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).favorites()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Chat>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Chat>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).chat()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Settings>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Settings>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).settings()
        }
    )
    g(i0_2.b(object : e0_2<DataRepository.Weather>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<DataRepository.Weather>() {})) {
            a().b(i0_2.b(object : e0_2<DataRepository>() {}), null).weather()
        }
    )
}

private fun n_2.b_2.registerLocalStorage() {
    g(i0_2.b(object : e0_2<UserSession>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<PreferencesUserSession>() {}), null, true) {
            PreferencesUserSession(
                a().b(i0_2.b(object : e0_2<UserPreferences>() {}), null),
                a().b(i0_2.b(object : e0_2<AppPreferences>() {}), null),
                a().b(i0_2.b(object : e0_2<Context>() {}), null),
                a().b(i0_2.b(object : e0_2<Gson>() {}), null)
            )
        }
    )
    g(i0_2.b(object : e0_2<SessionTokenProvider>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<SessionTokenStore>() {}), null, true) {
            SessionTokenStore(
                a().b(i0_2.b(object : e0_2<UserSession>() {}), null),
                a().b(i0_2.b(object : e0_2<AppInfo>() {}), null)
            )
        }
    )
    f(null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<UserPreferences>() {}), null, true) {
            UserPreferences(
                a().b(i0_2.b(object : e0_2<SharedPreferences>() {}), "EvrivelPreferences")
            )
        }
    )
    f(null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<AppPreferences>() {}), null, true) {
            AppPreferences(
                a().b(i0_2.b(object : e0_2<SharedPreferences>() {}), "EvrivelPreferencesApp"),
                a().b(i0_2.b(object : e0_2<String>() {}), "DefaultBaseUrl")
            )
        }
    )
    g(i0_2.b(object : e0_2<SharedPreferences>() {}), "EvrivelPreferences", null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<SharedPreferences>() {}), null, true) {
            // Binding named "EvrivelPreferences" opens the file "EvrivelUserPreferences"; the
            // qualifier and the file name differ, so renaming either one alone changes which file
            // UserPreferences reads.
            a().b(i0_2.b(object : e0_2<Context>() {}), null)
                .getSharedPreferences("EvrivelUserPreferences", Context.MODE_PRIVATE)
        }
    )
    g(i0_2.b(object : e0_2<SharedPreferences>() {}), "EvrivelPreferencesApp", null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<SharedPreferences>() {}), null, true) {
            // Binding named "EvrivelPreferencesApp" opens the file "EvrivelAppPreferences". It is a
            // separate file from the user one, so clearing one leaves the other intact.
            a().b(i0_2.b(object : e0_2<Context>() {}), null)
                .getSharedPreferences("EvrivelAppPreferences", Context.MODE_PRIVATE)
        }
    )
}

private fun n_2.b_2.registerNetwork() {
    f(null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<Retrofit>() {}), null, true) {
            Retrofit.Builder()
                .baseUrl(a().b(i0_2.b(object : e0_2<String>() {}), "DefaultBaseUrl"))
                .client(a().b(i0_2.b(object : e0_2<x_2>() {}), null))
                .addConverterFactory(a().b(i0_2.b(object : e0_2<Converter.Factory>() {}), null))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
        }
    )
    f(null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<x_2>() {}), null, true) {
            // The client builder receives every interceptor and the error logger before the client
            // is built; the order configureClient adds them in decides which one sees a request
            // first.
            val builder = x_2.a_2()
            builder.configureClient(
                a().b(i0_2.b(object : e0_2<AppInfo>() {}), null),
                a().b(i0_2.b(object : e0_2<AuthInterceptor>() {}), null),
                a().b(i0_2.b(object : e0_2<HeadersInterceptor>() {}), null),
                a().b(i0_2.b(object : e0_2<ServerUrlInterceptor>() {}), null),
                a().b(i0_2.b(object : e0_2<HttpErrorLogger>() {}), null),
                a().b(i0_2.b(object : e0_2<Context>() {}), null)
            )
            // The built client is the instance Retrofit receives through its x_2 lookup.
            builder.c()
        }
    )
    f(null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<ServerUrlInterceptor>() {}), null, true) {
            ServerUrlInterceptor(
                a().b(i0_2.b(object : e0_2<UserSession>() {}), null)
            )
        }
    )
    f(null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<AuthInterceptor>() {}), null, true) {
            AuthInterceptor(
                a().b(i0_2.b(object : e0_2<SessionTokenProvider>() {}), null),
                a().b(i0_2.b(object : e0_2<Clearable>() {}), null),
                a().b(i0_2.b(object : e0_2<Gson>() {}), null),
                a().b(i0_2.b(object : e0_2<ErrorReporter>() {}), null),
                a().b(i0_2.b(object : e0_2<UserSession>() {}), null),
                a().b(i0_2.b(object : e0_2<AppInfo>() {}), null),
                a().b(i0_2.b(object : e0_2<AnalyticsTracker>() {}), null)
            )
        }
    )
    f(null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<HeadersInterceptor>() {}), null, true) {
            HeadersInterceptor(
                a().b(i0_2.b(object : e0_2<AppLocaleProvider>() {}), null),
                a().b(i0_2.b(object : e0_2<AppInfo>() {}), null)
            )
        }
    )
    f(null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<Gson>() {}), null, true) {
            // One Gson instance from GsonUtil is shared by the converter, the parsers, the
            // interceptors and the session store, so all of them use the same serialization rules.
            GsonUtil.getGson()
        }
    )
    f(null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<GsonConverterFactory>() {}), null, true) {
            GsonConverterFactory.create(a().b(i0_2.b(object : e0_2<Gson>() {}), null))
        }
    )
    g(i0_2.b(object : e0_2<JsonParser>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<GsonJsonParser>() {}), null, true) {
            GsonJsonParser(
                a().b(i0_2.b(object : e0_2<Gson>() {}), null),
                a().b(i0_2.b(object : e0_2<ErrorReporter>() {}), null)
            )
        }
    )
    f(null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<HttpErrorLogger>() {}), null, true) {
            HttpErrorLogger(
                a().b(i0_2.b(object : e0_2<Gson>() {}), null),
                a().b(i0_2.b(object : e0_2<AnalyticsTracker>() {}), null)
            )
        }
    )
    g(i0_2.b(object : e0_2<Api>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<Api>() {}), null, true) {
            // Only Api is created here from this Retrofit. The other API interfaces that
            // RestApiGateway needs must be bound elsewhere.
            a().b(i0_2.b(object : e0_2<Retrofit>() {}), null).create(Api::class.java)
        }
    )
}

private fun n_2.b_2.registerServices() {
    g(i0_2.b(object : e0_2<SignalQualityProvider>() {}), null, null).a(
        o_2(a(), i0_2.b(object : e0_2<SignalQualityProvider>() {})) {
            NetworkConnectionChecker(
                a().b(i0_2.b(object : e0_2<Context>() {}), null),
                a().b(i0_2.b(object : e0_2<SpeedTestApi>() {}), null)
            )
        }
    )
    g(i0_2.b(object : e0_2<ApiGateway>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<RestApiGateway>() {}), null, true) {
            RestApiGateway(
                a().b(i0_2.b(object : e0_2<JsonParser>() {}), null),
                a().b(i0_2.b(object : e0_2<Api>() {}), null),
                a().b(i0_2.b(object : e0_2<AddressesApi>() {}), null),
                a().b(i0_2.b(object : e0_2<AuthApi>() {}), null),
                a().b(i0_2.b(object : e0_2<NotificationsApi>() {}), null),
                a().b(i0_2.b(object : e0_2<ChatApi>() {}), null),
                a().b(i0_2.b(object : e0_2<TicketsApi>() {}), null),
                a().b(i0_2.b(object : e0_2<WalletApi>() {}), null),
                a().b(i0_2.b(object : e0_2<WeatherApi>() {}), null),
                a().b(i0_2.b(object : e0_2<SignalQualityProvider>() {}), null)
            )
        }
    )
    g(i0_2.b(object : e0_2<AppLocaleProvider>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<AppLocaleProvider>() {}), null, true) {
            SessionLocaleProvider(
                a().b(i0_2.b(object : e0_2<UserSession>() {}), null)
            )
        }
    )
    g(i0_2.b(object : e0_2<ConfigKeys>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<ConfigKeys>() {}), null, true) {
            // Returns the DefaultConfigKeys object itself, so every lookup gets the same instance.
            DefaultConfigKeys
        }
    )
    g(i0_2.b(object : e0_2<RemoteConfigProvider>() {}), null, null).a(
        a0_2(b(), a(), i0_2.b(object : e0_2<RemoteConfigProvider>() {}), null, true) {
            DefaultRemoteConfigProvider(
                a().b(i0_2.b(object : e0_2<Context>() {}), null),
                a().b(i0_2.b(object : e0_2<RemoteConfigProvider.KeysProvider>() {}), null)
            )
        }
    )
}
