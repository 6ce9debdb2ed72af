package app.di3

import app.di4.AppComponent
import app.di4.OrderApi
import app.di4.OrderScreenView
import app.preferences2.UserPreferencesRepository
import app.prefs3.AppPreferences
import app.prefs3.FeedbackPreferences
import app.ui.SoundPlayer
import data.remote.repository.RemoteRepositoryImpl
import order4.OrderFacade
import ua.com.renritra.data.datasource.DataSourceRepository
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.ICostCalculator
import ua.com.renritra.domain.usecase.order.CostCalculator
import ua.com.renritra.usecase.scheduler.AndroidIOSchedulerProvider
import ua.com.renritra.domain.usecase.analytics.amplitude.FirstLaunchEventUseCase
import ua.com.renritra.domain.usecase.order.PutPoolSelectedUseCase
import ua.com.renritra.domain.usecase.payment.googlepay.GetGooglePayRemoteConfigEnabledUseCase
import ua.com.renritra.domain.usecase.payment.googlepay.GetGooglePayRemoteConfigUseCase
import ua.com.renritra.domain.usecase.user.GetCachedCityUseCase
import ua.com.renritra.domain.usecase.location.SubscribeStartRoutePointUpdateUseCase
import ua.com.renritra.usecase.order.GetPlannedTripDaysListUseCase
import ua.com.renritra.domain.usecase.user.ConfirmEmailUseCase
import ua.com.renritra.domain.usecase.info.WasAppRatedUseCase
import ua.com.renritra.domain.usecase.order.ShowRateAppUseCase
import ua.com.renritra.domain.usecase.launch.GetLaunchHistoryObserverUseCase
import ua.com.renritra.domain.usecase.map.GetAddressesUseCase
import ua.com.renritra.domain.usecase.analytics.amplitude.Deeplink2GISEventUseCase
import ua.com.renritra.domain.usecase.user.GetMeRemoteUseCase
import ua.com.renritra.usecase.GetAddressesFrom2GISUseCase
import ua.com.renritra.util.deeplinking.DeepLinkingManager
import app.deeplink.DeeplinkHandler
import app.deeplink.LocationParser
import app.notifications.NotificationDeleteSource
import ua.com.renritra.core.EvrivelAppDataProvider
import ua.com.renritra.data.AppDataProvider
import ua.com.renritra.data.datasource.LocalDataProvider
import ua.com.renritra.data.local.LocalDataStorageProvider
import ua.com.renritra.data.local.sharedpreferences.SharedPreferencesPermanentProvider
import ua.com.renritra.data.local.sharedpreferences.SharedPreferencesProvider
import ua.com.renritra.domain.contract.EvrivelLog
import ua.com.renritra.util.EvrivelLogger
import ua.com.renritra.util.analytics.ProxyAnalyticsProvider
import ua.com.renritra.data.notification.ActiveOrderNotificator
import ua.com.renritra.util.notification.EvrivelActiveOrderNotificator
import app.deeplink.UriLocationParser
import app.order.AccountAgeChecker
import app.payment.usecases.PolicyLoader
import app.user.sections.LocalUserProvider
import java.util.Calendar
import app.sections.actions.SectionParamRequester
import ua.com.renritra.usecase.holiday.GetHolidayUseCase
import ua.com.renritra.view.holiday.HolidaysResourceHelper
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object AppModules {
val localStorage = Kodein.Module("local-storage") {
    // Bound under the OrderScreenView type, so consumers asking for UserPreferencesRepository
    // itself will not find this binding.
    bind<OrderScreenView>() with singleton {
        UserPreferencesRepository(instance(), instance(), instance())
    }
    // The string tag must match a binding name exactly; FeedbackPreferences and AppPreferences use
    // different tags, so they can be backed by separate instances.
    bind() from singleton { FeedbackPreferences(instance("EvrivelPreferences")) }
    // DefaultBaseUrl comes from the network module, so that module must be imported into the same
    // DI container as this one.
    bind() from singleton { AppPreferences(instance("EvrivelPreferencesApp"), instance("DefaultBaseUrl")) }
    // The screens' analytics tracker (BaseFragment, BaseActivity) and what it reads: the rider's
    // per-user data in the user file and what outlives a logout in the app file, the two files
    // UserPreferences and AppPreferences keep.
    bind<LocalDataProvider>() with singleton {
        LocalDataStorageProvider(
            SharedPreferencesProvider(instance("EvrivelPreferences")),
            SharedPreferencesPermanentProvider(instance("EvrivelPreferencesApp")),
            instance(),
            instance()
        )
    }
    bind<AppDataProvider>() with singleton { EvrivelAppDataProvider(instance(), instance()) }
    bind<EvrivelLog>() with singleton { EvrivelLogger }
    bind<ProxyAnalyticsProvider>() with singleton { ProxyAnalyticsProvider(instance(), instance(), instance(), instance()) }
}

val network = Kodein.Module("network") {
    // Tagged String binding; an untagged instance<String>() would not match it.
    bind<String>("DefaultBaseUrl") with singleton { "https://rider.example" }
    bind<OrderApi>() with singleton {
        RemoteRepositoryImpl(instance(), instance(), instance(), instance(), instance(), instance())
    }
}

// Exposes every section of the order facade as its own provider binding.
val dataSourceSections = Kodein.Module("data-source-sections") {
    // provider re-reads the OrderFacade binding on every injection; since OrderFacade is a
    // singleton, each section resolves to a property of that same shared instance.
    bind<OrderFacade.OrderActiveApi>() with provider { instance<OrderFacade>().orderActiveApi }
    bind<OrderFacade.OrderHistoryApi>() with provider { instance<OrderFacade>().orderHistoryApi }
    bind<OrderFacade.OrderNotificationsApi>() with provider { instance<OrderFacade>().orderNotificationsApi }
    bind<OrderFacade.OrderCreationApi>() with provider { instance<OrderFacade>().orderCreationApi }
    bind<OrderFacade.OrderMessageApi>() with provider { instance<OrderFacade>().orderMessageApi }
    bind<OrderFacade.OrderTrafficApi>() with provider { instance<OrderFacade>().orderTrafficApi }
    bind<OrderFacade.OrderPreferenceApi>() with provider { instance<OrderFacade>().orderPreferenceApi }
    bind<OrderFacade.IncreaseCarClassApi>() with provider { instance<OrderFacade>().increaseCarClassApi }
    bind<OrderFacade.RouteEstimateApi>() with provider { instance<OrderFacade>().routeEstimateApi }
    bind<OrderFacade.OrderActionApi>() with provider { instance<OrderFacade>().orderActionApi }
    bind<OrderFacade.ProductApi>() with provider { instance<OrderFacade>().productApi }
    bind<OrderFacade.PromoEventsApi>() with provider { instance<OrderFacade>().promoEventsApi }
    bind<OrderFacade.StoriesApi>() with provider { instance<OrderFacade>().storiesApi }
    bind<OrderFacade.DropoffRecommendationApi>() with provider { instance<OrderFacade>().dropoffRecommendationApi }
    bind<OrderFacade.OrderSettingsApi>() with provider { instance<OrderFacade>().orderSettingsApi }
    bind<OrderFacade.DriverLocationApi>() with provider { instance<OrderFacade>().driverLocationApi }
    bind<OrderFacade.LastUsedContactsApi>() with provider { instance<OrderFacade>().lastUsedContactsApi }
    bind<OrderFacade.DriverStatsApi>() with provider { instance<OrderFacade>().driverStatsApi }
    bind<OrderFacade.SessionApi>() with provider { instance<OrderFacade>().sessionApi }
    // The start screen asks for the auth section and the first-launch event; both come from the
    // one DataSource, as the OrderFacade sections above come from the one OrderFacade.
    bind<DataSource>() with singleton {
        DataSourceRepository(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance())
    }
    bind<DataSource.AuthSection>() with provider { instance<DataSource>().authSection() }
    // The order form's fare estimates (ForceRequestCostCalculationUseCase, the pool checklist event):
    // one calculator, so a forced update reaches the estimates the form observes.
    bind<ICostCalculator>() with singleton {
        CostCalculator(instance<DataSource>().createOrderSection(), instance<DataSource>().userDataSection(), AndroidIOSchedulerProvider())
    }
    bind<FirstLaunchEventUseCase>() with provider { FirstLaunchEventUseCase(instance<DataSource>().analyticsSection()) }
    // The screens that read the DataSource's remote config, payment and user sections themselves
    // (GooglePayHandler, RemoteConfigPaymentsDialog, ActiveOrderFragment, AutocompleteActivity, the
    // holiday art of the active-order screens) take them from the same DataSource.
    bind<DataSource.RemoteConfigSection>() with provider { instance<DataSource>().remoteConfigSection() }
    bind<DataSource.PaymentSection>() with provider { instance<DataSource>().paymentSection() }
    bind<DataSource.UserDataSection>() with provider { instance<DataSource>().userDataSection() }
    bind<DataSource.UserSection>() with provider { instance<DataSource>().userSection() }
    bind<GetCachedCityUseCase>() with provider { GetCachedCityUseCase(instance()) }
    bind<PutPoolSelectedUseCase>() with provider { PutPoolSelectedUseCase(instance<DataSource>().createOrderSection()) }
    bind<GetGooglePayRemoteConfigUseCase>() with provider { GetGooglePayRemoteConfigUseCase(instance()) }
    bind<GetGooglePayRemoteConfigEnabledUseCase>() with provider {
        GetGooglePayRemoteConfigEnabledUseCase(instance(), instance<DataSource>().productSection())
    }
    bind<HolidaysResourceHelper>() with provider { HolidaysResourceHelper(GetHolidayUseCase(instance())) }
    // The stories screen's deep links: a new DeeplinkHandler for each screen (it is single-use),
    // with the requester and the e-mail confirmation it calls.
    bind<SectionParamRequester>() with provider { SectionParamRequester(instance()) }
    bind<ConfirmEmailUseCase>() with provider { ConfirmEmailUseCase(instance()) }
    bind<DeeplinkHandler>() with provider { DeeplinkHandler(instance(), instance(), instance(), instance(), instance()) }
    // What bound use cases and mappers take and no module built: ActiveOrderStateMapper's
    // LocalUserProvider, NotificationsUseCase's PolicyLoader, DeepLinkUseCase's LocationParser,
    // AppReviewWrapper's AccountAgeChecker, and the calendar of the time-based use cases (the current
    // time at each injection).
    bind<LocalUserProvider>() with provider { LocalUserProvider(instance()) }
    bind<PolicyLoader>() with provider { PolicyLoader(instance()) }
    bind<LocationParser>() with provider { UriLocationParser() }
    bind<Calendar>() with provider { Calendar.getInstance() }
    bind<AccountAgeChecker>() with provider { AccountAgeChecker(instance(), instance()) }
    // The main screen's view model deletes notifications through the OrderFacade's notifications.
    bind<NotificationDeleteSource>() with provider { NotificationDeleteSource(instance()) }
    // The OrderFacade and the active-order managers post the order notifications; one instance
    // keeps the orders of both order systems.
    bind<ActiveOrderNotificator>() with singleton { EvrivelActiveOrderNotificator(instance()) }
    // The planned-trip screen's day list and the recent addresses' start-point updates.
    bind<GetPlannedTripDaysListUseCase>() with provider { GetPlannedTripDaysListUseCase() }
    bind<SubscribeStartRoutePointUpdateUseCase>() with provider {
        SubscribeStartRoutePointUpdateUseCase(instance<DataSource>().routeSection())
    }
    // The home screen's rate-app prompt and launch history, from the DataSource's history section.
    bind<WasAppRatedUseCase>() with provider { WasAppRatedUseCase(instance<DataSource>().historySection()) }
    bind<ShowRateAppUseCase>() with provider { ShowRateAppUseCase(instance<DataSource>().historySection(), instance()) }
    bind<GetLaunchHistoryObserverUseCase>() with provider { GetLaunchHistoryObserverUseCase(instance<DataSource>().historySection()) }
    // One deep-link manager: MainActivity sets it up and the home screen reads the same instance.
    bind<DeepLinkingManager>() with singleton {
        DeepLinkingManager(
            GetAddressesFrom2GISUseCase(GetAddressesUseCase(instance<DataSource>().mapSection()), instance()),
            Deeplink2GISEventUseCase(instance<DataSource>().analyticsSection()),
            instance(),
            GetMeRemoteUseCase(instance(), instance())
        )
    }
}

val data = Kodein.Module("data") {
    bind<OrderFacade>() with singleton {
        // All nineteen arguments are resolved by type, so each constructor parameter type must
        // have exactly one binding across the loaded modules, or resolution fails when this
        // singleton is first requested.
        AppComponent(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    bind() from singleton { SoundPlayer(instance()) }
}
}
