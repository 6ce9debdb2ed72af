/*
 * Calls onCopyPasted only for the paste item of the text context menu, after the standard EditText
 * handling of that item has run. The cut and copy items reach their hooks, which do nothing.
 */
package ua.com.renritra.base.uicomponents.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

open class CopyPasteMonitoringEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    /**
     * Set by the owner and called once per paste. Leaving it null turns paste reporting off.
     */
    var onCopyPasted: (() -> Unit)? = null

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The superclass runs first, so the listener sees the field after the pasted text is in
        // it, and the original return value is passed on.
        val result = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.cut -> {
                onCut()
            }
            android.R.id.copy -> {
                onCopy()
            }
            android.R.id.paste -> {
                onPaste()
            }
        }
        return result
    }

    fun onCut() {
    }

    fun onCopy() {
    }

    fun onPaste() {
        onCopyPasted?.invoke()
    }
}
