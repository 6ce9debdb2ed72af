package fragments

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ua.com.renritra.R

/**
 * Puts [fragment] into [containerViewId] in place of what is there, under [tag] (its class name by
 * default), on the back stack unless [addToBackStack] is false. Any of the animation flags fades it
 * in with the screen transition animations.
 */
fun FragmentManager.replaceFragment(
    fragment: Fragment,
    @IdRes containerViewId: Int,
    addToBackStack: Boolean = true,
    tag: String? = null,
    slideAnimation: Boolean = false,
    withAnimation: Boolean = false,
    animate: Boolean = false,
    allowStateLoss: Boolean = false,
) {
    val fragmentTag = tag ?: fragment::class.java.simpleName
    beginTransaction().apply {
        if (slideAnimation || withAnimation || animate) {
            setCustomAnimations(R.anim.transition_in_right, R.anim.transition_out_left)
        }
        replace(containerViewId, fragment, fragmentTag)
        if (addToBackStack) addToBackStack(fragmentTag)
        if (allowStateLoss) commitAllowingStateLoss() else commit()
    }
}

/**
 * [replaceFragment] as the delivery activities call it: [backStackTag] names the fragment and its
 * back-stack entry when no [tag] is given, [sharedElements] animates the change, and [setSelection]
 * makes the fragment the primary navigation fragment, so back presses reach its own screens first.
 */
fun FragmentManager.showFragment(
    fragment: Fragment,
    @IdRes containerId: Int,
    addToBackStack: Boolean = true,
    tag: String? = null,
    backStackTag: String? = null,
    sharedElements: Boolean = false,
    setSelection: Boolean = false,
) {
    replaceFragment(fragment, containerId, addToBackStack, tag ?: backStackTag, animate = sharedElements)
    if (setSelection) beginTransaction().setPrimaryNavigationFragment(fragment).commit()
}
