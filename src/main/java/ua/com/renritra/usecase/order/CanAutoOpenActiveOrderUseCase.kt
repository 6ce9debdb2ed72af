package ua.com.renritra.usecase.order

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

/**
 * The use case allow to determine is active order can be opened automatically
 *
 * Checks is an auto open feature enabled by the remote config params
 */
class CanAutoOpenActiveOrderUseCase(private val remoteConfigSection: DataSource.RemoteConfigSection) : UseCase.ResultUseCase<Boolean> {

    /**
     * Reads the remote config flag on each call, so a refreshed config takes effect without
     * recreating this use case.
     */
    override fun execute() = remoteConfigSection.isAutoOpenActiveOrderEnabled()
}
