/*
 * Clears related per-user data, then returns the auth section's account switch Completable.
 */
package ua.com.renritra.domain.usecase.auth

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class SwitchAccountUseCase(
    private val dataSource: DataSource,
    private val clearRelatedUserDataUseCase: ClearRelatedUserDataUseCase
) : UseCase.CompletableUseCase {

    override fun execute(): Completable {
        // Clearing runs at execute time, not on subscription, so it happens even if the switch is
        // never subscribed or fails.
        clearRelatedUserDataUseCase.execute()
        return dataSource.authSection().switchAccount()
    }
}
