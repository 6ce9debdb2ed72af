/*
 * Returns the in-app update flag from the remote config section synchronously, as a parameterless
 * Boolean result use case.
 */
package ua.com.renritra.domain.usecase.app

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

/**
 * Check INN App Update
 */
class GetInnAppUpdateRemoteConfigUseCase(private val remoteConfigSection: DataSource.RemoteConfigSection) :
  UseCase.ResultUseCase<Boolean> {

  override fun execute(): Boolean {
    return remoteConfigSection.isInnAppUpdateEnabled()
  }
}
