/*
 * Scales the drawable uniformly through the image matrix, from the top-left corner, so it fills
 * the padded view and any overflow is cropped at the right or bottom edge.
 */
package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        scaleType = ScaleType.MATRIX
    }

    private fun updateScale() {
        if (drawable == null) return
        val matrix = imageMatrix
        val vWidth = (width - paddingLeft) - paddingRight
        val vHeight = (height - paddingTop) - paddingBottom
        val iWidth = drawable.intrinsicWidth
        val iHeight = drawable.intrinsicHeight
        // Compares aspect ratios without division, e.g. a 200x100 image in a 100x100 view gives
        // 20000 > 10000, so the height is used with scale 1.0 and the right half is cropped.
        val useHeight = iWidth * vHeight > iHeight * vWidth
        val scale: Float
        scale = if (useHeight) {
            vHeight / iHeight.toFloat()
        } else {
            vWidth / iWidth.toFloat()
        }
        matrix.setScale(scale, scale)
        imageMatrix = matrix
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateScale()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Here the size is still the old one because super.setFrame applies the new bounds;
        // onLayout recomputes the scale at the new size.
        updateScale()
        return super.setFrame(l, t, r, b)
    }
}
