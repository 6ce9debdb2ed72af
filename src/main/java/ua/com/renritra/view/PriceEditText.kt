package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PriceEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    // Keeps the cursor just before the last character of non-empty text.
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val text = text
        // Example: for "120" the cursor is moved to position 2, just before the final character.
        if (!text.isNullOrEmpty() && selStart != text.length - 1) {
            setSelection(text.length.minus(1))
        }
        super.onSelectionChanged(selStart, selEnd)
    }
}
