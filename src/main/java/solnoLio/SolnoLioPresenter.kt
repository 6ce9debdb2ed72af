/*
 * Sends a comment as a SolnoLioTicket and drives the view through the request. Progress shows on
 * subscribe and is hidden when the request ends; on success the view shows help and closes.
 */
package solnoLio

import app.error2.ErrorReporter
import app.ticket.SolnoLioTicket
import app.userdata.SendTicketUseCase
import app.rx.schedulers.ioToMainCompletable
import chat.presenter.BasePresenter

class SolnoLioPresenter(
        logger: ErrorReporter,
        private val sendTicketUseCase: SendTicketUseCase
) : BasePresenter<SolnoLioContractView>(logger), SolnoLioContract.Presenter {

    override fun sendTicket(orderId: String, comment: String) {
        sendTicketUseCase.observeUserData(SolnoLioTicket(orderId = orderId, description = comment))
                .ioToMainCompletable()
                .doOnSubscribe { onSendStarted() }
                .doOnEvent { onSendError(it) }
                .subscribe({ onSent() }, viewErrorHandler)
                .trackDisposable()
    }


    private fun onSent() {
        view?.run {
            showHelp()
            close()
        }
    }

    private fun onSendStarted() {
        view?.showProgress()
    }

    private fun onSendError(throwable: Throwable?) {
        view?.hideProgress()
    }
}
