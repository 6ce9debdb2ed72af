/*
 * Returns the history list unchanged, for use as a flatMapIterable mapper.
 */
package ua.com.renritra.data.datasource.sections.v2

import ua.com.renritra.domain.models.order.history.HistoryOrder

@Suppress("ClassNaming")
internal object HistoryOrderListIdentity {
    @Suppress("UNUSED_PARAMETER")
    fun validateList(list: List<HistoryOrder>) = list
}
