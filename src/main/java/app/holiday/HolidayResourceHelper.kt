/*
 * Serves holiday-themed car resource IDs, labels and map items from two cached states: a
 * HolidayTheme from GetHolidayUseCase and a HolidayMode from ActiveCollaborationUseCase. Both are
 * read once at construction and change only when refresh() is called, so callers must call
 * refresh() to see new values. The corporate flag is instead queried on every getter call and
 * passed into the theme's lookups, so it never goes stale.
 */
package app.holiday

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.mapping.OrderTextFormatter
import app.usecase.collaboration.ActiveCollaborationUseCase
import easteregg2.GetHolidayUseCase
import app.user.sections.GetUserCorporateUseCase
import map.marker.CarFeature

@StabilityInferred(parameters = 0)
class HolidayResourceHelper(
    private val getHolidayUseCase: GetHolidayUseCase,
    private val getUserCorporateUseCase: GetUserCorporateUseCase,
    private val getActiveCollaborationUseCase: ActiveCollaborationUseCase
) {
    /**
     * Snapshots taken at construction and not observed afterwards; they stay fixed until refresh()
     * replaces both together.
     */
    private var holidayState: HolidayTheme = getHolidayUseCase.currentState()
    private var collaborationState: HolidayMode = getActiveCollaborationUseCase.currentState()

    fun refresh() {
        holidayState = getHolidayUseCase.currentState()
        collaborationState = getActiveCollaborationUseCase.currentState()
    }

    /**
     * Read on every call rather than cached, so a change in corporate status applies at once, even
     * between refreshes.
     */
    private fun isUserCorporate(): Boolean {
        return getUserCorporateUseCase.getFlag()
    }

    fun getHolidayState(): HolidayTheme = holidayState
    /**
     * Each theme lookup forwards carClassType unchanged; getClassRemaining is the one theme lookup
     * that passes no corporate flag.
     */
    fun getHolidayTotal(): Int = holidayState.getCarBadgeRes(isUserCorporate())
    fun getClassCount(carClassType: String): Int = holidayState.getCarAnimationRes(carClassType, isUserCorporate())
    fun getStaticClassValue(carClassType: String): Int = getCarDescText(carClassType)
    fun getClassCountAdjusted(carClassType: String): Int = holidayState.getCarIconRes(carClassType, isUserCorporate())
    fun getClassRemaining(carClassType: String): Int = holidayState.getCar3dInactiveIcon(carClassType)
    fun getClassBonus(carClassType: String): Int = holidayState.getCarInfoIconRes(carClassType, isUserCorporate())
    fun getClassBonusOrNull(carClassType: String): Int? = holidayState.getCarTopOverlayIconRes(carClassType, isUserCorporate())
    fun getClassBase(carClassType: String): Int = getCarDescTitle(carClassType)
    fun getClassFactor(carClassType: String): Int = getCarTitle(carClassType)
    /**
     * Uses neither cached state; a null description from the formatter becomes an empty string.
     */
    fun getClassLabel(context: Context, carClassType: String): String = OrderTextFormatter.carClassDescriptionText(context, carClassType).orEmpty()
    fun getCollaborationState(): HolidayMode = collaborationState
    fun getHolidayCountTotal(): Int = holidayState.getCarLargeImageRes(isUserCorporate())
    fun getAddressPinRawId(): Int = holidayState.getCarSmallImageRes(isUserCorporate())
    fun getClassWeight(carClassType: String): Int = getSuperappDescription(carClassType)
    fun getClassMaxOrNull(carClassType: String): Int? = getProductIcon(carClassType)
    fun getClassMinimum(carClassType: String): Int = getProductInactiveIcon(carClassType)
    fun getSummary(): Int = holidayState.getCarLabelRes(isUserCorporate())
    fun getClassOrNull(carClassType: String): Int? = getProductDescriptionRes(carClassType)
    fun getClassDefault(carClassType: String): Int? = getOrderFlowIconRes(carClassType)

    // Holiday car features followed by the collaboration's markers
    fun getItems(): List<CarFeature> {
        // Holiday features come first, then collaboration markers; the corporate flag is read once
        // for each list, so the two halves could differ if it changes in between.
        return holidayState.getCarFeatures(isUserCorporate()) +
            collaborationState.getMapMarkers(isUserCorporate())
    }
}
