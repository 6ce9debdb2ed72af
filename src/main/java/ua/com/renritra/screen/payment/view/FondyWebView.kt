/*
 * Extends the Cloudipsp payment web view so that each setVisibility call is passed on to an
 * optional listener with the new value, after the base view has applied it.
 */
package ua.com.renritra.screen.payment.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.cloudipsp.android.CloudipspWebView

@StabilityInferred(parameters = 0)
class FondyWebView(context: Context, attrs: AttributeSet) : CloudipspWebView(context, attrs) {

    var visibilityChangeListener: ((Int) -> Unit)? = null

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        visibilityChangeListener?.invoke(visibility)
    }
}
