/*
 * Shows text in the license layout. Without attributes, or without overrideMeasure, it measures
 * like its plain parent layout instead of sizing by its text child.
 */
package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet

import ua.com.renritra.uicomponents.R

open class LicenseCellView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) : TextCellView(context, attrs, defStyleAttr) {
    override fun obtainLayoutResId(): Int = R.layout.cell_block_license

    /**
     * Returning false makes readAttrs store false in measure, so onMeasure takes the
     * super.onMeasure branch.
     */
    override val measureDefaultValue: Boolean
        get() = false
}
