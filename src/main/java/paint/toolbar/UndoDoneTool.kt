/*
 * Pairs a paint view with the brush options menu and exposes undo through the Tool interface.
 * createView builds the PaintToolView, hands it the current undo listener and routes the menu's
 * stroke-width and color events to it. The undoListener setter forwards later changes to the view
 * whenever one exists. release detaches the listener and drops the view, after which undo does
 * nothing.
 */
package paint.toolbar

import android.content.Context
import android.view.View
import app.di2.DrawableIds
import palette.ColorPalette
import tools.PaintItem
import tools.Tool
import tools.ToolAction
import tools.ToolListener

class UndoDoneTool(colors: ColorPalette) : Tool<BrushEvent>, ToolListener {

    override val action: ToolAction = ToolAction.DONE_AND_UNDO
    override val menu: BrushOptionsMenu = BrushOptionsMenu(colors)

    private var shown = false
    private var paintView: PaintToolView? = null

    private val drawingCountKey = "number_of_drawings"

    override var undoListener: (Boolean) -> Unit = {}
        set(value) {
            field = value
            paintView?.setUndoListener(value)
        }

    override val key: String
        get() = drawingCountKey

    override val isShown: Boolean
        get() = shown

    override val paintItem: PaintItem?
        get() = paintView?.paintItem

    override val icon: Int
        get() = DrawableIds.UNDO_DONE_ICON

    override val view: View?
        get() = paintView

    override fun release() {
        paintView?.setUndoListener(null)
        paintView = null
    }

    override fun createView(context: Context): View {
        shown = true
        // The menu lambda below captures this non-null local rather than the field.
        val paintView = PaintToolView(context).also {
            this.paintView = it
            it.setUndoListener(undoListener)
        }
        // Reports false to the listener once the new view exists.
        undoListener(false)
        menu.onSelected = { event ->
            when (event) {
                is BrushEvent.StrokeWidthEvent -> paintView.setStrokeWidth(event.width)
                is BrushEvent.ColorEvent -> {
                    paintView.setColor(event.color)
                }
            }
        }
        return paintView
    }

    override fun onHide() {}

    override fun undo() {
        paintView?.undo()
    }
}
