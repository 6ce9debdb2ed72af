/*
 * Defines a closed set of button sizes, where each singleton returns its dimension resource id
 * from provide(). Because the constructor is private, Small, Medium and Large are the only
 * instances, and the payment fragment picks one and hands it to the host activity.
 */
package app.delivery.flow

import androidx.annotation.DimenRes
import androidx.compose.runtime.internal.StabilityInferred
import app.drivers.model.ValueProvider
import app.resources.DimenIds

@StabilityInferred(parameters = 0)
abstract class ButtonSize private constructor(@DimenRes private val dimenRes: Int) : ValueProvider {
    override fun provide(): Int = dimenRes

    @StabilityInferred(parameters = 0)
    object Small : ButtonSize(DimenIds.small)

    @StabilityInferred(parameters = 0)
    object Medium : ButtonSize(DimenIds.medium)

    @StabilityInferred(parameters = 0)
    object Large : ButtonSize(DimenIds.large)
}
