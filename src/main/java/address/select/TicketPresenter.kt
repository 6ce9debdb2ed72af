/*
 * Sends an address ticket built from the user's query and description, the driver's city id and an
 * optional mapped address. Progress is shown while the request runs. On success the view is hidden
 * and closed, and errors go to the viewErrorHandler inherited from BasePresenter.
 */
package address.select

import app.address.UIAddress
import app.error2.ErrorReporter
import app.mapper5.AddressMapper
import chat.presenter.BasePresenter
import order4.OrderFacade.DriverStatsApi
import app.rx.schedulers.ioToMainCompletable
import app.ticket.AddressTicket
import app.userdata.SendTicketUseCase

class TicketPresenter(
    evrivelLog: ErrorReporter,
    private val sendTicketUseCase: SendTicketUseCase,
    private val userSection: DriverStatsApi
) : BasePresenter<TicketView>(evrivelLog), TicketSender {


    override fun select(query: String, description: String, address: UIAddress?) {
        // A null address stays null in the ticket; otherwise AddressMapper converts it with
        // reverseMap.
        val mappedAddress = address?.let { AddressMapper().reverseMap(it) }
        val ticket = AddressTicket(query, description, userSection.getDriverInfo().getUserCityIdValue(), mappedAddress)
        // Progress is shown on subscription, and doOnEvent hides it on both completion and error,
        // so the loader never stays up after a failure. trackDisposable ties the subscription to
        // the presenter.
        sendTicketUseCase.observeUserData(ticket)
            .ioToMainCompletable()
            .doOnSubscribe { view?.showProgress() }
            .doOnEvent { view?.hideProgress() }
            .subscribe(::onTicketSent, viewErrorHandler)
            .trackDisposable()
    }

    private fun onTicketSent() {
        // The view may already be detached when the request finishes; it is then skipped.
        // Otherwise onHidden runs before close.
        view?.let { view ->
            view.onHidden()
            view.close()
        }
    }
}
