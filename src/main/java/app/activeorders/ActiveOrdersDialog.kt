package app.activeorders

import androidx.fragment.app.FragmentActivity
import app.map.ui.MultipleOrdersListener
import app.orders.dialog.MultipleActiveOrdersDialog

/**
 * The chooser a create-order flow shows when the rider still has open orders: the rider opens one
 * of them or goes on creating the new one (the listener hears which).
 */
object ActiveOrdersDialog {

    object Launcher {
        fun show(activity: FragmentActivity, listener: MultipleOrdersListener) {
            MultipleActiveOrdersDialog.newInstance(listener).show(activity.supportFragmentManager, null)
        }
    }
}
