package app.holiday

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.mapping.OrderTextFormatter
import app.usecase.collaboration.ActiveCollaborationUseCase
import easteregg2.RemoteFeatureResolver
import app.user.sections.Driver
import map.marker.CarFeature

@StabilityInferred(parameters = 0)
class HolidayCarClassStats(
    private val getHolidayUseCase: RemoteFeatureResolver,
    private val getUserCorporateUseCase: Driver,
    private val getActiveCollaborationUseCase: ActiveCollaborationUseCase
) {
    /**
     * Both states are read once at construction and then cached; every getter below sees these
     * snapshots until refresh() runs, not the resolvers' live values.
     */
    private var holidayState: OrderFlowInteractor = getHolidayUseCase.currentState()
    private var collaborationState: HolidayMode = getActiveCollaborationUseCase.currentState()

    /**
     * Re-reads both sources together so the holiday and collaboration snapshots are taken at the
     * same call.
     */
    fun refresh() {
        holidayState = getHolidayUseCase.currentState()
        collaborationState = getActiveCollaborationUseCase.currentState()
    }

    /**
     * Read on every call rather than cached, so a change in the corporate flag shows up without
     * calling refresh().
     */
    private fun isUserCorporate(): Boolean {
        return getUserCorporateUseCase.getFlag()
    }

    fun getHolidayState(): OrderFlowInteractor = holidayState
    fun getHolidayTotal(): Int = CarClassResourceMap.getCarBadgeRes(holidayState, isUserCorporate())
    fun getClassCount(carClassType: String): Int = CarClassResourceMap.getCarAnimationRes(holidayState, carClassType, isUserCorporate())
    /**
     * Depends only on the class type, so this result does not change after refresh().
     */
    fun getStaticClassValue(carClassType: String): Int = CarClassResourceMap.getCarDescText(carClassType)
    fun getClassCountAdjusted(carClassType: String): Int = CarClassResourceMap.getCarIconRes(holidayState, carClassType, isUserCorporate())
    fun getClassRemaining(carClassType: String): Int = CarClassResourceMap.getCar3dInactiveIcon(holidayState, carClassType)
    fun getClassBonus(carClassType: String): Int = CarClassResourceMap.getCarInfoIconRes2(holidayState, carClassType, isUserCorporate())
    /**
     * A null result is passed through to the caller unchanged.
     */
    fun getClassBonusOrNull(carClassType: String): Int? = CarClassResourceMap.getCarTopOverlayIconRes(holidayState, carClassType, isUserCorporate())
    fun getClassBase(carClassType: String): Int = CarClassResourceMap.getCarDescTitle(carClassType)
    fun getClassFactor(carClassType: String): Int = CarClassResourceMap.getCarTitle(carClassType)
    /**
     * Formatted from the given context on each call; nothing is cached here.
     */
    fun getClassLabel(context: Context, carClassType: String): String = OrderTextFormatter.carClassDescriptionText(context, carClassType)
    fun getCollaborationState(): HolidayMode = collaborationState
    fun getHolidayCountTotal(): Int = CarClassResourceMap.getCarLargeImageRes(holidayState, isUserCorporate())
    fun getHolidayExtra(): Int = CarClassResourceMap.getCarSmallImageRes(holidayState, isUserCorporate())
    fun getClassWeight(carClassType: String): Int = CarClassResourceMap.getSuperappDescription(carClassType)
    fun getClassMaxOrNull(carClassType: String): Int? = CarClassResourceMap.getProductIcon(carClassType)
    fun getClassMinimum(carClassType: String): Int = CarClassResourceMap.getProductInactiveIcon(carClassType)
    fun getSummary(): Int = CarClassResourceMap.getCarLabelRes(holidayState, isUserCorporate())
    fun getClassOrNull(carClassType: String): Int? = CarClassResourceMap.getProductDescriptionRes(carClassType)
    fun getClassDefault(carClassType: String): Int? = CarClassResourceMap.getOrderFlowIconRes(carClassType)

    // Holiday car features followed by the collaboration's markers
    fun getItems(): List<CarFeature> {
        // Order is kept: all holiday car features come first, then the collaboration markers, both
        // filtered by the same corporate flag read. Duplicates between the two lists are not
        // removed.
        return CarClassResourceMap.getCarFeatures(holidayState, isUserCorporate()) +
            collaborationState.getMapMarkers(isUserCorporate())
    }
}
