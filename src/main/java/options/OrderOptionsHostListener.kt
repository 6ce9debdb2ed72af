package options

import app.order.ui.UiAdditionalService
import ua.com.renritra.screen.flow.orderoptions.OrderOptionsViewModel

/**
 * The activity that hosts the order options screens: it shares its view model with them and opens
 * a service's details or takes the comment they send back.
 */
interface OrderOptionsHostListener {
    fun getHostViewModel(): OrderOptionsViewModel

    fun onSetup()

    fun onAdditionalServiceClicked(uiAdditionalService: UiAdditionalService)

    fun onCommentChanged(result: String)
}
