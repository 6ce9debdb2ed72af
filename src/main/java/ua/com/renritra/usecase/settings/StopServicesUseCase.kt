/*
 * Wraps stopping the active-order observers in a Completable for reactive callers.
 */
package ua.com.renritra.usecase.settings

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

class StopServicesUseCase(
    private val activeOrderSection: DataSource.ActiveOrderSection
) : UseCase.CompletableUseCase {

    /**
     * fromCallable delays the stop call until subscription, and an exception thrown by it reaches
     * subscribers as onError.
     */
    override fun execute(): Completable = Completable.fromCallable { activeOrderSection.stopActiveOrdersObservers() }
}
