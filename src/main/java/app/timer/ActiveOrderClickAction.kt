/*
 * Turns a click on one of the active order screen's views into the matching ActiveOrderFragment
 * action, chosen by the view's id each time it is invoked. As a () -> Unit it can be passed
 * wherever a plain function is expected, and any id not listed does nothing.
 */
package app.timer

import android.view.View
import ua.com.renritra.R

class ActiveOrderClickAction(
    private val view: View,
    private val fragment: ActiveOrderFragment
) : () -> Unit {
    override fun invoke() {
        when (view.id) {
            R.id.tmActiveOrderNotifications -> fragment.notificationsAction()

            // The keyboard is dismissed before opening messages and before calling, so neither
            // action starts with the keyboard still shown.
            R.id.ibMessage -> {
                fragment.dismissKeyboard()
                fragment.messageAction()
            }

            R.id.btCancelOrder -> fragment.showCancelSheet()

            R.id.ivCall -> {
                fragment.dismissKeyboard()
                // The driver is null when the fragment has no adapter or no active order, and
                // callAction then receives that null.
                fragment.callAction(fragment.adapter?.getActiveOrder()?.order?.driver)
            }

            R.id.tvActiveOrderAddRoutePoint -> fragment.onAddPickupAction()

            R.id.tvActiveOrderAddAdditionalService -> fragment.onProductsAction()

            R.id.tvActiveOrderChangePaymentType -> fragment.onPaymentAction()

            R.id.tvActiveOrderHelpAccident -> fragment.accidentAction()

            R.id.tvActiveOrderHelpCallSupport -> fragment.supportAction()
        }
    }
}
