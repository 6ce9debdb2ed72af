package fragment

import androidx.fragment.app.Fragment

object FragmentUtils {
    /** Holds the fragment's enter transitions until it starts them (after its first draw). */
    fun postponeTransitions(fragment: Fragment) {
        fragment.postponeEnterTransition()
    }
}
