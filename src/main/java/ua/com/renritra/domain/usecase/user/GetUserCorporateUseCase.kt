/*
 * Reports synchronously whether the current account is corporate, as the auth section answers it.
 */
package ua.com.renritra.domain.usecase.user

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class GetUserCorporateUseCase(private val dataSection: DataSource.AuthSection)
    : UseCase.ResultUseCase<Boolean> {
    override fun execute() = dataSection.isCurrentCorporate()
}
