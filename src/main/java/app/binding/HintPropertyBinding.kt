/*
 * Property delegate that reads and writes the edit text's hint as a String, turning whatever
 * CharSequence the hint holds into plain text on read.
 */
package app.binding

import android.widget.EditText

import app.ui.view.TaggableButtonView

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class HintPropertyBinding(
    private val editText: EditText
) : ReadWriteProperty<TaggableButtonView, String> {
    override fun getValue(thisRef: TaggableButtonView, property: KProperty<*>): String {
        // With no hint set this returns an empty string.
        return editText.hint?.toString() ?: ""
    }

    /**
     * Writes go straight to the view and nothing is cached, so the next read returns the view's
     * current hint.
     */
    override fun setValue(thisRef: TaggableButtonView, property: KProperty<*>, value: String) {
        editText.hint = value
    }
}
