package viewanimation

import android.view.View

private const val DURATION = 200L

/** Fades the view in (making it visible first). */
fun View.animateIn() {
    if (visibility == View.VISIBLE && alpha == 1f) return
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(DURATION).start()
}

/** Fades the view out, then removes it from the layout. */
fun View.animateOut() {
    animate().alpha(0f).setDuration(DURATION).withEndAction { visibility = View.GONE }.start()
}

/** One full turn, clockwise or back. */
fun View.animateRotation(clockwise: Boolean) {
    animate().rotationBy(if (clockwise) 360f else -360f).setDuration(DURATION * 2).start()
}
