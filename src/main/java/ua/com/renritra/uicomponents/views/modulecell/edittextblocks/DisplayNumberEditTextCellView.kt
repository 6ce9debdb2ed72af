/*
 * Cell that shows a number through an EditText with id etDisplayNumber; its text property reads
 * and writes that field via a TextDelegate.
 */
package ua.com.renritra.uicomponents.views.modulecell.edittextblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.delegate.TextDelegate

/**
 * Cell output number, that should be disabled, user can not edit text.
 */
class DisplayNumberEditTextCellView : AbsEditTextCellView {

	/**
	 * Looked up again on every access rather than cached.
	 */
	val editText: EditText
		get() = findViewById(R.id.etDisplayNumber)

	/**
	 * Built in a field initializer during construction, so the EditText must already be findable
	 * when this line runs.
	 */
	private val textDelegate = TextDelegate(editText)

	var text by textDelegate

	override fun obtainLayoutResId(): Int = R.layout.cell_block_display_number_edit_text

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyleAttr: Int
	) : super(context, attrs, defStyleAttr)
}
