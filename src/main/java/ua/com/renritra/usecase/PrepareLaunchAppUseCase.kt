/*
 * Restarts the data source's session while keeping the last known address. It reads the cached
 * address and clears the session cache, also clearing active order data when a user change is the
 * cause. It then starts the data source and emits the saved address again.
 */
package ua.com.renritra.usecase

import io.reactivex.subjects.BehaviorSubject

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.usecase.base.UseCase

class PrepareLaunchAppUseCase(private val dataSource: DataSource) : UseCase.VoidUseCaseWithParams<PrepareLaunchAppUseCase.Param> {

    private val lastAddressObservable: BehaviorSubject<Address>
        get() = dataSource.locationSection().lastAddressObservable as BehaviorSubject<Address>

    override fun execute(params: PrepareLaunchAppUseCase.Param) {
        restartApp(params)
    }

    private fun restartApp(param: Param) {
        // Captured before the cache is cleared so it can be pushed back after start.
        val oldAddress = lastAddressObservable.value
        dataSource.clearSessionCache()
        if (param.byChangeUser) {
            dataSource.activeOrderSection().clearData()
        }
        dataSource.start()
        if (oldAddress != null) {
            lastAddressObservable.onNext(oldAddress)
        }
    }

    class Param(val byChangeUser: Boolean)
}
