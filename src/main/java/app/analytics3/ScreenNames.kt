/*
 * Maps screen classes, both fragments and activities, to readable analytics screen names. A lookup
 * uses the exact runtime class of the object it is given. Only classes listed in the table produce
 * a name; anything else yields null, so callers must handle the absence. The names are lowercase
 * phrases with spaces, such as "auth enter email" or "rate driver comment".
 */
package app.analytics3

import app.auth.forgotpassword.EnterEmailFragment
import app.auth.forgotpassword.EnterPhoneFragment
import app.auth.forgotpassword.SocialRegisterFragment
import app.auth.forgotpassword.EnterPasswordFragment
import app.auth.entercode.EnterCodeFragment
import app.carinfo.OrderFlowFragment
import debt.DebtFragment
import app.timer.ActiveOrderFragment
import changepayment.ActiveOrderChangePaymentFragment
import ua.com.renritra.screen.flow.citylist.CityListFragment
import countrylist2.CountryCode
import app.selection.OrderCommentForDriverFragment
import app.orderdetails.OrderDetailsFragment
import app.payment.wfp.WfpFragment
import promocode.PromoCodeFragment
import app.promo3.PromocodeFragment
import app.wallet.WalletFragment
import driverprofile.DriverProfileFragment
import ratedriver.RateDriverFragment2
import insurance.InsuranceFragment
import ui.payment.AboutPaymentFragment
import priravo.PriraVoFragment
import ui.aboutservice.AboutServiceFragment
import favorites2.FavoritesFragment
import app.orders.history.OrdersHistoryFragment
import settingsname.EnterNameFragment
import ui.password.ChangePasswordFragment
import app.locale.LocaleFragment
import settings.screens.EnterNewEmailFragment
import app.settings2.SettingsFragment
import rateorder.RateActiveOrderFragment
import ua.com.renritra.screen.ratedriver.AddCommentFragment
import evvaria.form.EvvaRiaFormFragment
import ua.com.renritra.screen.activeorderchange.options.ActiveOrderOptionsChangeActivity
import ua.com.renritra.screen.activeorderchange.payment.ActiveOrderPaymentTypeChangeActivity
import ua.com.renritra.screen.activeorderchange.route.ActiveOrderRouteChangeActivity
import ua.com.renritra.screen.flow.multiroutepoints.MultiRoutePointsActivity
import ua.com.renritra.screen.flow.plannedtrip.PlannedTripActivity
import ua.com.renritra.screen.info.WizardActivity
import ua.com.renritra.screen.nointernet.NoInternetActivity

object ScreenNames {
    /**
     * Keys are Class objects, so two classes sharing a simple name need separate entries. The
     * EnterCodeFragment from the auth package maps to "auth enter code", while
     * ui.phone.EnterCodeFragment is written fully qualified because the simple name is already
     * taken by the import; it maps to "settings enter code". Likewise PromoCodeFragment ("add
     * promo") and PromocodeFragment ("promos") are different classes from different packages.
     * Adding a screen means adding a pair here. A repeated key in mapOf keeps only the last value,
     * so each class should appear once.
     */
    private val trackedScreens = mapOf(
        EnterEmailFragment::class.java to "auth enter email",
        EnterPhoneFragment::class.java to "auth phone",
        SocialRegisterFragment::class.java to "register socials",
        EnterPasswordFragment::class.java to "auth enter password",
        EnterCodeFragment::class.java to "auth enter code",
        OrderFlowFragment::class.java to "order flow",
        DebtFragment::class.java to "debts",
        ActiveOrderFragment::class.java to "active order",
        ActiveOrderChangePaymentFragment::class.java to "active change payment",
        CityListFragment::class.java to "city list",
        CountryCode::class.java to "country list",
        MultiRoutePointsActivity::class.java to "add multi destination points",
        OrderCommentForDriverFragment::class.java to "order comment",
        PlannedTripActivity::class.java to "select order time",
        EvvaRiaFormFragment::class.java to "who rides",
        WizardActivity::class.java to "onboarding or what's new",
        NoInternetActivity::class.java to "no internet",
        OrderDetailsFragment::class.java to "order details",
        WfpFragment::class.java to "add card",
        PromoCodeFragment::class.java to "add promo",
        PromocodeFragment::class.java to "promos",
        WalletFragment::class.java to "wallet",
        DriverProfileFragment::class.java to "driver profile",
        RateDriverFragment2::class.java to "rate driver",
        InsuranceFragment::class.java to "about insurance",
        AboutPaymentFragment::class.java to "about payment",
        PriraVoFragment::class.java to "about tariffs",
        AboutServiceFragment::class.java to "about service",
        FavoritesFragment::class.java to "favorites",
        OrdersHistoryFragment::class.java to "order history",
        EnterNameFragment::class.java to "settings enter name",
        ChangePasswordFragment::class.java to "enter new password",
        LocaleFragment::class.java to "locale",
        EnterNewEmailFragment::class.java to "settings enter email",
        ui.phone.EnterCodeFragment::class.java to "settings enter code",
        SettingsFragment::class.java to "settings",
        RateActiveOrderFragment::class.java to "rate active order",
        AddCommentFragment::class.java to "rate driver comment",
        ActiveOrderRouteChangeActivity::class.java to "change active order route",
        ActiveOrderOptionsChangeActivity::class.java to "change active order options",
        ActiveOrderPaymentTypeChangeActivity::class.java to "change active order payment type"
    )

    fun getScreenName(obj: Any): String? {
        // The concrete class is used, with no walk up the hierarchy. An instance of a subclass of
        // SettingsFragment, for example, is not found and returns null, even though
        // SettingsFragment itself is listed.
        val screenClass = obj::class.java
        // Plain map lookup: unlisted classes give null rather than a default name.
        return trackedScreens[screenClass]
    }
}
