/*
 * Turns a live screen object into the fixed name sent to analytics. The caller passes a fragment
 * or activity instance as ScreenNames[instance], and the lookup uses that instance's runtime class
 * as the key into a table built once when the object is first used. Matching is by exact class, so
 * a subclass of a listed screen gets null rather than a name, as does any screen not listed, and
 * callers must handle that. To add a screen, add one pair to the table; because mapOf keeps the
 * last value for a repeated key, listing a class twice silently keeps only the later name.
 */
package ua.com.renritra.util.analytics

import app.timer.ActiveOrderFragment
import changepayment.ActiveOrderChangePaymentFragment
import rateorder.RateActiveOrderFragment
import app.auth.forgotpassword.EnterEmailFragment
import app.auth.forgotpassword.EnterPasswordFragment
import app.auth.forgotpassword.EnterPhoneFragment
import app.auth.forgotpassword.SocialRegisterFragment
import app.auth.entercode.EnterCodeFragment
import ua.com.renritra.screen.flow.citylist.CityListFragment
import ua.com.renritra.screen.flow.countrylist.CountryListFragment
import app.carinfo.OrderFlowFragment
import ua.com.renritra.screen.flow.multiroutepoints.MultiRoutePointsActivity
import ua.com.renritra.screen.flow.orderdrivercomment.OrderCommentForDriverFragment
import ua.com.renritra.screen.flow.plannedtrip.PlannedTripActivity
import evvaria.form.EvvaRiaFormFragment
import ua.com.renritra.screen.info.WizardActivity
import ua.com.renritra.screen.nointernet.NoInternetActivity
import app.orderdetails.OrderDetailsFragment
import ua.com.renritra.screen.payment.addcard.wfp.WFPFragment
import ua.com.renritra.screen.payment.addpromo.AddPromoFragment
import debt.DebtFragment
import driverprofile.DriverProfileFragment
import ua.com.renritra.screen.ratedriver.AddCommentFragment
import ratedriver.RateDriverFragment
import ua.com.renritra.screen.registerdriver.RegisterDriverActivity
import ui.aboutservice.AboutServiceFragment
import insurance.InsuranceFragment
import ui.payment.AboutPaymentFragment
import priravo.PriraVoFragment
import favorites2.FavoritesFragment
import app.orders.history.OrdersHistoryFragment
import app.settings2.SettingsFragment
import ua.com.renritra.screen.sidebar.settings.email.SettingsEnterEmailFragment
import ua.com.renritra.screen.sidebar.settings.locale.LocaleAppFragment
import ua.com.renritra.screen.sidebar.settings.name.SettingsEnterNameFragment
import ua.com.renritra.screen.sidebar.settings.password.EnterNewPasswordFragment
import ua.com.renritra.screen.sidebar.settings.phone.SettingsEnterCodeFragment
import app.wallet.WalletFragment
import app.promo3.PromocodeFragment

/**
 * Kotlin initializes this singleton on first access, so the map is fully built before get can read
 * it.
 */
object ScreenNames {

    /**
     * The operator form lets callers write ScreenNames[fragment]. instance.javaClass is the
     * runtime class, not the declared type, so a Fragment-typed variable holding an
     * OrderFlowFragment still finds "order flow"; a class with no entry returns null.
     */
    operator fun get(instance: Any) = map[instance.javaClass]

    /**
     * Keys are Class objects, so only the exact listed class matches. Each name string is
     * distinct, which keeps analytics from merging two screens under one label. Fragments and
     * activities sit side by side because the lookup needs only the class.
     */
    private val map: Map<Class<*>, String> = mapOf(

            // auth
            EnterEmailFragment::class.java to "auth enter email",
            EnterPhoneFragment::class.java to "auth phone",
            SocialRegisterFragment::class.java to "register socials",
            EnterPasswordFragment::class.java to "auth enter password",
            EnterCodeFragment::class.java to "auth enter code",

            // order flow
            OrderFlowFragment::class.java to "order flow",

            // debt
            DebtFragment::class.java to "debts",

            // active order
            ActiveOrderFragment::class.java to "active order",
            ActiveOrderChangePaymentFragment::class.java to "active change payment",

            // flow
            CityListFragment::class.java to "city list",
            CountryListFragment::class.java to "country list",
            MultiRoutePointsActivity::class.java to "add multi destination points",
            OrderCommentForDriverFragment::class.java to "order comment",
            PlannedTripActivity::class.java to "select order time",
            EvvaRiaFormFragment::class.java to "who rides",

            // info and no internet
            WizardActivity::class.java to "onboarding or what's new",
            NoInternetActivity::class.java to "no internet",

            // order details
            OrderDetailsFragment::class.java to "order details",

            // payment
            WFPFragment::class.java to "add card",
            AddPromoFragment::class.java to "add promo",

            // wallet
            PromocodeFragment::class.java to "promos",
            WalletFragment::class.java to "wallet",

            // profile
            DriverProfileFragment::class.java to "driver profile",

            // rate driver and register driver
            RateDriverFragment::class.java to "rate driver",
            RegisterDriverActivity::class.java to "register driver",

            // sidebar
            InsuranceFragment::class.java to "about insurance",
            AboutPaymentFragment::class.java to "about payment",
            PriraVoFragment::class.java to "about tariffs",
            AboutServiceFragment::class.java to "about service",
            FavoritesFragment::class.java to "favorites",
            OrdersHistoryFragment::class.java to "order history",
            SettingsEnterNameFragment::class.java to "settings enter name",
            EnterNewPasswordFragment::class.java to "enter new password",
            LocaleAppFragment::class.java to "locale",
            SettingsEnterEmailFragment::class.java to "settings enter email",
            SettingsEnterCodeFragment::class.java to "settings enter code",
            SettingsFragment::class.java to "settings",

            RateActiveOrderFragment::class.java to "rate active order",
            AddCommentFragment::class.java to "rate driver comment"
    )

}
