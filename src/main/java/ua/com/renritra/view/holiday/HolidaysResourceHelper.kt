/*
 * Caches one HolidayAssets snapshot from the use case and serves animation and icon resource ids
 * from it. reinit re-runs the use case so later reads see a new snapshot. Title, subtitle and
 * description ids come from the getCarClass*ResId functions, which are not given the snapshot.
 */
package ua.com.renritra.view.holiday

import ua.com.renritra.usecase.holiday.GetHolidayUseCase

class HolidaysResourceHelper(
        private val useCase: GetHolidayUseCase
) {

    /**
     * Filled during construction, so building the helper runs the use case once.
     */
    private var assets: HolidayAssets = useCase.execute()

    fun reinit() {
        assets = useCase.execute()
    }

    fun getAsset(): HolidayAssets = assets

    val pinAddressAnimation: Int
        get() = assets.pinAddress

    val loaderAnimation: Int
        get() = assets.riderLoader

    val carSearchingAnimation: Int
        get() = assets.pinSearchingCar

    val carOnMapIcon: Int
        get() = assets.carOnMapIcon

    fun getCarTypeIconInfo(carClassType: String): Int = assets.getWrapCarClassInfoIconResId(carClassType)

    fun getCarTypeIconActive(carClassType: String): Int = assets.getWrapCarClassSelectedIconResId(carClassType)

    fun getCarTypeTitle(carClassType: String): Int = getCarClassTitleResId(carClassType)

    fun getCarTypeSubtitle(carClassType: String): Int = getCarClassSubtitleResId(carClassType)

    fun getCarTypeDescription(carClassType: String): Int = getCarClassDescriptionResId(carClassType)
}
