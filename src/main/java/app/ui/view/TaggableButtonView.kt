/*
 * Base view for layouts holding a tagged button. After inflation the container itself is made
 * non-clickable. setTagValue stores any value as the tag of the button found by the tagButton id.
 */
package app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import app.di.ViewIds
import callback.api.BaseLayoutView

@StabilityInferred(parameters = 0)
abstract class TaggableButtonView : BaseLayoutView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onLayoutInflated() {
        super.onLayoutInflated()

        isClickable = false
    }

    fun setTagValue(tagValue: Any?) {
        findViewById<Button>(ViewIds.tagButton).tag = tagValue
    }

}
