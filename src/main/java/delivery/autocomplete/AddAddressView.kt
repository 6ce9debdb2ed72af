package delivery.autocomplete

import chat.presenter.BaseListener

/**
 * The add-address screen as its presenter drives it: progress, errors, the sent-ticket notice and
 * closing.
 */
interface AddAddressView : BaseListener {
    fun close()

    fun openAddressPicker()
}
