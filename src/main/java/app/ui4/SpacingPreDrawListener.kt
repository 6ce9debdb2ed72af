package app.ui4

import android.content.Context
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Space

class SpacingPreDrawListener(
    private val parent: LinearLayout,
    private val spacing: Int,
    private val padding: Int
) : ViewTreeObserver.OnPreDrawListener {

    // Inserts a spacer between each pair of neighbouring children.
    private fun addSpacers(container: LinearLayout, width: Int) = (0 until container.childCount * 2 - 1).filter { it % 2 == 1 }
            .forEach { container.addView(createSpacer(container.context, width), it) }

    private fun createSpacer(context: Context, width: Int): Space {

        return Space(context).apply {
            layoutParams = LinearLayout.LayoutParams(width, 1)
        }
    }

    override fun onPreDraw(): Boolean {

        //Because we modify the spacing on predraw (causing another draw call)
        //we should remove the pre draw listener to avoid an endless loop.
        parent.viewTreeObserver.removeOnPreDrawListener(this)
        // Assumes every child has the width of the first one; throws if the layout has no
        // children.
        val availableSpace = parent.width - (parent.childCount * parent.getChildAt(0).width)
        // Splits free space into childCount + 1 equal gaps, e.g. 300px free with 2 children gives
        // 100px each.
        val calculatedSpacing = availableSpace / (parent.childCount + 1)
        // When equal gaps would not exceed the preferred spacing, use them for both edges and
        // between children.
        if (calculatedSpacing <= spacing) {
            parent.setPadding(calculatedSpacing, padding, calculatedSpacing, padding)
            addSpacers(parent, calculatedSpacing)
        } else {

            // Otherwise keep the preferred spacing between children and centre the group, e.g.
            // 300px free, 3 children, spacing 50: (300 - 100) / 2 = 150 per side.
            val horizontalPadding = (availableSpace - (parent.childCount - 1) * spacing) / 2
            parent.setPadding(horizontalPadding, padding, horizontalPadding, padding)
            addSpacers(parent, spacing)
        }
        // Returning true lets the current frame draw; the re-layout from the added spacers
        // follows.
        return true
    }
}
