/*
 * Writes the chosen holiday entry into remote config, the counterpart of GetHolidayUseCase.
 */
package ua.com.renritra.usecase.holiday

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.view.holiday.HolidayAssets

class SetHolidayUseCase(private val remoteConfigSection: DataSource.RemoteConfigSection) : UseCase.VoidUseCaseWithParams<HolidayAssets> {
    /**
     * Only the value string is stored, and GetHolidayUseCase matches that string back.
     */
    override fun execute(params: HolidayAssets) = run { remoteConfigSection.setHolidayAsset(params.value) }
}
