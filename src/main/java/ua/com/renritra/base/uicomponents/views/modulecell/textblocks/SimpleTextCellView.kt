/*
 * Open text cell that uses the simple layout and turns off the measure default it gets from
 * TextCellView, so subclasses inherit both.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet
import app.di2.LayoutIds

open class SimpleTextCellView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextCellView(context, attrs, defStyleAttr) {

    override fun getLayoutResId(): Int = LayoutIds.simpleTextCell

    override fun getMeasureDefaultValue(): Boolean = false
}
