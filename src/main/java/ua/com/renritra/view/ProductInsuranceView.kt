/*
 * Insurance info button built on TaggableButtonView, with its description text read and written
 * through a string binding to the description text view.
 */
package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.binding.StringTextPropertyBinding
import app.di.ViewIds
import app.ui.view.TaggableButtonView
import ua.com.renritra.R

class ProductInsuranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TaggableButtonView(context, attrs, defStyleAttr) {

    /**
     * Runs during construction, so the text view must already exist in this view's hierarchy when
     * the initializer runs.
     */
    private val descriptionDelegate =
        StringTextPropertyBinding(findViewById<TextView>(ViewIds.tvDescription))

    override fun getLayoutResId(): Int = R.layout.layout_insurance_info
    var description: String by descriptionDelegate

    /**
     * JvmName avoids a JVM signature clash with the property's generated setDescription setter,
     * and Java callers see this as putDescription.
     */
    @JvmName("putDescription") fun setDescription(value: String) { description = value }

}
