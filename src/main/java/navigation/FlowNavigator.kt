package navigation

import app.chat.party.DeliveryInfo
import app.delivery.selection.DeliveryUICarClass

/**
 * What the delivery screens ask of the activity that hosts them: the dial code picker, and closing
 * the flow with the chosen car class and the filled-in delivery info.
 */
interface FlowNavigator {

    fun openDialCodeSelection(dialCode: String)

    fun finishWithResult(car: DeliveryUICarClass?, info: DeliveryInfo?)
}
