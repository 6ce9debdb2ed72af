/*
 * Builds a cell with a main text line and a description line under it, taken from the
 * cell_block_text_and_description layout. Text and line policies go through property delegates
 * bound to the two text views. The other methods set size, weight, color, icon, alpha and link
 * handling on those views directly, and several are only other names for the same change.
 */
package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.cell_block_text_and_description.view.*
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.util.view.makeBold
import ua.com.renritra.uicomponents.util.view.setTextSizePx
import ua.com.renritra.uicomponents.util.view.setStartIcon
import ua.com.renritra.uicomponents.util.view.getColorByRes
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.uicomponents.views.delegate.CharSequenceDelegate
import ua.com.renritra.uicomponents.views.delegate.TextLinesPolicyTextViewDelegate
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy

open class DescriptionTextCellView : AbsTextCellView {
    /**
     * Reads and writes go through a CharSequenceDelegate built on the description view, so
     * setDescription, setDescriptionText and assigning description all end in the same place.
     */
    var description: CharSequence by CharSequenceDelegate(tvCellBlockDescription)
    var text: CharSequence by CharSequenceDelegate(tvCellBlockText)

    var descriptionLinePolicy: TextLinePolicy by TextLinesPolicyTextViewDelegate(tvCellBlockDescription)
    var textLinePolicy: TextLinePolicy by TextLinesPolicyTextViewDelegate(tvCellBlockText)

    // The screens set these through calls; JVM names apart from the properties' setters.
    @JvmName("putDescription") fun setDescription(value: CharSequence) { description = value }
    @JvmName("putText") fun setText(value: CharSequence) { text = value }
    @JvmName("putDescriptionLinePolicy") fun setDescriptionLinePolicy(policy: TextLinePolicy) { descriptionLinePolicy = policy }
    @JvmName("putTextLinePolicy") fun setTextLinePolicy(policy: TextLinePolicy) { textLinePolicy = policy }

    constructor(context: Context) : super(context)
    /**
     * The default for text takes effect only when textLinePolicy is passed by name. The body runs
     * after the delegate fields are set up, so both assignments reach the views.
     */
    constructor(context: Context, text: String = "", textLinePolicy: TextLinePolicy) : super(context){
        this.text = text
        this.textLinePolicy = textLinePolicy
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun obtainLayoutResId(): Int = R.layout.cell_block_text_and_description

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring is handed to onMeasureByChildSizeHeightWrapParent with llDescriptionContent as
        // the child it sizes from, instead of the default measuring.
        onMeasureByChildSizeHeightWrapParent(llDescriptionContent, widthMeasureSpec, heightMeasureSpec)
    }

    override fun toString(): String = "DescriptionTextCellView - ${super.toString()}"

    fun enableLinks(@ColorRes linkColorId: Int? = null) {
        // LinkMovementMethod makes link spans in the description respond to taps. A null color
        // leaves the view's current link color as it is.
        tvCellBlockDescription.movementMethod = LinkMovementMethod.getInstance()
        if (linkColorId != null) {
            tvCellBlockDescription.setLinkTextColor(context.getColorByRes(linkColorId))
        }
    }

    fun makeLarge(@DimenRes marginBetweenText: Int, @DimenRes descSize: Int) {
        // The main text always gets R.dimen.title_text_size and bold weight. Only the description
        // size and the gap come from the caller.
        tvCellBlockText.setTextSizePx(R.dimen.title_text_size)
        tvCellBlockText.makeBold()
        tvCellBlockDescription.setTextSizePx(descSize)
        val descriptionView: View = tvCellBlockDescription
        // The cast throws if the description's params are not MarginLayoutParams. Assigning them
        // back makes the view request a layout, so the new top margin is shown.
        val params = descriptionView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = context.getDimens(marginBetweenText)
        descriptionView.layoutParams = params
    }

    fun makeBold() {
        // A null family with BOLD gives the default bold typeface, so any custom font on the main
        // text is replaced.
        tvCellBlockText.setTypeface(null, Typeface.BOLD)
    }

    fun setDescriptionText(string: String) {
        description = string
    }

    fun setDescriptionText(string: Spannable) {
        description = string
    }

    fun setMainText(string: String) {
        text = string
    }

    fun setDescriptionIcon(activeOrderDriverDescriptionIcon: Int?) {
        // A null icon is passed on as 0.
        tvCellBlockDescription.setStartIcon(activeOrderDriverDescriptionIcon ?: 0)
    }

    fun setMainTextColor(@ColorRes colorRes: Int) {
        // colorRes must be a color resource id, not an already resolved color int.
        tvCellBlockText.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setDescriptionTextViewAlpha(alpha: Float) {
        tvCellBlockDescription.alpha = alpha
    }

    fun setDescriptionTextColor(@ColorRes colorRes: Int) {
        tvCellBlockDescription.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setMainTextBold() = makeBold()

    fun setMainTextSize(@DimenRes sizeRes: Int) {
        tvCellBlockText.setTextSizePx(sizeRes)
    }

    fun setDescriptionTextSize(@DimenRes sizeRes: Int) {
        tvCellBlockDescription.setTextSizePx(sizeRes)
    }
}
