package flow

import androidx.fragment.app.FragmentManager

/**
 * Pops every back stack entry, back to the screen the flow started from.
 */
fun FragmentManager.clearBackStack() {
    if (backStackEntryCount > 0) {
        popBackStack(getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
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
