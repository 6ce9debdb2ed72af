/*
 * Reads the unnamed-roads flag from the remote config section synchronously and returns it as is.
 * The class is open for subclassing.
 */
package ua.com.renritra.domain.usecase.debug

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

open class GetUnnamedRoadsRemoteConfigUseCase(
        private val dataSection: DataSource.RemoteConfigSection) :
        UseCase.ResultUseCase<Boolean> {

    override fun execute(): Boolean = dataSection.isUnnamedRoadsEnabled()
}
