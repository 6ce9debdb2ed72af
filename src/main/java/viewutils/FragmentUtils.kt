/*
 * Helpers that build and commit fragment transactions, pop the back stack to a tag, and wait once
 * for a fragment view's window focus to change.
 */
package viewutils

import android.view.ViewTreeObserver
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import kh.BaseFragment
import ui.helpers.createEnterTransition
import ui.helpers.createExitTransition

fun FragmentManager.inTransaction(doInTransactionAction: FragmentTransaction.() -> Unit) {
    val transaction = beginTransaction()
    // The block runs with the transaction as receiver, and commit happens only after it returns;
    // an exception in the block skips the commit.
    doInTransactionAction(transaction)
    transaction.commit()
}

fun Fragment.postponeEnterTransitionRecursively() {
    // Native postponing (parent first, children second)
    parentFragment?.postponeEnterTransition()
    postponeEnterTransition()
}

// Fragment transaction
fun FragmentManager.replaceOrAddFragment(
    fragment: BaseFragment,
    @IdRes containerId: Int,
    addToBackStack: Boolean = true,
    tag: String? = null,
    withTransitions: Boolean = false,
    replace: Boolean = true
) {
    // The default tag is the class's simple name, so two instances of one class share a tag unless
    // one is passed. The same tag also names the back-stack entry.
    val fragmentTag = tag ?: fragment::class.java.simpleName

    if (withTransitions) {
        fragment.enterTransition = createEnterTransition()
        fragment.exitTransition = createExitTransition()
    }

    beginTransaction().apply {
        if (replace) {
            replace(containerId, fragment, fragmentTag)
        } else {
            // Without replace, the fragment now in the container is hidden, not removed, so it
            // stays alive beneath the new one; on an empty container nothing is hidden.
            findFragmentById(containerId)?.let {
                hide(it)
            }

            add(containerId, fragment, fragmentTag)
        }

        // The entry is named with the tag, so popBackStackTo with that tag can later return
        // through it.
        if (addToBackStack) {
            addToBackStack(fragmentTag)
        }

        commit()
    }
}

fun Fragment.awaitWindowFocus(callback: (Boolean) -> Unit) {
    view?.viewTreeObserver?.addOnWindowFocusChangeListener(object :
        ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            callback(hasFocus)
            // Removed after the first call, so the callback fires once, with whichever focus value
            // arrives first. If view was null when awaitWindowFocus ran, nothing was registered
            // and the callback never fires.
            view?.viewTreeObserver?.removeOnWindowFocusChangeListener(this)
        }
    })
}

fun FragmentManager.popBackStackTo(tag: String) {
    // Inclusive: the entry with this tag is popped along with every entry above it.
    popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}
