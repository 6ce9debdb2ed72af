/*
 * Cell with a main text and a description. Both texts and their line policies are exposed as
 * delegated properties bound to the two TextViews. The setter methods change size, color, font,
 * top margin, start icon, alpha, visibility and link handling on those same two views. Measurement
 * is limited to the content LinearLayout.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import app.binding.TextPropertyBinding
import app.binding.TextStylePropertyBinding
import app.textinput.TextLinePolicy
import app.ui.ext.getColorCompat
import app.ui.ext.getDimenPixelSize
import app.ui.ext.setBoldFont
import app.ui.ext.setStartDrawableRes
import app.ui.ext.setTextSizeRes
import app.resources.DimenIds as DimenResources
import app.di2.LayoutIds
import app.di.ViewIds

open class DescriptionTextCellView : AbstractTextCellView {
    /**
     * These bindings look up their TextViews while the instance initializes, right after the
     * superclass constructor, so the layout must already be inflated by then.
     */
    var description by TextPropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockDescription))
    var text by TextPropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockText))
    var descriptionLinePolicy by TextStylePropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockDescription))
    var textLinePolicy by TextStylePropertyBinding(findViewById<TextView>(ViewIds.tvCellBlockText))

    override fun getLayoutResId(): Int = LayoutIds.descriptionTextCellView

    /**
     * Passes the incoming specs to measureChildView for the content LinearLayout and does not call
     * super.onMeasure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val linearLayout = findViewById<LinearLayout>(ViewIds.llDescriptionContent)
        measureChildView(linearLayout, widthMeasureSpec, heightMeasureSpec)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Assigns the text and line policy through the bindings once the superclass has finished
     * constructing.
     */
    constructor(context: Context, text: String = "", textLinePolicy: TextLinePolicy) : super(context) {
        this.text = text
        this.textLinePolicy = textLinePolicy
    }

    fun setDescriptionText(string: String) { description = string }

    fun setDescriptionText(string: Spannable) { description = string }

    fun setMainText(string: String) { text = string }

    fun setLinkColor(@ColorRes colorRes: Int?) {
        // The movement method is set even when colorRes is null, so links in the description
        // become clickable; null only skips recoloring them.
        findViewById<TextView>(ViewIds.tvCellBlockDescription).movementMethod = LinkMovementMethod.getInstance()

        colorRes?.let {
            findViewById<TextView>(ViewIds.tvCellBlockDescription).setLinkTextColor(context.getColorCompat(colorRes))
        }
    }

    fun setTextStyle(
        @DimenRes topMarginRes: Int,
        @DimenRes descriptionTextSizeRes: Int
    ) {
        findViewById<TextView>(ViewIds.tvCellBlockText).apply {
            // The main text always gets styledMainTextSize and bold; only the description size and
            // its top margin come from the arguments.
            this.setTextSizeRes(DimenResources.styledMainTextSize)
            this.setBoldFont()
        }
        findViewById<TextView>(ViewIds.tvCellBlockDescription).apply {
            this.setTextSizeRes(descriptionTextSizeRes)
            // The cast requires the parent to supply MarginLayoutParams. Assigning layoutParams
            // back afterwards makes the new top margin take effect through a relayout.
            val layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
                it.topMargin = this@DescriptionTextCellView.context.getDimenPixelSize(topMarginRes)
            }
            this.layoutParams = layoutParams
        }
    }

    /**
     * Does the same margin change as setTextStyle but leaves text sizes and fonts alone.
     */
    fun setSpaceBetween(@DimenRes spaceRes: Int) {
        findViewById<TextView>(ViewIds.tvCellBlockDescription).apply {
            val layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
                it.topMargin = this@DescriptionTextCellView.context.getDimenPixelSize(spaceRes)
            }
            this.layoutParams = layoutParams
        }
    }

    fun hideMainText() {
        // GONE also frees the space the text took in the layout.
        findViewById<TextView>(ViewIds.tvCellBlockText).visibility = View.GONE
    }

    fun hideDescription() {
        findViewById<TextView>(ViewIds.tvCellBlockDescription).visibility = View.GONE
    }

    fun setMainTextBold() {
        // Applies bold to the view's default typeface, unlike the setBoldFont extension used by
        // setMainTextBoldFont.
        findViewById<TextView>(ViewIds.tvCellBlockText).setTypeface(null, Typeface.BOLD)
    }

    fun setDescriptionBoldFont() {
        val descriptionTextView = findViewById<TextView>(ViewIds.tvCellBlockDescription)
        descriptionTextView.setBoldFont()
    }
    fun setMainTextBoldFont() {
        val mainTextView = findViewById<TextView>(ViewIds.tvCellBlockText)
        mainTextView.setBoldFont()
    }

    fun setDescriptionIcon(iconRes: Int?) {
        val descriptionTextView = findViewById<TextView>(ViewIds.tvCellBlockDescription)
        // A null iconRes is passed on as 0.
        descriptionTextView.setStartDrawableRes(iconRes ?: 0)
    }

    override fun toString() = "DescriptionTextCellView - ${super.toString()}"

    fun setDescriptionTextColor(@ColorRes colorRes: Int) {
        val descriptionTextView = findViewById<TextView>(ViewIds.tvCellBlockDescription)
        descriptionTextView.setTextColor(context.getColorCompat(colorRes))
    }

    fun setDescriptionTextSize(@DimenRes sizeRes: Int) {
        val descriptionTextView = findViewById<TextView>(ViewIds.tvCellBlockDescription)
        descriptionTextView.setTextSizeRes(sizeRes)
    }

    fun setDescriptionTextViewAlpha(alpha: Float) {
        val linkTextView = findViewById<TextView>(ViewIds.tvCellBlockDescription)
        linkTextView.alpha = alpha
    }

    fun setMainTextColor(@ColorRes colorRes: Int) {
        val mainTextView = findViewById<TextView>(ViewIds.tvCellBlockText)
        mainTextView.setTextColor(context.getColorCompat(colorRes))
    }

    fun setMainTextSize(@DimenRes sizeRes: Int) {
        val mainTextView = findViewById<TextView>(ViewIds.tvCellBlockText)
        mainTextView.setTextSizeRes(sizeRes)
    }
}
