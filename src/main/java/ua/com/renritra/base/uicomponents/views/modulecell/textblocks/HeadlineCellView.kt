/*
 * A TextCellView that only supplies the headline layout and inherits all text handling.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import app.di2.LayoutIds

class HeadlineCellView(context: Context, attrs: AttributeSet?) : TextCellView(context, attrs) {
    override fun getLayoutResId(): Int = LayoutIds.headlineCellView
}
