/*
 * Phone-number cell that combines a dial-code TextView and a nested EditTextCellView from
 * layout_number_phone_edit_cell_view, reached through Kotlin synthetic view accessors. Setting
 * enable stores the flag and updates both children: the dial code's text colour and the nested
 * cell's enable.
 */
package ua.com.renritra.uicomponents.views.modulecell.edittextblocks

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import kotlinx.android.synthetic.main.layout_number_phone_edit_cell_view.view.*
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.util.view.textColorByColorId

class NumberPhoneEditCellView : AbsEditTextCellView {

	/**
	 * Determines if this view enabled / disabled
	 * @param enable - set this boolean property to define state of editText
	 */
	var enable: Boolean = true
		set(enable) {
			// The default true is stored without calling applyEnabledState, so the children keep
			// their layout state until enable is first assigned.
			field = enable
			applyEnabledState(enable)
		}

	private fun applyEnabledState(enable: Boolean) {

		when (enable) {
			true -> tvDialCode.textColorByColorId(R.color.graphite)
			false -> tvDialCode.textColorByColorId(R.color.subtitle)
		}

		etPhoneCellView.enable = enable
	}

	val dialCodeTextView: TextView
		get() = tvDialCode

	val phoneNumberEditCellView: EditTextCellView
		get() = etPhoneCellView

	override fun obtainLayoutResId(): Int = R.layout.layout_number_phone_edit_cell_view

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyleAttr: Int
	) : super(context, attrs, defStyleAttr)
}
