/*
 * Captures a view's on-screen bounds once, at construction, so later layout or movement changes
 * are not reflected.
 */
package app.tooltip

import android.view.View

internal class Coordinates(view: View) {

    val left: Int
    val right: Int
    val top: Int
    val bottom: Int

    init {
        val viewCoord = IntArray(2)
        view.getLocationOnScreen(viewCoord)
        left = viewCoord[0]
        right = left + view.width
        top = viewCoord[1]
        bottom = top + view.height
    }

    /**
     * True only for a view at the screen origin with zero width and height. TooltipPresenter
     * refuses to show a tooltip for such an anchor.
     */
    fun isEmpty(): Boolean {
        return left == 0 && top == 0 && right == 0 && bottom == 0
    }

    override fun toString(): String {
        return "Coordinates(left=$left, top=$top, right=$right, bottom=$bottom)"
    }
}
