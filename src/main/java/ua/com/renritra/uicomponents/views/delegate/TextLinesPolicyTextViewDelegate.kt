/*
 * Stores a TextLinePolicy for an AbsTextCellView and applies it to a TextView through
 * setLinesPolicyType on every set. Reads return the stored policy object.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.widget.TextView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.common.setLinesPolicyType
import ua.com.renritra.uicomponents.views.modulecell.textblocks.AbsTextCellView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class TextLinesPolicyTextViewDelegate(
    private val textView: TextView
) : ReadWriteProperty<AbsTextCellView, TextLinePolicy> {
    /**
     * Starts as a default TextLinePolicy, which is not applied to the TextView until the property
     * is first assigned.
     */
    private var policy: TextLinePolicy = TextLinePolicy()

    override fun getValue(thisRef: AbsTextCellView, property: KProperty<*>) = policy

    override fun setValue(thisRef: AbsTextCellView, property: KProperty<*>, value: TextLinePolicy) {
        policy = value
        textView.setLinesPolicyType(policy)
    }
}
