package app.preferences2

import app.di4.OrderScreenView
import app.payment.PaymentMethod2
import app.prefs3.AppPreferences
import app.prefs3.FeedbackPreferences
import app.repository.UserSession
import app.repository.UserSession.SessionListener
import ua.com.renritra.domain.models.order.ordersettings.IncreaseCarClassDialogSettings

/**
 * Routes each call to one of two preference stores; only the feedback id and session clearing use
 * FeedbackPreferences.
 */
class UserPreferencesRepository(
    private val sharedPreferencesProvider: FeedbackPreferences,
    private val sharedPreferencesPermanentProvider: AppPreferences,
    private val baseProvider: UserSession

) : OrderScreenView {

    /**
     * A set, so registering the same listener twice does not notify it twice.
     */
    private val userDataChangeListeners = mutableSetOf<SessionListener>()

    /**
     * Listeners are told first, while stored data still exists, then the feedback store and the
     * session are cleared.
     */
    override fun clearUserData() {
        (userDataChangeListeners).forEach {
            it.onSessionCleared()
        }
        sharedPreferencesProvider.clearUserData()
        orderState.clearUserData()
    }


    override fun isShown(): Boolean {
        return sharedPreferencesPermanentProvider.isShown()
    }

    override fun onRetry() {
        sharedPreferencesPermanentProvider.incrementCreateOrderCount()
    }

    override fun reset() {
        sharedPreferencesPermanentProvider.reset()
    }

    override fun notifyChanged() {
        sharedPreferencesPermanentProvider.notifyChanged()
    }

    override fun isEnabled(): Boolean {
        return sharedPreferencesPermanentProvider.getIsIncreasedDemandOptionEnabled()
    }

    override fun setMapVisible(isMapVisible: Boolean) {
        sharedPreferencesPermanentProvider.setIsIncreasedDemandOptionEnabled(isMapVisible)
    }

    /**
     * The same UserSession instance that was passed in, returned each time.
     */
    override val orderState: UserSession
        get() = baseProvider

    override fun updateSelection(type: PaymentMethod2, hasSupportedTypes: Boolean) {
        sharedPreferencesPermanentProvider.updateSelection(type, hasSupportedTypes)
    }

    override fun showIncreaseCarClassDialog(settings: IncreaseCarClassDialogSettings) {
        sharedPreferencesPermanentProvider.saveIncreaseCarClassSettings(settings)
    }

    override fun showLoader() {
        sharedPreferencesPermanentProvider.saveShortDriverPrice()
    }

    override fun showAlternatives(link: String) {
        sharedPreferencesPermanentProvider.saveLink(link)
    }

    override fun savePromoIds(promoIds: List<String>) {
        sharedPreferencesPermanentProvider.savePromoIds(promoIds)
    }

    /**
     * Only adds a listener; nothing here removes one, so it is notified on every clear.
     */
    override fun renderState(userDataChangeListener: SessionListener) {
        userDataChangeListeners.add(userDataChangeListener)
    }

    override fun setLoading(enabled: Boolean) {
        sharedPreferencesPermanentProvider.setIsUpdatePriceErrorShown(enabled)
    }

    override fun isLoading(): Boolean {
        return sharedPreferencesPermanentProvider.getIsUpdatePriceErrorShown()
    }

    override fun canProceed(): Boolean {
        return sharedPreferencesPermanentProvider.getIsUpdatePriceOptionShown()
    }

    override fun notifyShown() {
        sharedPreferencesPermanentProvider.notifyShown()
    }

    override fun getSelectedOptions(): List<String> {
        return sharedPreferencesPermanentProvider.getSelectedDialogOptions()
    }

    override fun hasTips(): Boolean {
        return sharedPreferencesPermanentProvider.getIncreasedDemandShown()
    }

    override fun getDriverCar(): String {
        return sharedPreferencesPermanentProvider.getDriverCar()
    }

    /**
     * Returns the first stored settings whose orderId matches, or null when none does or the list
     * is empty.
     */
    override fun getIncreaseCarClassSettings(orderUid: String): IncreaseCarClassDialogSettings? {
        val settings = sharedPreferencesPermanentProvider.getIncreaseCarClassSettings()
        return settings.find {
            it.orderId == orderUid
        }
    }

    override fun showEmptyState() {
        sharedPreferencesPermanentProvider.saveDriverCar()
    }

    /**
     * The id and counter are stored together and read back as a pair by getDriverPrices.
     */
    override fun showDriverPrice(feedbackId: String, counterError: Long) {
        sharedPreferencesProvider.setFeedbackId(feedbackId, counterError)
    }

    override fun close() {
        sharedPreferencesPermanentProvider.dismissIncreasedDemandMessage()
    }

    override fun isChangeable(): Boolean {
        return sharedPreferencesPermanentProvider.isChangeable()
    }

    override fun isActive(): Boolean {
        return sharedPreferencesPermanentProvider.isActive()
    }

    override fun carClassId(): Int {
        return sharedPreferencesPermanentProvider.getCarClassId()
    }

    override fun getDriverPrices(): Pair<String, Long> {
        return sharedPreferencesProvider.getFeedbackIdAndTime()
    }

    override fun hideDialog() {
        sharedPreferencesPermanentProvider.disableAlternatives()
    }

    override fun isPriceChanged(): Boolean {
        return sharedPreferencesPermanentProvider.getHadIcd()
    }

    override fun isUpdating(): Boolean {
        return sharedPreferencesPermanentProvider.isUpdating()
    }

}
