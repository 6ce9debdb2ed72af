package app.ui.view

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.di2.LayoutIds

@StabilityInferred(parameters = 0)
class ButtonLayoutView : TaggableButtonView {

    constructor(context: Context) : super(context)

    // Supplies the taggable button layout that the base class inflates.
    override val layoutResId: Int
        get() = LayoutIds.taggableButton
}
