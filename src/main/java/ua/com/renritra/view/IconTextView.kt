/*
 * A vertical, horizontally centered layout that inflates its own children and lets callers put an
 * image and a label on them by resource id.
 */
package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.di.ViewIds
import ua.com.renritra.R

class IconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.icon_text_view, this)
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Either argument may be null, and that child then keeps what it already shows; both children
     * are looked up again on each call rather than kept in fields.
     */
    fun setIconAndText(@DrawableRes iconId: Int? = null, @StringRes textId: Int? = null) {
        iconId?.let {
            findViewById<ImageView>(ViewIds.iconImage).setImageResource(iconId)
        }
        textId?.let {
            findViewById<TextView>(ViewIds.iconLabel).setText(textId)
        }
    }
}
