package flow

import androidx.fragment.app.FragmentManager
import ua.com.renritra.R
import ua.com.renritra.screen.flow.main.v2.HomeFragment

/**
 * Pops every back stack entry, back to the main screen the flow started from; on a fresh start (no
 * entry and no screen in the flow container) the main screen is put in the container.
 */
fun FragmentManager.clearBackStack() {
    if (backStackEntryCount > 0) {
        popBackStack(getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    } else if (findFragmentById(R.id.flFlowContainer) == null) {
        beginTransaction()
            .add(R.id.flFlowContainer, HomeFragment(), HomeFragment::class.java.simpleName)
            .commitAllowingStateLoss()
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
