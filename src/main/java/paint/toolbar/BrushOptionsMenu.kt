/*
 * Builds a bottom menu row of two brush-size buttons, a spacer and a color picker, and turns taps
 * on them into BrushEvent values passed to onSelected. The picker's listener captures both icons
 * and both buttons, so it is attached only after they are built. createView ends by selecting
 * color 0 and clicking the small button, so the row starts in a chosen state.
 */
package paint.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.resources.DimenIds
import app.di2.DrawableIds
import app.media.util.DrawableUtils
import app.media.util.SelectionUtils
import palette.ColorPalette
import tools.Menu
import picker.ColorPickerView

class BrushOptionsMenu(private val colors: ColorPalette) : Menu<BrushEvent> {

    override val position = Menu.Position.BOTTOM

    /**
     * No-op by default, so events raised before a caller replaces it are dropped.
     */
    override var onSelected: (BrushEvent) -> Unit = {}

    // Vector icon in layer 0 (tinted later with the picked color), tinted overlay in layer 1.
    private fun createIconDrawable(context: Context, vectorId: Int, colorId: Int): LayerDrawable {
        val iconDrawable = VectorDrawableCompat.create(context.resources, vectorId, context.theme)
        val colorDrawable = DrawableUtils.tint(context, colorId, colors.primary(), true)
        return LayerDrawable(arrayOf<Drawable?>(iconDrawable, colorDrawable))
    }

    /**
     * Each click first reports the button's fixed event, then marks this button selected, which
     * switches its selector to the selected drawable, and then passes the row and the button to
     * SelectionUtils.select.
     */
    private fun createSizeButton(group: ViewGroup, icon: Drawable, padding: Int, event: BrushEvent): ImageView {
        val button = ImageView(group.context)
        button.setImageDrawable(icon)
        button.setOnClickListener {
            onSelected(event)
            button.isSelected = true
            SelectionUtils.select(group, button)
        }
        button.setPadding(padding, 0, padding, 0)
        return button
    }

    /**
     * The given drawable is shown while the view is selected, and otherwise a tinted copy of
     * normalId is shown; the two state sets exclude each other, so their order does not decide the
     * match.
     */
    private fun createSelector(context: Context, selectedDrawable: Drawable, normalId: Int): Drawable {
        val normalDrawable = DrawableUtils.tint(context, normalId, colors.primary(), true)
        val stateDrawable = StateListDrawable()
        stateDrawable.addState(intArrayOf(-android.R.attr.state_selected), normalDrawable)
        stateDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        return stateDrawable
    }

    private fun createSpacer(context: Context): Space {
        val spacer = Space(context)
        // Fixed width from the dimension resource and a height of one pixel; the space only
        // separates the picker from the buttons.
        spacer.layoutParams = LinearLayout.LayoutParams(
            context.resources.getDimensionPixelSize(DimenIds.SPACER_WIDTH),
            1
        )
        return spacer
    }

    override fun createView(context: Context): View {
        val rootView = LinearLayout(context)

        val gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        rootView.gravity = gravity

        val smallIcon = createIconDrawable(context, DrawableIds.SMALL_BRUSH_VECTOR, DrawableIds.SMALL_BRUSH_TINT)
        val largeIcon = createIconDrawable(context, DrawableIds.LARGE_BRUSH_VECTOR, DrawableIds.LARGE_BRUSH_TINT)

        val smallStateDrawable = createSelector(context, smallIcon, DrawableIds.SMALL_BRUSH_SELECTED)
        val largeStateDrawable = createSelector(context, largeIcon, DrawableIds.LARGE_BRUSH_SELECTED)

        val smallPadding = context.resources.getDimensionPixelSize(DimenIds.BRUSH_SMALL_PADDING)
        val largePadding = context.resources.getDimensionPixelSize(DimenIds.BRUSH_LARGE_PADDING)

        val smallWidth = context.resources.getDimensionPixelSize(DimenIds.BRUSH_SMALL_STROKE)
        val largeWidth = context.resources.getDimensionPixelSize(DimenIds.BRUSH_LARGE_STROKE)

        // Each button carries its width already resolved to pixels, so StrokeWidthEvent holds the
        // size itself, not the resource id.
        val smallStroke = createSizeButton(rootView, smallStateDrawable, smallPadding, BrushEvent.StrokeWidthEvent(smallWidth))
        val largeStroke = createSizeButton(rootView, largeStateDrawable, largePadding, BrushEvent.StrokeWidthEvent(largeWidth))

        rootView.addView(smallStroke)
        rootView.addView(largeStroke)

        rootView.addView(createSpacer(context))

        val colorPicker = ColorPickerView(context, primary = colors.primary(), secondary = colors.secondary())
        colorPicker.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Only layer 0 of each icon is retinted, and the overlay in layer 1 is left as it was;
        // invalidate makes both buttons redraw with the new tint.
        colorPicker.setOnColorSelected { color ->
            onSelected(BrushEvent.ColorEvent(color))
            DrawableCompat.setTint(smallIcon.getDrawable(0), color)
            DrawableCompat.setTint(largeIcon.getDrawable(0), color)
            smallStroke.invalidate()
            largeStroke.invalidate()
        }
        rootView.addView(colorPicker)

        colorPicker.selectColor(0)
        // Runs the small button's click listener, so a StrokeWidthEvent with the small width goes
        // to whatever onSelected holds at this moment, and that button starts selected.
        smallStroke.performClick()

        return rootView
    }
}
