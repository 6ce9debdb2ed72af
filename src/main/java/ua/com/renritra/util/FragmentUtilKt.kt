/*
 * Extensions that build and commit fragment transactions, choose between the tagged and untagged
 * add and replace overloads, log the back stack for debugging, and coordinate postponed enter
 * transitions. startFragment combines these steps. It uses one tag as both the fragment tag and
 * the back stack name, which lets removeFragmentFromStack later pop back to that entry.
 */
package ua.com.renritra.util

import android.app.Activity
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import io.reactivex.functions.Cancellable
import ua.com.renritra.screen.base.BaseFragment
import ua.com.renritra.screen.flow.getFlowStepTransitionSetMoveBack
import ua.com.renritra.screen.flow.getModalScreenAddEnterTransition

/**
 * commit is called after the block, so the block should configure the transaction but must not
 * commit it itself.
 */
fun FragmentManager.commitTransaction(doInTransactionAction: FragmentTransaction.() -> Unit) {
    with(beginTransaction()) {
        doInTransactionAction()
        commit()
    }
}

/**
 * A null tag falls back to the untagged overload, so that fragment cannot later be found by tag.
 */
fun FragmentTransaction.addWithTagIfNonNull(@IdRes containerId: Int,
                                            fragment: Fragment,
                                            tag: String? = null) = if (tag != null) {
    add(containerId, fragment, tag)
} else {
    add(containerId, fragment)
}

fun FragmentTransaction.replaceWithTagIfNonNull(@IdRes containerId: Int,
                                                fragment: Fragment,
                                                tag: String? = null) = if (tag != null) {
    replace(containerId, fragment, tag)
} else {
    replace(containerId, fragment)
}

/**
 * Returns the same transaction so calls can be chained; a null tag creates an unnamed back stack
 * entry.
 */
fun FragmentTransaction.addToBackStackByCondition(condition: Boolean, tag: String?) =
        apply {
            if (condition) addToBackStack(tag)
        }

/**
 * On every back stack change, each entry is logged at error level. The caller must cancel the
 * returned Cancellable to remove the listener; otherwise it stays registered on this
 * FragmentManager.
 */
fun FragmentManager.listenBackStackChanges(tag: String = "BackStackChanges"): Cancellable {
    val listener = FragmentManager.OnBackStackChangedListener {
        val entryCount = backStackEntryCount
        for (index in 0 until entryCount) {
            val entry = getBackStackEntryAt(index)
            Log.e(tag, "entry.id=${entry.id}, entry.name=${entry.name}")
        }
    }
    addOnBackStackChangedListener(listener)
    return Cancellable {
        removeOnBackStackChangedListener(listener)
    }
}

/**
 * Postpones the parent and then this fragment. Pair it with startPostponedTransitions, or the
 * enter transitions stay postponed.
 */
fun Fragment.postponeFragmentTransitions() {
    parentFragment?.postponeEnterTransition()
    postponeEnterTransition()
}

fun Fragment.startPostponedTransitions() {
    // Resumes this fragment, then the parent, then the activity. An exception is logged rather
    // than rethrown, and it skips the calls that follow it.
    try {
        startPostponedEnterTransition()
        parentFragment?.startPostponedEnterTransition()
        activity?.startPostponedEnterTransition()
    } catch (e: Exception) {
        EvrivelLogger.log(e)
    }
}

/**
 * POP_BACK_STACK_INCLUSIVE pops the entry with this name and every entry above it. It only matches
 * if the entry was added under that name, as startFragment does.
 */
fun FragmentManager.removeFragmentFromStack(tag: String) {
    popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

fun FragmentManager.startFragment(fragment: BaseFragment,
                                  @IdRes container: Int,
                                  addToBackStack: Boolean = true,
                                  tag: String? = null,
                                  needAnimation: Boolean = false,
                                  replace: Boolean = true) {

    // For example, a FooFragment started without a tag is tagged and stacked as "FooFragment".
    val captureTag = tag ?: fragment::class.java.simpleName
    with(fragment) {
        // Transitions are set before the transaction is built so that this transaction uses them.
        if (needAnimation) {
            enterTransition = getModalScreenAddEnterTransition()
            exitTransition = getFlowStepTransitionSetMoveBack()
        }
        beginTransaction().apply {
            if (replace) {
                replace(container, fragment, captureTag)
            } else {
                // In add mode, the fragment currently in the container is hidden rather than
                // removed, so it stays attached and is shown again when this entry is popped.
                findFragmentById(container)?.apply {
                    hide(this)
                }
                add(container, fragment, captureTag)
            }

            if (addToBackStack) {
                addToBackStack(captureTag)
            }
        }.commit()
    }
}
