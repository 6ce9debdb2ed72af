/*
 * Promo code row with copy, edit and share icons. Each setter attaches a click listener that hands
 * the promo field's current text to the caller.
 */
package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.di.ViewIds
import callback.api.BaseLayoutView
import ua.com.renritra.R

class PromocodeShareInputView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs) {

    override fun getLayoutResId(): Int = R.layout.layout_promocode_share_input

    fun setOnCopyClickListener(listener: (text: CharSequence) -> Unit) {
        // The text is read at click time, not when the listener is set, so later changes to the
        // promo field are seen. Calling the setter again replaces the previous listener.
        findViewById<ImageView>(ViewIds.ivCopy).setOnClickListener {
            listener(findViewById<TextView>(ViewIds.tvPromo).text)
        }
    }

    fun setOnEditClickListener(listener: (text: CharSequence) -> Unit) {
        findViewById<ImageView>(ViewIds.ivEdit).setOnClickListener {
            listener(findViewById<TextView>(ViewIds.tvPromo).text)
        }
    }

    fun setOnShareClickListener(listener: (text: CharSequence) -> Unit) {
        findViewById<ImageView>(ViewIds.ivShare).setOnClickListener {
            listener(findViewById<TextView>(ViewIds.tvPromo).text)
        }
    }
}
