/*
 * Narrows the driver-order event stream to one chat, mapping each matching event to true.
 */
package app.chat

import ua.com.renritra.data.util.model.prepareOrderUID
import app.payment.model.AppRepository
import chat3.RideParticipants
import io.reactivex.rxjava3.core.Observable
import ua.com.renritra.base.data.util.removeDashes

/**
 * Emits `true` whenever the driver of the given chat is typing.
 */
class DriverTypingObserver(private val chatSection: AppRepository.MessagesRepository) {

    fun observeTyping(param: Param): Observable<Boolean> {
        val chatKey = param.chatKey
        // Events pass only when both normalized ids match the chat key (driver id without dashes,
        // order id via prepareOrderUID); false is never emitted.
        return chatSection.observeDriverOrder()
            .filter { event ->
                event.driverId.removeDashes() == chatKey.getDriverId() &&
                    event.orderId.prepareOrderUID() == chatKey.getOrderId()
            }
            .map { true }
    }

    data class Param(val chatKey: RideParticipants)
}
