/*
 * Concrete taggable button view that inflates the taggableButton layout from LayoutIds.
 */
package app.ui.view

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.di2.LayoutIds

@StabilityInferred(parameters = 0)
class ButtonLayoutView : TaggableButtonView {

    constructor(context: Context) : super(context)

    override fun getLayoutResId(): Int {
        return LayoutIds.taggableButton
    }
}
