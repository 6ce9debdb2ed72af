/*
 * Declares the Kodein modules that wire the app's objects: local storage, network, the order
 * facade's and data source's sections, and the use cases, presenters and interface aliases of the
 * data module. Nothing is built when the modules are declared: a binding's block runs only when
 * something asks the container for that type, a singleton block once per container and a provider
 * block on every request. Most arguments come from instance(), which resolves by the parameter's
 * type, while a tagged lookup needs a binding with that exact tag. The OrderFacade and DataSource
 * singletons feed many provider bindings that hand out one of their sections or a use case wrapped
 * around one.
 */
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
import ua.com.renritra.domain.usecase.location.PutHomeMapStateUseCase
import ua.com.renritra.domain.usecase.location.SubscribeHomeMapStateUpdateUseCase
import ua.com.renritra.data.datasource.ErrorHandler
import ua.com.renritra.data.datasource.ErrorHandlerImpl
import ua.com.renritra.data.datasource.RemoteDataProvider
import ua.com.renritra.data.remote.NetworkProvider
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
import ua.com.renritra.domain.usecase.info.SetAppRatedUseCase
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
import app.address.suggest.AddressDetailsLoader
import app.analytics4.AnalyticsTracker
import app.auth.AuthModeResolver
import app.auth.dialcode.CountryCodesRepository
import app.carclass2.RideSomeoneElseNotificationTrigger
import app.geo2.GetCityByIdUseCase
import app.geo2.GetCurrentAddressUseCase
import app.geo2.SearchAddressesUseCase
import app.notification.IncomingChatMessagesHandler
import app.notifications.FeedbackNotificationSource
import app.notifications.PromoCountSource
import app.order.DonationSender
import app.order.DriverFeedbacksUseCase
import app.order.OrderReportSender
import app.orders.history.ActiveOrderUpdatesMerger
import app.payment.methods.CardStatusUseCase
import app.payment.model.ActionHandler
import app.payment.model.ReactiveSources
import app.payment.model.SessionProvider
import app.payment.usecases.PromoCodeApplier
import app.payment.usecases.PromoWalletLoader
import app.payment.usecases.WalletLoader
import app.repository.SchedulerProvider
import app.ride2.AppSectionRefresher
import app.ride2.PickupAnalyticsTracker
import app.ride2.TimeProviderHolder
import app.settings.DenialStatisticLoader
import app.ui.popup.NotificationHub
import app.usecase2.RegisterDeviceUseCase
import app.usecases.order.ApplyChangesUseCase
import app.usecases.order.ApplyFareUseCase
import app.usecases.order.ChangePaymentMethodUseCase
import app.userprefs.ItemsSaver
import app.userprefs.PreferencesSyncer
import app.userprefs.SettingsFetcher
import countrylist2.CountryListPresenter
import data.location.RouteHistorySource
import data.location.RouteOrderCoordinator
import delivery.flow.ChangePaymentTypeUseCase
import delivery.flow.SafetyItemsUseCase
import feedback.FeedbackUseCase
import feedback.SessionCleaner
import growth.analytics.EtaDecreaseGroupProvider
import growth.analytics.FeatureGroupProvider
import growth.analytics.FinalPriceTooltipVisibilityChecker
import growth.analytics.TipsAllForDriverGroupProvider
import order.request.OrderRequestEntityHolder
import ua.com.renritra.data.analytics.AnalyticsProvider
import ua.com.renritra.data.analytics.DefinedEventsTracker
import ua.com.renritra.data.analytics.EvrivelAnalyticsTracker
import ua.com.renritra.data.datasource.DataSourceCredentialsWrapper
import ua.com.renritra.data.remote.CredentialsProvider
import ua.com.renritra.data.util.MediaManager
import ua.com.renritra.data.util.PhoneFormatter
import ua.com.renritra.domain.usecase.analytics.amplitude.arrival.ArrivalSelectedEventUseCase
import ua.com.renritra.domain.usecase.launch.GetCitiesRemoteOnlyUseCase
import ua.com.renritra.domain.usecase.wallet.EditCardUseCase
import ua.com.renritra.usecase.GetOnboardingWizardItemsUseCase
import ua.com.renritra.usecase.GetWhatsNewWizardItemsUseCase
import ua.com.renritra.usecase.order.CanAutoOpenActiveOrderUseCase
import ua.com.renritra.util.PhoneUtil
import usecase.UpdateEmailUseCase
import app.analytics.ChatListener
import app.analytics3.AppsFlyerTracker
import app.info.AppInfo
import app.payment.model.AppRepository
import app.payment.model.StateListener
import app.session.SessionController
import delivery.flow.ActiveOrderLoader
import delivery.flow.OrderSoundNotifier
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.com.renritra.domain.usecase.createorder.GetCommentHintsUseCase
import ua.com.renritra.domain.usecase.dialcodes.GetCountryCodesListUseCase
import ua.com.renritra.domain.usecase.order.RateDriverUseCase
import ua.com.renritra.domain.usecase.user.GetMeUseCase
import ua.com.renritra.domain.usecase.user.GetUserCorporateUseCase
import ua.com.renritra.screen.flow.orderdrivercomment.OrderCommentForDriverPresenter
import app.geo.RemoteConfigSection as SessionHandlerSection
import ua.com.renritra.screen.flow.countrylist.CountryListPresenter as DialCodeListPresenter
import ua.com.renritra.core.ComponentsHelperImpl
import ua.com.renritra.data.remote.rest.interceptor.AuthTokenInterceptor
import ua.com.renritra.domain.contract.ComponentsHelper
import ua.com.renritra.domain.contract.Infobip
import ua.com.renritra.service.notification.InfobipWrapper
import app.analytics.AnalyticsSink
import delivery.autocomplete.AddAddressPresenter
import delivery.autocomplete.AddAddressPresenterImpl
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Only holds the module values. No binding takes effect until a Kodein container imports the
 * module, and binding the same type and tag twice in one container fails when the container is
 * built, unless overriding is allowed.
 */
object AppModules {
/**
 * These bindings reach the preference files only through the tags "EvrivelPreferences" and
 * "EvrivelPreferencesApp". A tagged lookup must match both the tag and the requested type, so a
 * misspelt tag fails at the first request for that binding, not when the container is built.
 */
val localStorage = Kodein.Module("local-storage") {
    // Bound under OrderScreenView only, so a request for UserPreferencesRepository itself finds
    // nothing here. Every OrderScreenView user shares the one repository built from three
    // type-resolved arguments.
    bind<OrderScreenView>() with singleton {
        UserPreferencesRepository(instance(), instance(), instance())
    }
    // bind() from singleton takes the bound type from the block's result, so this is retrievable
    // as FeedbackPreferences exactly and not as any supertype.
    bind() from singleton { FeedbackPreferences(instance("EvrivelPreferences")) }
    // Takes the tagged app-file preferences and the "DefaultBaseUrl" string bound in the network
    // module, which is one singleton value, so every reader of AppPreferences sees the same
    // default.
    bind() from singleton { AppPreferences(instance("EvrivelPreferencesApp"), instance("DefaultBaseUrl")) }
    // The screens' analytics tracker (BaseFragment, BaseActivity) and what it reads: the rider's
    // per-user data in the user file and what outlives a logout in the app file, the two files
    // UserPreferences and AppPreferences keep.
    bind<LocalDataProvider>() with singleton {
        // The two preference wrappers are constructed here rather than requested. They are
        // separate objects from the ones the data module's SharedPreferencesProvider and
        // SharedPreferencesPermanentProvider bindings hand out, though they wrap the same tagged
        // inputs. The last two arguments resolve by parameter type.
        LocalDataStorageProvider(
            SharedPreferencesProvider(instance("EvrivelPreferences")),
            SharedPreferencesPermanentProvider(instance("EvrivelPreferencesApp")),
            instance(),
            instance()
        )
    }
    // One instance, created on first request. Both arguments resolve by the constructor's
    // parameter types.
    bind<AppDataProvider>() with singleton { EvrivelAppDataProvider(instance(), instance()) }
    // Returns the EvrivelLogger value itself. Nothing is constructed, so the singleton scope only
    // caches that reference.
    bind<EvrivelLog>() with singleton { EvrivelLogger }
    // The single analytics provider. The data module's four interface aliases return this same
    // object, so any state kept in it is shared by every tracker interface.
    bind<ProxyAnalyticsProvider>() with singleton { ProxyAnalyticsProvider(instance(), instance(), instance(), instance()) }
}

/**
 * The Retrofit and the other arguments these bindings use are resolved from the container at first
 * request, so this module works whichever order the modules are imported in, as long as they share
 * one container.
 */
val network = Kodein.Module("network") {
    // Tagged binding: only instance("DefaultBaseUrl") reaches it, and an untagged String request
    // does not.
    bind<String>("DefaultBaseUrl") with singleton { "https://rider.example" }
    // All OrderApi users share one RemoteRepositoryImpl, built from six type-resolved arguments.
    bind<OrderApi>() with singleton {
        RemoteRepositoryImpl(instance(), instance(), instance(), instance(), instance(), instance())
    }
    // The DataSource's remote side: the REST interfaces bound in the "api" module, the RxJava 2
    // ones of ua.com.renritra.data.remote.rest.api made here from the same Retrofit.
    bind<RemoteDataProvider>() with singleton {
        // One Retrofit lookup is kept in a local so that all five create calls below use the same
        // Retrofit. Each create returns a Retrofit-generated implementation of that interface.
        val retrofit = instance<Retrofit>()
        // NetworkProvider's arguments are positional. The create calls and the three instance()
        // calls must stay in its parameter order, and each instance() resolves by the type of its
        // slot.
        NetworkProvider(
            instance(),
            instance(),
            retrofit.create(ua.com.renritra.data.remote.rest.api.AuthApi::class.java),
            retrofit.create(ua.com.renritra.data.remote.rest.api.NotificationsApi::class.java),
            retrofit.create(ua.com.renritra.data.remote.rest.api.WalletApi::class.java),
            instance(),
            retrofit.create(ua.com.renritra.data.remote.rest.api.TicketsApi::class.java),
            retrofit.create(ua.com.renritra.data.remote.rest.api.AddressesApi::class.java)
        )
    }
    // One error handler, its single argument resolved by type.
    bind<ErrorHandler>() with singleton { ErrorHandlerImpl(instance()) }
}

// Exposes every section of the order facade as its own provider binding.
val dataSourceSections = Kodein.Module("data-source-sections") {
    // Each request first resolves the OrderFacade singleton, so asking for any section builds the
    // AppComponent on the first call. The provider scope only rereads the property on each
    // request.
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
    // A section that OrderFacade exposes but that has no binding in this list cannot be injected
    // by its type alone.
    bind<OrderFacade.SessionApi>() with provider { instance<OrderFacade>().sessionApi }
    // The start screen asks for the auth section and the first-launch event; both come from the
    // one DataSource, as the OrderFacade sections above come from the one OrderFacade.
    bind<DataSource>() with singleton {
        // Seventeen constructor arguments, each resolved by parameter type. As a singleton it is
        // built once, so every binding below that calls instance<DataSource>() works on this one
        // repository.
        DataSourceRepository(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance())
    }
    // authSection() is called again on every request, but the repository is not rebuilt.
    bind<DataSource.AuthSection>() with provider { instance<DataSource>().authSection() }
    // The order form's fare estimates (ForceRequestCostCalculationUseCase, the pool checklist event):
    // one calculator, so a forced update reaches the estimates the form observes.
    bind<ICostCalculator>() with singleton {
        // Built once from the create-order and user-data sections. The scheduler provider is
        // constructed here and not taken from the data module's ReactiveSources binding.
        CostCalculator(instance<DataSource>().createOrderSection(), instance<DataSource>().userDataSection(), AndroidIOSchedulerProvider())
    }
    // A new use case per injection, each wrapping the repository's analytics section.
    bind<FirstLaunchEventUseCase>() with provider { FirstLaunchEventUseCase(instance<DataSource>().analyticsSection()) }
    // The screens that read the DataSource's remote config, payment and user sections themselves
    // (GooglePayHandler, RemoteConfigPaymentsDialog, ActiveOrderFragment, AutocompleteActivity, the
    // holiday art of the active-order screens) take them from the same DataSource.
    bind<DataSource.RemoteConfigSection>() with provider { instance<DataSource>().remoteConfigSection() }
    bind<DataSource.PaymentSection>() with provider { instance<DataSource>().paymentSection() }
    bind<DataSource.UserDataSection>() with provider { instance<DataSource>().userDataSection() }
    bind<DataSource.UserSection>() with provider { instance<DataSource>().userSection() }
    bind<DataSource.AppSection>() with provider { instance<DataSource>().appSection() }
    bind<DataSource.DebugSection>() with provider { instance<DataSource>().debugSection() }
    // Its one argument is resolved by the constructor's parameter type and is not taken explicitly
    // from a DataSource section.
    bind<GetCachedCityUseCase>() with provider { GetCachedCityUseCase(instance()) }
    // Writes go to the create-order section of the same repository the singleton CostCalculator
    // was built on.
    bind<PutPoolSelectedUseCase>() with provider { PutPoolSelectedUseCase(instance<DataSource>().createOrderSection()) }
    bind<GetGooglePayRemoteConfigUseCase>() with provider { GetGooglePayRemoteConfigUseCase(instance()) }
    bind<GetGooglePayRemoteConfigEnabledUseCase>() with provider {
        // Takes a type-resolved first argument plus the product section, and is rebuilt on every
        // injection.
        GetGooglePayRemoteConfigEnabledUseCase(instance(), instance<DataSource>().productSection())
    }
    // Builds its own GetHolidayUseCase inline instead of using the GetHolidayUseCase binding in
    // the data module. Both receive an argument of the same type.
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
    // UriLocationParser takes no arguments, and a new one is made per request.
    bind<LocationParser>() with provider { UriLocationParser() }
    // Calendar.getInstance() returns a new mutable Calendar set to now, in the default time zone
    // and locale. Because this is a provider, each consumer gets its own Calendar fixed at its
    // injection time, and an object that keeps it does not see the time advance.
    bind<Calendar>() with provider { Calendar.getInstance() }
    // Two type-resolved arguments, and a new checker per injection.
    bind<AccountAgeChecker>() with provider { AccountAgeChecker(instance(), instance()) }
    // The main screen's view model deletes notifications through the OrderFacade's notifications.
    bind<NotificationDeleteSource>() with provider { NotificationDeleteSource(instance()) }
    // The OrderFacade and the active-order managers post the order notifications; one instance
    // keeps the orders of both order systems.
    bind<ActiveOrderNotificator>() with singleton { EvrivelActiveOrderNotificator(instance()) }
    // The planned-trip screen's day list and the recent addresses' start-point updates.
    bind<GetPlannedTripDaysListUseCase>() with provider { GetPlannedTripDaysListUseCase() }
    // The home's behaviour stream: the map states put their home code, the home screen reads it.
    bind<PutHomeMapStateUseCase>() with provider { PutHomeMapStateUseCase(instance<DataSource>().locationSection()) }
    bind<SubscribeHomeMapStateUpdateUseCase>() with provider {
        SubscribeHomeMapStateUpdateUseCase(instance<DataSource>().locationSection())
    }
    bind<SubscribeStartRoutePointUpdateUseCase>() with provider {
        // Start-point updates come from the route section, not the location section used above.
        SubscribeStartRoutePointUpdateUseCase(instance<DataSource>().routeSection())
    }
    // The home screen's rate-app prompt and launch history, from the DataSource's history section.
    bind<WasAppRatedUseCase>() with provider { WasAppRatedUseCase(instance<DataSource>().historySection()) }
    bind<SetAppRatedUseCase>() with provider { SetAppRatedUseCase(instance<DataSource>().historySection()) }
    // Besides the history section it takes one more type-resolved argument.
    bind<ShowRateAppUseCase>() with provider { ShowRateAppUseCase(instance<DataSource>().historySection(), instance()) }
    bind<GetLaunchHistoryObserverUseCase>() with provider { GetLaunchHistoryObserverUseCase(instance<DataSource>().historySection()) }
    // One deep-link manager: MainActivity sets it up and the home screen reads the same instance.
    bind<DeepLinkingManager>() with singleton {
        // Built once, with its use cases composed inline. It gets an address lookup over the map
        // section, an analytics event over the analytics section, one type-resolved argument and a
        // remote user lookup. None of these inner use cases comes from a binding of its own.
        DeepLinkingManager(
            GetAddressesFrom2GISUseCase(GetAddressesUseCase(instance<DataSource>().mapSection()), instance()),
            Deeplink2GISEventUseCase(instance<DataSource>().analyticsSection()),
            instance(),
            GetMeRemoteUseCase(instance(), instance())
        )
    }
}

/**
 * Holds the OrderFacade, the interface aliases and most per-screen use cases. Nearly all are
 * provider bindings, so each injection gets a new object unless the block returns a shared value.
 */
val data = Kodein.Module("data") {
    bind<OrderFacade>() with singleton {
        // Nineteen type-resolved arguments. As a singleton this is the one object every section
        // binding in the data-source-sections module reads from. Bindings resolve lazily, so that
        // module may be imported before or after this one.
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
    // Retrievable only as SoundPlayer, since the bound type comes from the block's result.
    bind() from singleton { SoundPlayer(instance()) }
    // What the screens, view models and DataSourceRepository ask for and no module built. The
    // interfaces go to the one class of the tree that implements them: the analytics trackers to
    // the one ProxyAnalyticsProvider, SessionProvider to the one OrderRequestEntityHolder, the
    // phone formatter to PhoneUtil, the schedulers to SchedulerProvider's instance.
    bind<AnalyticsProvider<Map<String, Any>>>() with provider { instance<ProxyAnalyticsProvider>() }
    // A provider over a singleton: each request resolves ProxyAnalyticsProvider again and gets the
    // same object. A class asking for DefinedEventsTracker and one asking for AnalyticsSink
    // therefore share it.
    bind<DefinedEventsTracker>() with provider { instance<ProxyAnalyticsProvider>() }
    bind<EvrivelAnalyticsTracker>() with provider { instance<ProxyAnalyticsProvider>() }
    bind<AnalyticsSink>() with provider { instance<ProxyAnalyticsProvider>() }
    bind<SessionProvider>() with provider { instance<OrderRequestEntityHolder>() }
    // PhoneUtil is returned as a value, so every PhoneFormatter request yields the same object
    // despite the provider scope.
    bind<PhoneFormatter>() with provider { PhoneUtil }
    // Also returns one shared value, SchedulerProvider.instance, on every request.
    bind<ReactiveSources>() with provider { SchedulerProvider.instance }
    // Built once from two type-resolved arguments.
    bind<CredentialsProvider>() with singleton { DataSourceCredentialsWrapper(instance(), instance()) }
    // A new IncomingChatMessagesHandler on every ActionHandler request, unlike the aliases above,
    // which return shared objects.
    bind<ActionHandler>() with provider { IncomingChatMessagesHandler(instance()) }
    // One hub: the activities, the fragments and the order flow post to and read the same one.
    bind<NotificationHub>() with provider { NotificationHub.instance }
    // Wraps the analytics section of the same DataSource singleton.
    bind<ArrivalSelectedEventUseCase>() with provider { ArrivalSelectedEventUseCase(instance<DataSource>().analyticsSection()) }
    bind<AddressDetailsLoader>() with provider { AddressDetailsLoader(instance()) }
    bind<AnalyticsTracker>() with provider { AnalyticsTracker(instance()) }
    bind<AuthModeResolver>() with provider { AuthModeResolver(instance(), instance()) }
    bind<CountryCodesRepository>() with provider { CountryCodesRepository(instance()) }
    // This is the countrylist2 presenter. The dial-code list presenter bound further down is a
    // different class with its own binding.
    bind<CountryListPresenter>() with provider { CountryListPresenter(instance(), instance()) }
    bind<RideSomeoneElseNotificationTrigger>() with provider {
        // Four type-resolved arguments, rebuilt on every injection.
        RideSomeoneElseNotificationTrigger(instance(), instance(), instance(), instance())
    }
    bind<GetCityByIdUseCase>() with provider { GetCityByIdUseCase(instance()) }
    bind<GetCurrentAddressUseCase>() with provider { GetCurrentAddressUseCase(instance()) }
    bind<SearchAddressesUseCase>() with provider { SearchAddressesUseCase(instance()) }
    bind<FeedbackNotificationSource>() with provider { FeedbackNotificationSource(instance(), instance()) }
    bind<PromoCountSource>() with provider { PromoCountSource(instance()) }
    bind<DonationSender>() with provider { DonationSender(instance()) }
    bind<DriverFeedbacksUseCase>() with provider { DriverFeedbacksUseCase(instance()) }
    bind<OrderReportSender>() with provider { OrderReportSender(instance(), instance()) }
    // Two arguments, each resolved by its parameter type, on every injection.
    bind<ActiveOrderUpdatesMerger>() with provider { ActiveOrderUpdatesMerger(instance(), instance()) }
    bind<CardStatusUseCase>() with provider { CardStatusUseCase(instance()) }
    bind<PromoCodeApplier>() with provider { PromoCodeApplier(instance()) }
    bind<PromoWalletLoader>() with provider { PromoWalletLoader(instance()) }
    bind<WalletLoader>() with provider { WalletLoader(instance()) }
    bind<AppSectionRefresher>() with provider { AppSectionRefresher(instance()) }
    bind<PickupAnalyticsTracker>() with provider { PickupAnalyticsTracker(instance(), instance()) }
    bind<TimeProviderHolder>() with provider { TimeProviderHolder(instance()) }
    bind<DenialStatisticLoader>() with provider { DenialStatisticLoader(instance(), instance()) }
    bind<RegisterDeviceUseCase>() with provider { RegisterDeviceUseCase(instance(), instance()) }
    bind<ApplyChangesUseCase>() with provider { ApplyChangesUseCase(instance()) }
    bind<ApplyFareUseCase>() with provider { ApplyFareUseCase(instance()) }
    bind<ChangePaymentMethodUseCase>() with provider { ChangePaymentMethodUseCase(instance()) }
    bind<ItemsSaver>() with provider { ItemsSaver(instance()) }
    bind<PreferencesSyncer>() with provider { PreferencesSyncer(instance()) }
    bind<SettingsFetcher>() with provider { SettingsFetcher(instance()) }
    bind<RouteHistorySource>() with provider { RouteHistorySource(instance()) }
    // Four positional arguments resolved by parameter type. Changing the constructor's parameter
    // types changes which bindings are looked up.
    bind<RouteOrderCoordinator>() with provider { RouteOrderCoordinator(instance(), instance(), instance(), instance()) }
    bind<ChangePaymentTypeUseCase>() with provider { ChangePaymentTypeUseCase(instance(), instance()) }
    bind<SafetyItemsUseCase>() with provider { SafetyItemsUseCase(instance()) }
    bind<FeedbackUseCase>() with provider { FeedbackUseCase(instance()) }
    bind<SessionCleaner>() with provider { SessionCleaner(instance(), instance()) }
    bind<EtaDecreaseGroupProvider>() with provider { EtaDecreaseGroupProvider(instance(), instance()) }
    bind<FeatureGroupProvider>() with provider { FeatureGroupProvider(instance(), instance()) }
    bind<FinalPriceTooltipVisibilityChecker>() with provider { FinalPriceTooltipVisibilityChecker(instance()) }
    bind<TipsAllForDriverGroupProvider>() with provider { TipsAllForDriverGroupProvider(instance(), instance()) }
    bind<MediaManager>() with provider { MediaManager(instance()) }
    // A new wrapper over the tagged user file on each request. The local-storage binding builds
    // its own, so the two do not share an instance.
    bind<SharedPreferencesProvider>() with provider { SharedPreferencesProvider(instance("EvrivelPreferences")) }
    // The same for the tagged app file: a new wrapper per request, apart from the one inside
    // LocalDataStorageProvider.
    bind<SharedPreferencesPermanentProvider>() with provider { SharedPreferencesPermanentProvider(instance("EvrivelPreferencesApp")) }
    bind<GetCitiesRemoteOnlyUseCase>() with provider { GetCitiesRemoteOnlyUseCase(instance()) }
    bind<EditCardUseCase>() with provider { EditCardUseCase(instance()) }
    bind<GetOnboardingWizardItemsUseCase>() with provider { GetOnboardingWizardItemsUseCase() }
    bind<GetWhatsNewWizardItemsUseCase>() with provider { GetWhatsNewWizardItemsUseCase() }
    // Serves injection points that ask for this type. HolidaysResourceHelper builds its own
    // instance instead.
    bind<GetHolidayUseCase>() with provider { GetHolidayUseCase(instance()) }
    bind<CanAutoOpenActiveOrderUseCase>() with provider { CanAutoOpenActiveOrderUseCase(instance()) }
    bind<UpdateEmailUseCase>() with provider { UpdateEmailUseCase(instance()) }
    // The AppsFlyer side of the analytics (order requested/cancelled, the uninstall token), with
    // the debug flag and device id the app info gives.
    bind<ChatListener>() with singleton {
        // As a singleton it reads AppInfo's debug flag and device id once, when first requested,
        // and later changes to those values are not seen. It is bound under ChatListener only.
        AppsFlyerTracker(instance(), instance<AppInfo>().isDebugMode, instance<AppInfo>().deviceId, instance())
    }
    // Logout's broadcast and cleanup (the auth interceptor's force-logout).
    bind<StateListener>() with singleton { SessionController(instance(), instance(), instance(), instance()) }
    // The session handler the AppRepository already built (OrderDetailsViewModel asks for its class).
    bind<SessionHandlerSection>() with provider { instance<AppRepository>().sessionHandler as SessionHandlerSection }
    // The JSON converter of the one Retrofit, on the app's Gson.
    bind<Converter.Factory>() with singleton { GsonConverterFactory.create(instance()) }
    bind<RateDriverUseCase>() with provider {
        // GetMeUseCase is built inline on each injection from a type-resolved argument. The order
        // and history sections come from the same DataSource singleton.
        RateDriverUseCase(instance<DataSource>().orderSection(), instance<DataSource>().historySection(), GetMeUseCase(instance()))
    }
    // DialCodeListPresenter is the import alias of the flow's CountryListPresenter. Each injection
    // gets a freshly built country-codes use case.
    bind<DialCodeListPresenter>() with provider { DialCodeListPresenter(GetCountryCodesListUseCase(instance())) }
    bind<OrderCommentForDriverPresenter>() with provider {
        // Nests two use cases built inline: the corporate-user lookup feeds the comment-hints use
        // case, which the presenter receives.
        OrderCommentForDriverPresenter(GetCommentHintsUseCase(GetUserCorporateUseCase(instance())))
    }
    // Four type-resolved arguments, and a new notifier per injection.
    bind<OrderSoundNotifier>() with provider { OrderSoundNotifier(instance(), instance(), instance(), instance()) }
    // Three type-resolved arguments, and a new loader per injection.
    bind<ActiveOrderLoader>() with provider { ActiveOrderLoader(instance(), instance(), instance()) }
    // The delivery address form's presenter (AddAddressFragment), one per screen.
    bind<AddAddressPresenter>() with provider { AddAddressPresenterImpl(instance(), instance(), instance()) }
    // The push SDK (one per process: building it sets the SDK up), the force-logout helper that
    // switches its registration off, and the token interceptor of DataSourceRepository's client.
    bind<Infobip>() with singleton { InfobipWrapper(instance(), instance(), instance()) }
    // Bound as ComponentsHelper: one instance from four type-resolved arguments.
    bind<ComponentsHelper>() with singleton { ComponentsHelperImpl(instance(), instance(), instance(), instance()) }
    // One interceptor built from six type-resolved arguments, so every client that receives it
    // shares the same object.
    bind<AuthTokenInterceptor>() with singleton {
        AuthTokenInterceptor(instance(), instance(), instance(), instance(), instance(), instance())
    }
}
}
