package ua.com.renritra.uicomponents.views.modulecell.imageblocks

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes

/**
 * An icon block holding two icons: the one the row shows (display) and the one for its action
 * (remove, for one); the mode picks which is shown.
 */
class ActionIconCellBlock : IconCellBlock {

    enum class Mode { DISPLAY, ACTION }

    @DrawableRes
    private var displayIconRes: Int = 0

    @DrawableRes
    private var actionIconRes: Int = 0

    var mode: Mode = Mode.DISPLAY
        set(value) {
            field = value
            showIconForMode()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @JvmName("putMode") fun setMode(value: Mode) { mode = value }

    fun setCellIconDisplayResource(@DrawableRes iconRes: Int) {
        displayIconRes = iconRes
        showIconForMode()
    }

    fun setCellIconActionResource(@DrawableRes iconRes: Int) {
        actionIconRes = iconRes
        showIconForMode()
    }

    private fun showIconForMode() {
        cellIconResource = if (mode == Mode.ACTION) actionIconRes else displayIconRes
    }
}
