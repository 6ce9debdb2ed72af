/*
 * Keeps UI flags, an order counter, a link, the current token type and two JSON lists in
 * SharedPreferences through the JsonPreferences helpers. Most boolean flags are set to true by a
 * no-argument setter and read back through a property. Both lists are read with getEncryptedString
 * and parsed with Gson, falling back to an empty list. updateIncreaseCarClassSettings starts from
 * the getter's list, replaces one order's entry and writes the whole list back.
 */
package app.prefs3

import android.content.SharedPreferences
import android.text.TextUtils
import app.prefs2.JsonPreferences
import app.util.replaceFirstMatch
import com.google.gson.reflect.TypeToken
import ua.com.renritra.data.local.TokenType
import ua.com.renritra.domain.models.order.ordersettings.IncreaseCarClassDialogSettings

class AppPreferences(sharedPreferences: SharedPreferences, defaultBaseUrl: String) : JsonPreferences(sharedPreferences) {
    private val baseUrl = defaultBaseUrl

    private class PromoIdsListType : TypeToken<List<String>>()
    private class SettingsListType : TypeToken<List<IncreaseCarClassDialogSettings>>()

    /**
     * Missing or empty stored text gives an empty list. Otherwise Gson parses the JSON array, and
     * a null parse result, as for the text "null", also ends as emptyList().
     */
    val increaseCarClassSettings: List<IncreaseCarClassDialogSettings>
        get() = getEncryptedString(KEY_INCREASE_CAR_CLASS_SETTINGS)?.let { data ->
            if (!TextUtils.isEmpty(data)) {
                // A fresh SettingsListType instance supplies the full
                // List<IncreaseCarClassDialogSettings> type, which a plain class literal would
                // lose to erasure.
                gson.fromJson<List<IncreaseCarClassDialogSettings>>(data, SettingsListType().type)
            } else null
        } ?: emptyList()

    fun updateIncreaseCarClassSettings(settings: IncreaseCarClassDialogSettings) {
        // Reads the current list and copies it into a mutable list. It then applies
        // replaceFirstMatch with a predicate matching the new settings' orderId, and saves the
        // resulting list as JSON.
        saveObjectAsJson(KEY_INCREASE_CAR_CLASS_SETTINGS,
                increaseCarClassSettings.toMutableList().replaceFirstMatch(settings) { it.orderId == settings.orderId })
    }

    fun incrementCreateOrderCount() {
        // Read, add one, write back: a stored 2 becomes 3.
        putInt(KEY_GROWTH_CREATE_ORDER_COUNT, getInt(KEY_GROWTH_CREATE_ORDER_COUNT) + 1)
    }

    val growthCreateOrderCount: Int
        get() = getInt(KEY_GROWTH_CREATE_ORDER_COUNT)

    val shouldShowProductsOnboarding: Boolean
        get() = getBoolean(KEY_SHOULD_SHOW_PRODUCTS_ONBOARDING, true)

    val isInclusiveCarClassOnboardingShown: Boolean
        get() = getBoolean(KEY_INCLUSIVE_CAR_CLASS_ONBOARDING_SHOWN, false)

    val isNewYearPromocodeEasterEggShown: Boolean
        get() = getBoolean(KEY_NEW_YEAR_PROMOCODE_EASTER_EGG_SHOWN, false)

    val isNewYearDonationEasterEggShown: Boolean
        get() = getBoolean(KEY_NEW_YEAR_DONATION_EASTER_EGG_SHOWN, false)

    val isDonateNewLabelShown: Boolean
        get() = getBoolean(KEY_DONATE_NEW_LABEL_SHOWN)

    val donateLink: String?
        get() = getString(KEY_DONATE_LINK)

    fun setDonateLink(link: String) {
        putString(KEY_DONATE_LINK, link)
    }

    val isGrowthFinalPriceDismissed: Boolean
        get() = getBoolean(KEY_GROWTH_FINAL_PRICE_DISMISSED)

    val isYearSummaryLabelSeen: Boolean
        get() = getBoolean(KEY_YEAR_SUMMARY_LABEL_SEEN, false)

    /**
     * Decoded the same way as increaseCarClassSettings: missing or empty text yields an empty
     * list.
     */
    val hiddenPromoIds: List<String>
        get() = getEncryptedString(KEY_HIDDEN_PROMO_IDS)?.let {
            if (!TextUtils.isEmpty(it)) {
                gson.fromJson<List<String>>(it, PromoIdsListType().type)
            } else null
        } ?: emptyList()

    fun dismissProductsOnboarding() {
        putBoolean(KEY_SHOULD_SHOW_PRODUCTS_ONBOARDING, false)
    }

    fun setInclusiveCarClassOnboardingShown() = putBoolean(KEY_INCLUSIVE_CAR_CLASS_ONBOARDING_SHOWN, true)

    fun setNewYearPromocodeEasterEggShown() = putBoolean(KEY_NEW_YEAR_PROMOCODE_EASTER_EGG_SHOWN, true)

    fun setNewYearDonationEasterEggShown() = putBoolean(KEY_NEW_YEAR_DONATION_EASTER_EGG_SHOWN, true)

    /**
     * Unlike most flag setters, this one takes the value, so the label flag can be cleared again.
     */
    fun setDonateNewLabelShown(shown: Boolean) = putBoolean(KEY_DONATE_NEW_LABEL_SHOWN, shown)

    fun setGrowthFinalPriceDismissed(dismissed: Boolean) {
        putBoolean(KEY_GROWTH_FINAL_PRICE_DISMISSED, dismissed)
    }

    fun setYearSummaryLabelSeen() {
        putBoolean(KEY_YEAR_SUMMARY_LABEL_SEEN, true)
    }

    fun setCurrentToken(type: TokenType, isForceCommit: Boolean) {
        // Stores the enum name, so renaming a TokenType constant breaks reading earlier saved
        // values.
        putString(KEY_TOKEN_CURRENT, type.name, isForceCommit)
    }

    fun setHiddenPromoIds(promoIds: List<String>) {
        // Replaces the whole stored list, so adding one id means reading hiddenPromoIds first and
        // passing the extended list.
        saveObjectAsJson(KEY_HIDDEN_PROMO_IDS, promoIds, true)
    }

    fun setRideSomeoneElseNotificationShown() {
        putBoolean(KEY_RIDE_SOMEONE_ELSE_NOTIFICATION_SHOWN, true)
    }

    val isRideSomeoneElseNotificationShown: Boolean
        get() = getBoolean(KEY_RIDE_SOMEONE_ELSE_NOTIFICATION_SHOWN)

    val isRideSomeoneElseDisabled: Boolean
        get() = getBoolean(KEY_RIDE_SOMEONE_ELSE_DISABLED)

    fun setRideSomeoneElseDisabled() {
        putBoolean(KEY_RIDE_SOMEONE_ELSE_DISABLED, true)
    }

    /**
     * Each value is the stored preference key, so changing one leaves earlier saved values under
     * the old key.
     */
    companion object {
        /**
         * Public, unlike the other keys, so code outside this class can refer to the hidden promo
         * key.
         */
        const val KEY_HIDDEN_PROMO_IDS = "hiddenPromoIds"
        private const val KEY_DONATE_LINK = "keyDonateLink"
        private const val KEY_NEW_YEAR_DONATION_EASTER_EGG_SHOWN = "keyNewYearDonationEasterEggShown"
        private const val KEY_INCLUSIVE_CAR_CLASS_ONBOARDING_SHOWN = "keyInclusiveCarClassOnboardingShown"
        private const val KEY_SHOULD_SHOW_PRODUCTS_ONBOARDING = "keyShouldShowProductsOnboarding"
        private const val KEY_YEAR_SUMMARY_LABEL_SEEN = "keyYearSummaryLabelSeen"
        private const val KEY_GROWTH_FINAL_PRICE_DISMISSED = "keyGrowthFinalPriceDismissed"
        private const val KEY_NEW_YEAR_PROMOCODE_EASTER_EGG_SHOWN = "keyNewYearPromocodeEasterEggShown"
        private const val KEY_GROWTH_CREATE_ORDER_COUNT = "keyGrowthCreateOrderCount"
        private const val KEY_DONATE_NEW_LABEL_SHOWN = "keyDonateNewLabelShown"
        private const val KEY_TOKEN_CURRENT = "token_current"
        private const val KEY_RIDE_SOMEONE_ELSE_NOTIFICATION_SHOWN = "rideSomeoneElseNotificationShown"
        private const val KEY_RIDE_SOMEONE_ELSE_DISABLED = "rideSomeoneElseDisabled"
        private const val KEY_INCREASE_CAR_CLASS_SETTINGS = "increase_car_class_settings"
    }
}
