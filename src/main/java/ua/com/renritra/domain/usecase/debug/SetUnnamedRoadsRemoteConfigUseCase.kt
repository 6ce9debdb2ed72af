/*
 * Writes the given unnamed-roads flag to the remote config section synchronously, pairing with the
 * getter use case. The class is open for subclassing.
 */
package ua.com.renritra.domain.usecase.debug

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

open class SetUnnamedRoadsRemoteConfigUseCase(
        private val dataSection: DataSource.RemoteConfigSection) :
        UseCase.VoidUseCaseWithParams<Boolean> {

    override fun execute(params: Boolean) {
        dataSection.setUnnamedRoadsEnabled(params)
    }
}
