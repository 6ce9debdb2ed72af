/*
 * Postpones enter transitions for a fragment and its parent, then resumes them for the fragment,
 * its parent and its activity, swallowing any exception.
 */
package app.ui

import androidx.fragment.app.Fragment

fun Fragment.postponeTransitions() {
    parentFragment?.postponeEnterTransition()
    postponeEnterTransition()
}

fun Fragment.startPostponedTransitions() {
    try {
        startPostponedEnterTransition()
        parentFragment?.startPostponedEnterTransition()
        activity?.startPostponedEnterTransition()
    } catch (ignored: Exception) {
    }
}
