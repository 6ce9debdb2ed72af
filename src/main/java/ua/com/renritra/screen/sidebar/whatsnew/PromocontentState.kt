/*
 * The states the promo content screen renders: loading, flagged when it was started by
 * pull-to-refresh, a loaded event list, or a failure.
 */
package ua.com.renritra.screen.sidebar.whatsnew

import ua.com.renritra.domain.models.events.PromoEvent

sealed class PromocontentState {

    data class StartLoading(val refreshing: Boolean) : PromocontentState()

    data class Result(val data: List<PromoEvent>) : PromocontentState()

    data class Error(val error: Throwable) : PromocontentState()
}
