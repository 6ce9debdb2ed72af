/*
 * A button-style view that inflates the product insurance layout. It exposes its description as a
 * text property bound to the tvDescription view.
 */
package ua.com.renritra.delivery.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.binding.StringTextPropertyBinding
import resources.R
import app.ui.view.TaggableButtonView

class ProductInsuranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TaggableButtonView(context, attrs, defStyleAttr) {

    override fun getLayoutResId(): Int = R.layout.product_insurance

    var description by StringTextPropertyBinding(findViewById<TextView>(R.id.tvDescription))
}
