package ua.com.renritra.uicomponents.util

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher with empty callbacks. Subclasses here override only onTextChanged.
 */
open class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
