/*
 * Reports whether the debug menu should be shown, as the app section answers it.
 */
package ua.com.renritra.domain.usecase.settings

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class ShouldShowDebugMenuUseCase(private val dataSource: DataSource)
    : UseCase.SingleUseCase<Boolean> {
    /**
     * defer waits until subscription to read the flag, so each subscriber gets the value current
     * at that time.
     */
    override fun execute() = Single.defer {
        Single.just(dataSource.appSection().shouldShowDebugMenu())
    }

}
