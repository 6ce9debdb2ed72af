/*
 * Abstract base for cell views that hold an editable field; it adds nothing beyond AbsTextCellView
 * and only forwards the three standard view constructors to it.
 */
package ua.com.renritra.uicomponents.views.modulecell.edittextblocks

import android.content.Context
import android.util.AttributeSet
import ua.com.renritra.uicomponents.views.modulecell.textblocks.AbsTextCellView

/**
 * Base class for cell views that contains EditText.
 */
abstract class AbsEditTextCellView : AbsTextCellView {

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyleAttr: Int
	) : super(context, attrs, defStyleAttr)
}
