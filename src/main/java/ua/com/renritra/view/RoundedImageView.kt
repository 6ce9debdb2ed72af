/*
 * Builds a fixed-size image tile: it inflates a layout holding a card with an image inside, sizes
 * the card from XML attributes, and then lets callers set the image, its margins and the card
 * colour. Each method looks up the card or image by id on every call instead of keeping them in
 * fields, so all of them need the inflated layout to contain both ids.
 */
package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import ua.com.renritra.uicomponents.util.view.getColorByRes as getColorCompat
import ua.com.renritra.uicomponents.util.view.getDimens as getDimenPixelSize
import app.di.ViewIds
import ua.com.renritra.R

class RoundedImageView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.layout_rounded_image_view, this)
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RoundedImageView,
            0, 0
        )
        // Height and width fall back to the same ui_big_dimen size, so a tile with neither
        // attribute set comes out square.
        val h = a.getDimensionPixelSize(
            R.styleable.RoundedImageView_riv_height,
            context.getDimenPixelSize(R.dimen.ui_big_dimen)
        )
        val w = a.getDimensionPixelSize(
            R.styleable.RoundedImageView_riv_width,
            context.getDimenPixelSize(R.dimen.ui_big_dimen)
        )
        // The typed array is recycled only after both reads, because it must not be read once
        // recycled.
        a.recycle()
        // The card's params are changed in place, and changing them alone does not start a new
        // measure, hence the requestLayout call below.
        val params = findViewById<CardView>(ViewIds.cardView).layoutParams
        params.height = h
        params.width = w
        findViewById<CardView>(ViewIds.cardView).requestLayout()
    }

    fun setImage(image: AvatarStyle) {
        findViewById<ImageView>(ViewIds.imageView).setImageResource(image.iconRes)
        val margins = image.margins
        // Inside this FrameLayout subclass, LayoutParams means FrameLayout.LayoutParams, so the
        // cast throws ClassCastException if the image's parent gives it some other params type.
        val imageParams = findViewById<ImageView>(ViewIds.imageView)
            .layoutParams as LayoutParams
        // Each margin is truncated to an Int, so 4.7 pixels becomes 4, and a side that yields null
        // gets 0.
        imageParams.setMargins(
            margins.left(resources)?.toInt() ?: 0,
            margins.top(resources)?.toInt() ?: 0,
            margins.right(resources)?.toInt() ?: 0,
            margins.bottom(resources)?.toInt() ?: 0
        )
        // Setting the params back makes the image lay out again with the new margins.
        findViewById<ImageView>(ViewIds.imageView).layoutParams = imageParams
    }

    val imageView: ImageView
        get() =
            findViewById(ViewIds.imageView)

    fun setCircleBackground(@ColorRes color: Int) {
        findViewById<CardView>(ViewIds.cardView).setCardBackgroundColor(context.getColorCompat(color))
    }

}
