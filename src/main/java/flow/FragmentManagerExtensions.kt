package flow

import androidx.fragment.app.FragmentManager
import order.flow.OrderFlowFragments
import ua.com.renritra.R
import ua.com.renritra.screen.flow.main.v2.HomeFragment

/**
 * Pops every back stack entry, back to the main screen the flow started from. With no entry, the
 * main screen is put in the flow container: on a fresh start, and in place of an active order that
 * OrderFlowFragments.showOrderFlow shows outside the back stack.
 */
fun FragmentManager.clearBackStack() {
    if (backStackEntryCount > 0) {
        popBackStack(getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    } else if (findFragmentById(R.id.flFlowContainer) !is HomeFragment) {
        OrderFlowFragments.showHomeFragment(this)
    }
}

/**
 * Pops only the top screen; an empty back stack is left as it is.
 */
fun FragmentManager.popTopScreen() {
    if (backStackEntryCount > 0) {
        popBackStack()
    }
}
