/*
 * Defers writing acquainted-version key 2 to the app section until subscription, the same value
 * that SetOnboardingShownUseCase writes.
 */
package ua.com.renritra.domain.usecase.info

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SetWhatsNewShownUseCase(private val dataSource: DataSource) : UseCase.CompletableUseCase {

    override fun execute(): Completable = Completable.fromAction {
        dataSource.appSection().setLastUserAcquaintedVersionKey(2)
    }!!
}
