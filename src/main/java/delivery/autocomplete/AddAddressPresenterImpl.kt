/*
 * Builds an AddressTicket from the form's query and description, the user's current city id from
 * RiderRepository and, when present, the address mapped back through AddressMapper, then submits
 * it. Progress shows on subscribe and hides on completion or error through doOnEvent. Success
 * closes the screen; errors go to viewErrorHandler, and the subscription is tracked for disposal.
 */
package delivery.autocomplete

import app.address.UIAddress
import app.error2.ErrorReporter
import app.mapper5.AddressMapper
import app.payment.model.AppRepository.RiderRepository
import app.ticket.AddressTicket
import app.userdata.SendTicketUseCase
import app.util3.ioToMainCompletable
import chat.presenter.BasePresenter

class AddAddressPresenterImpl(
    evrivelLog: ErrorReporter,
    private val sendTicketUseCase: SendTicketUseCase,
    private val userSection: RiderRepository
) :
    BasePresenter<AddAddressView>(evrivelLog), AddAddressPresenter {

    override fun sendTicket(query: String, description: String, address: UIAddress?) {
        sendTicketUseCase.observeUserData(AddressTicket(query, description, userSection.getUserCityIdValue(), address?.let { AddressMapper().reverseMap(it) })).ioToMainCompletable()
            .doOnSubscribe { view?.showProgress() }
            .doOnEvent { view?.hideProgress() }
            .subscribe(::closeScreen, viewErrorHandler)
            .trackDisposable()
    }

    /**
     * Calls openAddressPicker before close, and only while a view is attached.
     */
    private fun closeScreen() {
        view?.run {
            openAddressPicker()
            close()
        }
    }
}
