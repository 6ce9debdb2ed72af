/*
 * Declares the screen contract for adding an address: the view shows success and closes, and the
 * presenter receives the add-button input.
 */
package ua.com.renritra.screen.flow.autocomplete

import ua.com.renritra.models.UIAddress
import ua.com.renritra.mvp.BasePresenter
import ua.com.renritra.mvp.BaseView

interface AddAddressContract {

    interface View : BaseView {
        fun showSuccessAddNotification()
        fun close()
    }

    interface Presenter : BasePresenter<View> {
        fun onAddressAddButtonClick(query: String, description: String, uiAddress: UIAddress?)
    }
}
