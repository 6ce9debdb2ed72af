package solnoLio

import app.error2.ErrorReporter
import app.ticket.SolnoLioTicket
import app.userdata.UserDataStore
import ua.com.renritra.util.rx.doOnIOSubscribeOnMainTestable
import chat.presenter.BasePresenter

class SolnoLioPresenter(
        logger: ErrorReporter,
        private val sendTicketUseCase: UserDataStore
) : BasePresenter<SolnoLioContractView>(logger), SolnoLioContract.Presenter {

    override fun sendTicket(orderId: String, comment: String) {
        track(sendTicketUseCase.execute(SolnoLioTicket(orderId = orderId, comment = comment))
                .doOnIOSubscribeOnMainTestable()
                .doOnSubscribe { onSendStarted() }
                .doOnEvent { onSendError(it) }
                .subscribe({ onSent() }, errorDefaultConsumer::invoke))
    }


    private fun onSent() {
        getView()?.run {
            showHelp()
            close()
        }
    }

    private fun onSendStarted() {
        getView()?.showProgress()
    }

    private fun onSendError(throwable: Throwable?) {
        getView()?.hideProgress()
    }
}
