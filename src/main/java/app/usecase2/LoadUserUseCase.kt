/*
 * Passes a uid to the settings repository's loadUser and returns its Completable as is.
 */
package app.usecase2

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class LoadUserUseCase(
    private val section: AppRepository.SettingsRepository
) {

    data class Param(val uid: String)

    fun loadUser(param: Param): Completable = section.loadUser(param.uid)

}
