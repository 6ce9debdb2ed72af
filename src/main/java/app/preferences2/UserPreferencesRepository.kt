/*
 * Implements OrderScreenView by mapping each call onto one stored value. The feedback id and cache
 * calls go to FeedbackPreferences, session clearing goes to UserSession, and every other setter
 * and getter goes to a single AppPreferences member. A setter and its reader pair up only through
 * the AppPreferences member they share. For example, setMapVisible writes
 * setGrowthFinalPriceDismissed and isEnabled reads isGrowthFinalPriceDismissed. The class also
 * keeps an in-memory set of session listeners, filled by renderState and setAnalytics, and
 * clearCache notifies them first.
 */
package app.preferences2

import app.di4.OrderScreenView
import ua.com.renritra.data.local.TokenType
import app.prefs3.AppPreferences
import app.prefs3.FeedbackPreferences
import app.repository.UserSession
import app.repository.UserSession.SessionListener
import ua.com.renritra.domain.models.order.ordersettings.IncreaseCarClassDialogSettings

class UserPreferencesRepository(
    private val sharedPreferencesProvider: FeedbackPreferences,
    private val sharedPreferencesPermanentProvider: AppPreferences,
    private val baseProvider: UserSession

) : OrderScreenView {

    /**
     * The set is held only in memory, and nothing in this class removes an entry. Adding the same
     * listener twice keeps one entry, but each setAnalytics call adds a new anonymous object.
     */
    private val userDataChangeListeners = mutableSetOf<SessionListener>()

    /**
     * Listeners get onSessionCleared before any store is touched. After that, the feedback cache
     * is cleared and then the session is hard-cleared, in that order.
     */
    override fun clearCache() {
        (userDataChangeListeners).forEach {
            it.onSessionCleared()
        }
        sharedPreferencesProvider.clearCache()
        baseProvider.hardClear()
    }


    override fun isShown(): Boolean {
        return sharedPreferencesPermanentProvider.shouldShowProductsOnboarding
    }

    override fun onRetry() {
        sharedPreferencesPermanentProvider.incrementCreateOrderCount()
    }

    override fun reset() {
        sharedPreferencesPermanentProvider.dismissProductsOnboarding()
    }

    override fun notifyChanged() {
        sharedPreferencesPermanentProvider.setNewYearDonationEasterEggShown()
    }

    override fun isEnabled(): Boolean {
        return sharedPreferencesPermanentProvider.isGrowthFinalPriceDismissed
    }

    override fun setMapVisible(isMapVisible: Boolean) {
        sharedPreferencesPermanentProvider.setGrowthFinalPriceDismissed(isMapVisible)
    }

    /**
     * Returns the same UserSession instance that clearCache hard-clears.
     */
    override fun getOrderState(): UserSession
        = baseProvider

    override fun updateSelection(type: TokenType, hasSupportedTypes: Boolean) {
        sharedPreferencesPermanentProvider.setCurrentToken(type, hasSupportedTypes)
    }

    override fun showIncreaseCarClassDialog(settings: IncreaseCarClassDialogSettings) {
        sharedPreferencesPermanentProvider.updateIncreaseCarClassSettings(settings)
    }

    override fun showLoader() {
        sharedPreferencesPermanentProvider.setYearSummaryLabelSeen()
    }

    override fun showAlternatives(link: String) {
        sharedPreferencesPermanentProvider.setDonateLink(link)
    }

    override fun savePromoIds(promoIds: List<String>) {
        sharedPreferencesPermanentProvider.setHiddenPromoIds(promoIds)
    }

    /**
     * Registration is the only thing this method does. This class calls only onSessionCleared on
     * the listeners and never calls onUserChanged itself.
     */
    override fun renderState(userDataChangeListener: SessionListener) {
        userDataChangeListeners.add(userDataChangeListener)
    }

    /**
     * The analytics manager follows the session like any other listener: a cleared session clears
     * its user, a changed user updates it.
     */
    override fun setAnalytics(analytics: app.analytics3.AnalyticsProvider) = renderState(object : SessionListener {
        override fun onSessionCleared() = analytics.clearUser()
        override fun onUserChanged(user: app.city2.User) = analytics.updateUser(user)
    })

    /**
     * The value is read back by isLoading through isDonateNewLabelShown.
     */
    override fun setLoading(enabled: Boolean) {
        sharedPreferencesPermanentProvider.setDonateNewLabelShown(enabled)
    }

    override fun isLoading(): Boolean {
        return sharedPreferencesPermanentProvider.isDonateNewLabelShown
    }

    override fun canProceed(): Boolean {
        return sharedPreferencesPermanentProvider.isInclusiveCarClassOnboardingShown
    }

    override fun notifyShown() {
        sharedPreferencesPermanentProvider.setInclusiveCarClassOnboardingShown()
    }

    override fun getSelectedOptions(): List<String> {
        return sharedPreferencesPermanentProvider.hiddenPromoIds
    }

    override fun hasTips(): Boolean {
        return sharedPreferencesPermanentProvider.isNewYearPromocodeEasterEggShown
    }

    override fun getOrderId(): String? {
        return sharedPreferencesPermanentProvider.donateLink
    }

    /**
     * Returns the first stored settings whose orderId equals orderUid, or null when nothing
     * matches or the list is empty. For example, with entries for orders A and B, asking for B
     * returns B's entry.
     */
    override fun getIncreaseCarClassSettings(orderUid: String): IncreaseCarClassDialogSettings? {
        val settings = sharedPreferencesPermanentProvider.increaseCarClassSettings
        return settings.find {
            it.orderId == orderUid
        }
    }

    override fun showEmptyState() {
        sharedPreferencesPermanentProvider.setRideSomeoneElseNotificationShown()
    }

    /**
     * Apart from clearCache, this is the only write to FeedbackPreferences. getDriverPrices reads
     * from the same store through getFeedbackIdAndTime.
     */
    override fun showDriverPrice(feedbackId: String?, counterError: Long) {
        sharedPreferencesProvider.setFeedbackId(feedbackId, counterError)
    }

    override fun close() {
        sharedPreferencesPermanentProvider.setNewYearPromocodeEasterEggShown()
    }

    override fun isChangeable(): Boolean {
        return sharedPreferencesPermanentProvider.isNewYearDonationEasterEggShown
    }

    override fun isActive(): Boolean {
        return sharedPreferencesPermanentProvider.isYearSummaryLabelSeen
    }

    override fun getCarClassId(): Int {
        return sharedPreferencesPermanentProvider.growthCreateOrderCount
    }

    override fun getDriverPrices(): Pair<String?, Long> {
        return sharedPreferencesProvider.getFeedbackIdAndTime()
    }

    override fun hideDialog() {
        sharedPreferencesPermanentProvider.setRideSomeoneElseDisabled()
    }

    override fun isPriceChanged(): Boolean {
        return sharedPreferencesPermanentProvider.isRideSomeoneElseNotificationShown
    }

    override fun isUpdating(): Boolean {
        return sharedPreferencesPermanentProvider.isRideSomeoneElseDisabled
    }

}
