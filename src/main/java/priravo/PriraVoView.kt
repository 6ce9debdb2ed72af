package priravo

import app.order.ui.UiCarClass
import chat.presenter.BaseListener

/**
 * The tariffs screen: shows the car classes with their rates.
 */
interface PriraVoView : BaseListener {
    fun showRates(list: List<UiCarClass>)
}
