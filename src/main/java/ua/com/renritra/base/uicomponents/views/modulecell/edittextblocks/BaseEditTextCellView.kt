/*
 * Abstract base for editable text cells; it adds nothing beyond the two constructors it passes to
 * AbstractTextCellView.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.edittextblocks

import android.content.Context
import android.util.AttributeSet
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.AbstractTextCellView

abstract class BaseEditTextCellView : AbstractTextCellView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
