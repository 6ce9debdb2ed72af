/*
 * Sends a SolnoLio ticket built from the order id and the comment, showing loading while the
 * request is in flight. On success it shows the notification and closes the view. Errors go to the
 * default error consumer.
 */
package ua.com.renritra.screen.lost

import android.annotation.SuppressLint
import ua.com.renritra.domain.models.tickets.SolnoLioTicket
import ua.com.renritra.domain.usecase.ticket.SendTicketUseCase
import ua.com.renritra.mvp.AbsPresenter
import ua.com.renritra.util.rx.doOnIOSubscribeOnMainTestable

class SolnoLioPresenter(
        private val sendTicketUseCase: SendTicketUseCase
) : AbsPresenter<SolnoLioContract.View>(), SolnoLioContract.Presenter {

    @SuppressLint("CheckResult")
    override fun onDoneClick(orderId: String, comment: String) {
        addToViewSubscriptions(sendTicketUseCase
                .execute(SolnoLioTicket(orderId, comment))
                .doOnIOSubscribeOnMainTestable()
                .doOnSubscribe { view?.showLoading() }
                .doOnEvent { view?.hideLoading() }
                .subscribe(
                        this::onSent,
                        errorDefaultConsumer
                ))
    }

    private fun onSent() {
        // The view is null once detached, so a reply that arrives after detaching does nothing.
        view?.run {
            showSuccessNotification()
            close()
        }
    }
}
