package delivery.autocomplete

import app.address.UIAddress
import chat.presenter.ViewCallback

/**
 * Sends the ticket for an address the rider could not find.
 */
interface AddAddressPresenter : ViewCallback<AddAddressView> {
    fun sendTicket(query: String, description: String, address: UIAddress?)
}
