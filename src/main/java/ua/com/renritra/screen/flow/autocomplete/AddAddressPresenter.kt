/*
 * Sends an address ticket built from the typed query, the description, the user's city id and an
 * optional mapped address. Loading is shown while the request runs. On success the view is
 * notified and closed, and errors go to the default error consumer.
 */
package ua.com.renritra.screen.flow.autocomplete

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.tickets.AddressTicket
import ua.com.renritra.domain.usecase.ticket.SendTicketUseCase
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.mapper.map.UiAddressMapper
import ua.com.renritra.mvp.AbsPresenter
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain

class AddAddressPresenter(
    private val sendTicketUseCase: SendTicketUseCase,
    private val userSection: DataSource.UserSection
) : AbsPresenter<AddAddressContract.View>(),
    AddAddressContract.Presenter {

    override fun onAddressAddButtonClick(query: String, description: String, uiAddress: UIAddress?) {
        // A null uiAddress stays null, so the ticket is still sent with only the query, the
        // description and the city id.
        val address = uiAddress?.let { UiAddressMapper().reverseMap(it) }
        // doOnEvent runs on both success and error, so the loading indicator is hidden in either
        // case.
        addToViewSubscriptions(sendTicketUseCase.execute(AddressTicket(query, description, userSection.getUserCityIdValue(), address))
            .doOnIOSubscribeOnMain()
            .doOnSubscribe { view?.showLoading() }
            .doOnEvent { view?.hideLoading() }
            .subscribe(::onTicketSent, errorDefaultConsumer))
    }

    private fun onTicketSent() {
        view?.let {
            it.showSuccessAddNotification()
            it.close()
        }
    }
}
