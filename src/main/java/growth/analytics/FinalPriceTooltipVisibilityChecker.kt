/*
 * Returns true only when isEnabled() is false and getCarClassId() is below 3. For example, class 2
 * passes and class 3 does not.
 */
package growth.analytics

import androidx.compose.runtime.internal.StabilityInferred
import app.di4.OrderScreenView

@StabilityInferred(parameters = 0)
class FinalPriceTooltipVisibilityChecker(
    private val localDataProvider: OrderScreenView
) {
    fun canShow(): Boolean {
        return localDataProvider.isEnabled().not() && localDataProvider.getCarClassId() < 3
    }
}
