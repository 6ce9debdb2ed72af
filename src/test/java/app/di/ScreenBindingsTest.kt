/*
 * Resolves, through the Kodein graph of the running EvrivelApp, the types that the listed screens,
 * services and helpers request, plus the view models that the shared ViewModelProvider.Factory
 * builds. Each ask is a printable name paired with a lambda that queries the graph. All asks run,
 * and their failures are gathered into one string, so a single run reports every unresolved
 * binding instead of stopping at the first. There are three groups: the start, sign-in and main
 * screens; the other screens together with the factory's whole view model set; and the view models
 * the main screen opens.
 */
package app.di

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AnalyticsSink
import app.error2.ErrorReporter
import app.holiday.HolidayResourceHelper
import app.payment.model.ActionHandler
import app.ui.ResourcesProvider
import app.ui.popup.NotificationHub
import navigation.ScreenLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DKodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.on
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.com.renritra.core.EvrivelApp
import ua.com.renritra.data.remote.CredentialsProvider
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.analytics.amplitude.FirstLaunchEventUseCase
import ua.com.renritra.screen.auth.AuthViewModel
import ua.com.renritra.screen.flow.MainActivityViewModel
import ua.com.renritra.service.notification.InfobipPushActionsWrapper
import ua.com.renritra.util.analytics.ProxyAnalyticsProvider
import ua.com.renritra.util.deeplinking.DeepLinkingManager
import ua.com.renritra.view.notification.notifications.Notificator
import ua.evrivel.base.BaseExceptionHandler

/**
 * The graph that EvrivelApp builds (the manifest's Application) binds what the screens ask for by
 * instance(), asked as a screen asks: with an Activity as the context.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenBindingsTest {

    /**
     * Builds one named ask for T: the class's full name labels a lambda that resolves T. Because T
     * is reified, instance<T>() asks for exactly that type at run time.
     */
    private inline fun <reified T : Any> ask(): Pair<String, DKodein.() -> Any?> = T::class.java.name to { instance<T>() }

    /**
     * Fails at once if Robolectric's application is not EvrivelApp, since the KodeinAware cast and
     * every ask depend on that. It then returns a direct view of that Kodein bound to a newly
     * built Activity that has not been taken through its lifecycle. Each call builds a new
     * Activity.
     */
    private fun graph(): DKodein {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(EvrivelApp::class.java, app.javaClass)
        return (app as KodeinAware).kodein.on(context = Robolectric.buildActivity(Activity::class.java).get()).direct
    }

    /**
     * runCatching catches every Throwable, so one failing ask never stops the rest. Each failure
     * becomes "name: ExceptionClass: line1 | line2 …", keeping at most the first six message lines
     * so it fits on one line. A null message prints as "null". Failures are joined by newlines,
     * and when everything resolves the result is the empty string.
     */
    private fun failures(graph: DKodein, asks: List<Pair<String, DKodein.() -> Any?>>) = asks.mapNotNull { (name, ask) ->
        runCatching { graph.ask() }.exceptionOrNull()?.let { "$name: ${it.javaClass.simpleName}: ${it.message?.lineSequence()?.take(6)?.joinToString(" | ")}" }
    }.joinToString("\n")

    @Test
    fun startSignInAndMainScreensResolve() {
        // Grouped by what requests them in the app: each comment names the screen or base class
        // whose dependencies follow. The two view models go through the factory's create rather
        // than instance, so a view model with an unresolved dependency fails under its own label.
        val asks: List<Pair<String, DKodein.() -> Any?>> = listOf(
            // StartActivity
            ask<DataSource.AuthSection>(),
            ask<FirstLaunchEventUseCase>(),
            // ua.evrivel.base.BaseActivity (AuthActivity's and MainActivity's base)
            ask<BaseExceptionHandler>(),
            ask<ErrorReporter>(),
            ask<CredentialsProvider>(),
            ask<AnalyticsSink>(),
            ask<NotificationHub>(),
            ask<ActionHandler>(),
            ask<ScreenLauncher>(),
            ask<ResourcesProvider>(),
            // screen.base.BaseActivity and BaseFragment
            ask<ProxyAnalyticsProvider>(),
            ask<Notificator>(),
            // ViewModelActivity's factory and the two screens' view models
            "AuthViewModel" to { instance<ViewModelProvider.Factory>().create(AuthViewModel::class.java) },
            "MainActivityViewModel" to { instance<ViewModelProvider.Factory>().create(MainActivityViewModel::class.java) },
            // MainActivity
            ask<DeepLinkingManager>(),
            ask<HolidayResourceHelper>(),
            ask<InfobipPushActionsWrapper>(),
            ask<LocalBroadcastManager>(),
        )
        // Comparing with "" rather than asserting emptiness puts the full failure list into the
        // assertion message.
        assertEquals("", failures(graph(), asks))
    }

    /** What the other screens, services and helpers ask for, and every view model the factory serves. */
    @Test
    fun otherScreensResolve() {
        // Kept in a local because the ask list is extended from this same graph's view model set
        // before any ask runs.
        val graph = graph()
        // Besides the named types, the list gains one entry per pair in the view model set
        // binding. The pair's class names the entry, and its creation lambda is called directly,
        // bypassing ViewModelProvider.Factory, so each registered view model is constructed once.
        // The anonymous function with a DKodein receiver only matches the list's element type; the
        // receiver goes unused. Reading the set happens outside failures, so a missing set binding
        // throws here instead of showing in the report.
        val asks: List<Pair<String, DKodein.() -> Any?>> = listOf(
            ask<address.select.TicketSender>(),
            ask<app.analytics.ChatListener>(),
            ask<app.analytics5.MapEventTracker>(),
            ask<app.analytics5.ScreenTracker>(),
            ask<app.deeplink.DeeplinkHandler>(),
            ask<app.googlepay.payment.PaymentInfoProvider>(),
            ask<app.googlepay.payment.PaymentMethodAvailability>(),
            ask<app.info.AppInfo>(),
            ask<app.order.GetSelectedProductUseCase>(),
            ask<app.orderdetails.TipOptionsProvider>(),
            ask<app.payment.methods.PaymentMethodSelector>(),
            ask<app.payment.model.AppRepository.PaymentRepository>(),
            ask<app.payment.model.AppRepository.RiderRepository>(),
            ask<app.payment.model.AppStateProvider>(),
            ask<delivery.flow.ChangePaymentTypeUseCase>(),
            ask<app.selection.CommentHintsPresenter>(),
            ask<app.ride2.CashDiscountEligibility>(),
            ask<app.usecase2.RegisterDeviceUseCase>(),
            ask<app.user.sections.UserProvider>(),
            ask<countrylist2.CountryListPresenter>(),
            ask<delivery.autocomplete.AddAddressPresenter>(),
            ask<growth.analytics.TipsSimplifyUxGroupProvider>(),
            ask<order.planning.PlannedTripPresenter>(),
            ask<order4.OrderFacade>(),
            ask<priravo.PriraVoPresenter>(),
            ask<solnoLio.SolnoLioContract.Presenter>(),
            ask<ua.com.renritra.base.data.analytics.lorrovia.LorroviaWrapper>(),
            ask<ua.com.renritra.data.util.remoteconfig.RemoteConfigProvider>(),
            ask<ua.com.renritra.domain.contract.AppLocaleProvider>(),
            ask<ua.com.renritra.domain.contract.DataSource>(),
            ask<ua.com.renritra.domain.contract.DataSource.PaymentSection>(),
            ask<ua.com.renritra.domain.contract.DataSource.RemoteConfigSection>(),
            ask<ua.com.renritra.domain.contract.DataSource.UserDataSection>(),
            ask<ua.com.renritra.domain.usecase.payment.googlepay.GetGooglePayRemoteConfigEnabledUseCase>(),
            ask<ua.com.renritra.domain.usecase.payment.googlepay.GetGooglePayRemoteConfigUseCase>(),
            ask<ua.com.renritra.domain.usecase.user.GetCachedCityUseCase>(),
            ask<ua.com.renritra.screen.flow.countrylist.CountryListPresenter>(),
            ask<ua.com.renritra.screen.flow.orderdrivercomment.OrderCommentForDriverPresenter>(),
            ask<ua.com.renritra.screen.ratedriver.AddCommentContract.Presenter>(),
            ask<ua.com.renritra.view.holiday.HolidaysResourceHelper>(),
            ask<ui.aboutservice.AboutServicePresenter>(),
            ask<usecase.NotificationsEnabledUseCase>(),
            ask<usecase.SetFlagUseCase>(),
            ask<app.payment.model.UserDataManager>(),
            ask<app.promo.bridge.OrderFlowResetter>(),
            ask<ua.com.renritra.data.analytics.DefinedEventsTracker>(),
            ask<ua.com.renritra.data.analytics.EvrivelAnalyticsTracker>(),
            ask<retrofit2.Converter.Factory>(),
            ask<ua.com.renritra.data.util.PhoneFormatter>(),
            ask<app.payment.model.SessionProvider>(),
            ask<app.payment.model.AppOrdersInfoProvider>(),
            ask<app.payment.model.AppRepository.SessionHandler>(),
            ask<ua.com.renritra.domain.contract.PushNotificationProvider>(),
        ) + graph.instance<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>().map { (cls, create) -> cls.name to fun DKodein.(): Any? = create() }
        // Every named type and every set entry must resolve; any that throws appears in the
        // message under its name.
        assertEquals("", failures(graph, asks))
    }

    /**
     * The view models of the screens that the main screen hosts and opens: its fragments, the
     * activities it and its sidebar start, and the order flow's steps and dialogs.
     */
    @Test
    fun screensTheMainScreenOpensResolve() {
        // Listed by class, because ViewModelProvider asks the factory by class; the comments group
        // them by where the main screen opens them.
        val viewModels: List<Class<out ViewModel>> = listOf(
            ua.com.renritra.screen.flow.main.HomeViewModel::class.java,
            ua.com.renritra.screen.flow.main.v2.CharityAndHelpViewModel::class.java,
            ua.com.renritra.screen.flow.createorder.screen.SuperappOrderFlowViewModel::class.java,
            ua.com.renritra.screen.flow.createorder.screen.OrderFlowCostPickerViewModel::class.java,
            ua.com.renritra.delivery.presentation.screen.flow.createorder.DeliveryOrderFlowViewModel::class.java,
            app.delivery.flow.DeliveryFlowViewModel::class.java,
            ua.com.renritra.delivery.presentation.screen.activeorder.DeliveryActiveOrderViewModel::class.java,
            ua.com.renritra.screen.activeorderchangeprice.ActiveOrderChangePriceViewModel::class.java,
            ua.com.renritra.screen.activeorder.ActiveOrderViewModel::class.java,
            ua.com.renritra.screen.activeorderchangepayment.ActiveOrderChangePaymentMethodViewModel::class.java,
            ua.com.renritra.screen.stories.StoriesViewModel::class.java,
            ua.com.renritra.screen.sidebar.favorites.addfavorite.AddFavoriteViewModel::class.java,
            ua.com.renritra.screen.flow.citylist.CityListViewModel::class.java,
            ua.com.renritra.screen.feedback.FeedbackViewModel::class.java,
            ua.com.renritra.screen.feedback.RenteDexViewModel::class.java,
            ua.com.renritra.screen.orderdetails.OrderDetailsViewModel::class.java,
            ua.com.renritra.screen.sidebar.history.ArchiveViewModel::class.java,
            ua.com.renritra.screen.sidebar.history.OrdersHistoryViewModel::class.java,
            ua.com.renritra.screen.ratedriver.RateDriverViewModel::class.java,
            ua.com.renritra.screen.activeorderchange.ActiveOrderChangeViewModel::class.java,
            ua.com.renritra.screen.flow.orderoptions.OrderOptionDetailsViewModel::class.java,
            ua.com.renritra.screen.promo.PromoEventViewModel::class.java,
            ua.com.renritra.screen.sidebar.settings.SettingsViewModel::class.java,
            ua.com.renritra.screen.sidebar.settings.advertisement.SettingsAdvertisementViewModel::class.java,
            ua.com.renritra.screen.sidebar.settings.blacklist.BlacklistScreenViewModel::class.java,
            ua.com.renritra.screen.sidebar.settings.trips.SettingsTripsViewModel::class.java,
            ua.com.renritra.screen.sidebar.whatsnew.PromocontentViewModel::class.java,
            ua.com.renritra.delivery.presentation.DeliveryHostViewModel::class.java,
            ua.com.renritra.delivery.presentation.screen.flow.info.DeliveryInfoViewModel::class.java,
            ua.com.renritra.delivery.presentation.screen.flow.start.DeliveryStartFlowViewModel::class.java,
            ua.com.renritra.delivery.presentation.screen.flow.autocomplete.DeliveryAutocompleteViewModel::class.java,
            // the sidebar's screens: wallet, cards, debt, promo codes and invites, favourites, dispatcher, donation
            ua.com.renritra.screen.sidebar.wallet.PaymentsViewModel::class.java,
            ua.com.renritra.screen.sidebar.wallet.edit.EditCardNameViewModel::class.java,
            ua.com.renritra.screen.payment.paymentslist.newscreen.PaymentsListViewModel::class.java,
            ua.com.renritra.screen.payment.addcard.wfp.WfpViewModel::class.java,
            ua.com.renritra.screen.payment.addpromo.AddPromoViewModel::class.java,
            ua.com.renritra.screen.payment.debt.DebtViewModel::class.java,
            ua.com.renritra.screen.sidebar.freerides.promocodes.PromocodeViewModel::class.java,
            ua.com.renritra.screen.sidebar.freerides.invites.viewmodel.InviteFriendViewModel::class.java,
            ua.com.renritra.screen.sidebar.freerides.invites.dialog.EditPromocodeViewModel::class.java,
            ua.com.renritra.screen.sidebar.favorites.FavoritesViewModel::class.java,
            ua.com.renritra.screen.sidebar.dispatcher.DispatcherViewModel::class.java,
            ua.com.renritra.screen.donation.DonationViewModel::class.java,
            // the order flow's screens: address search, map, route points, options, who rides, country list,
            // the multiple-orders dialogs, the delivery order, and the active order's chat, driver and rating
            ua.com.renritra.screen.flow.autocomplete.AutocompleteActivityViewModel::class.java,
            ua.com.renritra.screen.flow.autocomplete.AutocompleteViewModel::class.java,
            ua.com.renritra.screen.flow.favoriteslist.FavoriteListViewModel::class.java,
            ua.com.renritra.screen.flow.map.v2.privatix.PrivaTixMapViewModel::class.java,
            ua.com.renritra.screen.flow.multiroutepoints.MultiRoutePointsViewModel::class.java,
            ua.com.renritra.screen.flow.orderoptions.OrderOptionsViewModel::class.java,
            ua.com.renritra.screen.flow.evvaria.whoridesform.EvvaRiaFormViewModel::class.java,
            ua.com.renritra.screen.flow.countrylist.newversion.NewCountriesListViewModel::class.java,
            ua.com.renritra.screen.flow.createorder.dialog.MultipleOrdersViewModel::class.java,
            ua.com.renritra.screen.flow.createorder.dialog.MultipleDeliveryOrdersViewModel::class.java,
            ua.com.renritra.screen.flow.delivery.DeliveryViewModel::class.java,
            ua.com.renritra.screen.chat.ChatViewModel::class.java,
            ua.com.renritra.screen.profile.DriverProfileViewModel::class.java,
            ua.com.renritra.screen.activeorderrate.RateActiveOrderViewModel::class.java,
        )
        // Each class becomes an ask that calls the factory's create with it. A class absent from
        // the factory's set, or one whose own dependencies fail, is reported under its full class
        // name.
        assertEquals("", failures(graph(), viewModels.map { cls -> cls.name to fun DKodein.(): Any? = instance<ViewModelProvider.Factory>().create(cls) }))
    }
}
