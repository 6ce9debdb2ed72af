/*
 * Loads promo notifications and sorts their events by priority. Loading, result and error states
 * are posted to one LiveData. The refresh flag separates a forced reload from a cached read. After
 * each successful load, the shown events are sent to be marked as read, and any error from that
 * step is ignored.
 */
package ua.com.renritra.screen.sidebar.whatsnew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.PropertyEventTracker
import app.notifications.PromoNotificationSource
import ua.com.renritra.screen.sidebar.whatsnew.PromocontentState
import app.promo.bridge.PromoEventsMarker
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.domain.models.events.PromoEvent
import ua.com.renritra.domain.models.notification.EvrivelPromoNotification
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class PromocontentViewModel(
    private val getLocalPromoNotificationsUseCase: PromoNotificationSource,
    private val eventParamUseCase: PropertyEventTracker,
    private val readPromosUseCase: PromoEventsMarker
) : RiderBaseViewModel() {

    /**
     * Lower numbers sort first; for example, priorities 1, null and 10 order as 1, 10, null.
     */
    class PriorityComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // Events without a priority are ordered as priority 255
            val priority1 = (o1 as PromoEvent).priority ?: 255
            val priority2 = (o2 as PromoEvent).priority ?: 255
            return compareValues(priority1, priority2)
        }
    }

    private val liveData = MutableLiveData<PromocontentState>()

    /**
     * Nothing is loaded until refresh or loadCachedPromos is called.
     */
    fun getPromos(): LiveData<PromocontentState> = liveData

    fun refresh() {
        loadPromos(true)
    }

    fun loadCachedPromos() {
        loadPromos(false)
    }

    /**
     * The same flag goes to the source and into StartLoading, so the UI can tell a refresh from a
     * cached load.
     */
    private fun loadPromos(refresh: Boolean) {
        addDisposable(
            getLocalPromoNotificationsUseCase.getPromoNotifications(refresh)
                .map(::prepareEvents)
                .ioToMainSingle()
                .doOnSubscribe { onLoadingStarted(refresh) }
                .subscribe(this::onPromosLoaded, this::onLoadError)
        )
    }

    private fun prepareEvents(notifications: List<EvrivelPromoNotification>): List<PromoEvent> {
        val promos = notifications.map(EvrivelPromoNotification::event)
        // sortedWith is stable, so events with equal priority keep the order of their
        // notifications.
        return promos.sortedWith(PriorityComparator())
    }

    private fun onLoadingStarted(refresh: Boolean) {
        liveData.postValue(PromocontentState.StartLoading(refresh))
    }

    private fun onPromosLoaded(promos: List<PromoEvent>) {
        // Marking promos as read does not delay the Result state.
        readPromosUseCase.sendPromoEvents(promos)
            .ioToMainCompletable()
            .subscribe(::noOp, ::ignoreReadError)

        liveData.postValue(PromocontentState.Result(promos))
    }

    private fun ignoreReadError(throwable: Throwable) {}

    private fun noOp() {}

    private fun onLoadError(throwable: Throwable) {
        liveData.postValue(PromocontentState.Error(throwable))
    }

    /**
     * Reports the opened promo under "content_id".
     */
    fun trackDetailsClick(id: String) {
        eventParamUseCase.track("promo_details_click", "content_id", id)
    }
}
