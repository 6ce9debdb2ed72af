/*
 * Base for card views on BaseCompoundView that passes each standard view constructor through.
 * defaultLayoutParams gives children full width and their own height.
 */
package ua.com.renritra.uicomponents.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import ua.com.renritra.uicomponents.views.BaseCompoundView

abstract class AbsCardView : BaseCompoundView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    protected fun defaultLayoutParams() =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

}
