/*
 * Maps the holiday asset string read from remote config to a HolidayAssets entry by comparing it
 * with each entry's value.
 */
package ua.com.renritra.usecase.holiday

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.view.holiday.HolidayAssets

class GetHolidayUseCase(private val remoteConfigSection: DataSource.RemoteConfigSection) : UseCase.ResultUseCase<HolidayAssets> {
    /**
     * Any string that matches neither value falls back to Default.
     */
    override fun execute(): HolidayAssets = when (remoteConfigSection.getHolidayAsset()) {
        HolidayAssets.FoolsDay.value -> HolidayAssets.FoolsDay
        HolidayAssets.Easter.value -> HolidayAssets.Easter
        else -> HolidayAssets.Default
    }
}
