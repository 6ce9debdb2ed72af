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
