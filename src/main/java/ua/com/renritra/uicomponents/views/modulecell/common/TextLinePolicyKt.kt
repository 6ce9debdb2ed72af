/*
 * Translates a TextLinePolicy into TextView settings: the policy type picks the line cap and input
 * type, then a length cap is applied only when one was given.
 */
@file:JvmName("TextLinePolicyKt")

package ua.com.renritra.uicomponents.views.modulecell.common

import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import ua.com.renritra.uicomponents.util.view.setMaxLength

fun TextView.setLinesPolicyType(textLinePolicy: TextLinePolicy) {

	when (textLinePolicy.textLinePolicy) {
		// Single-line only caps maxLines at 1; the input type is left as it was.
		TextLinePolicy.TEXT_SINGLE_LINE -> {
			maxLines = 1
		}
		TextLinePolicy.TEXT_FIXED_COUNT_LINE -> {
			maxLines = textLinePolicy.maxLines
			if (this is EditText) {
				// For an EditText, IME_ACTION_DONE makes the keyboard show Done rather than Enter.
				inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
				imeOptions = EditorInfo.IME_ACTION_DONE
			} else {
				inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
			}
		}
		TextLinePolicy.TEXT_MULTI_LINE -> {
			maxLines = 100
			inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
		}
	}

	// With the default NO_MAX_LENGTH_LIMIT (-1) no length call is made; for example, maxLength 50
	// passes 50 to setMaxLength.
	if (textLinePolicy.maxLength != TextLinePolicy.NO_MAX_LENGTH_LIMIT) {
		setMaxLength(textLinePolicy.maxLength)
	}
}
