/*
 * Three states of a promo list load: loading, failure with its throwable, and loaded items.
 */
package promo

import ua.com.renritra.domain.models.events.PromoEvent

sealed class PromoState {
    data class StartLoading(val refreshing: Boolean) : PromoState()

    data class Error(val error: Throwable) : PromoState()

    data class Result(val data: List<PromoEvent>) : PromoState()
}
