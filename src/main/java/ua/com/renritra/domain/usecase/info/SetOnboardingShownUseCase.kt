/*
 * Writes acquainted-version key 2 to the app section once per subscription to the returned
 * Completable.
 */
package ua.com.renritra.domain.usecase.info

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

/**
 * Onboarding shares the acquainted-version key with what's new.
 */
class SetOnboardingShownUseCase(private val dataSource: DataSource) : UseCase.CompletableUseCase {

    /**
     * An exception thrown by the write reaches subscribers as onError.
     */
    override fun execute(): Completable = Completable.fromAction {
        dataSource.appSection().setLastUserAcquaintedVersionKey(2)
    }!!
}
