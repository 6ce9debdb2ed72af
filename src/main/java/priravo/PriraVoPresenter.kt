/*
 * Loads the car class list when a view attaches and hands it to showRates on the main thread,
 * after copying each class with an empty estimates field. Errors go to viewErrorHandler, and the
 * subscription is passed to trackDisposable.
 */
package priravo

import app.carclass2.CarClassListProvider
import app.error2.ErrorReporter
import app.rx.schedulers.ioToMainSingle
import chat.presenter.BasePresenter

class PriraVoPresenter (
    evrivelLog: ErrorReporter,
    private val getCarClassesListUseCase: CarClassListProvider
) : BasePresenter<PriraVoView>(evrivelLog) {

    private fun loadCarClasses() {
        // Superapp products are skipped: the tariffs screen lists the taxi car classes only.
        val disposable = getCarClassesListUseCase
            .fetchCarClasses(true)
            .map { items -> items.map { it.copy(estimates = "") } }
            .ioToMainSingle()
            .subscribe(
                {
                    view?.showRates(it)
                },
                viewErrorHandler
            )
        disposable.trackDisposable()
    }

    override fun attach(v: PriraVoView) {
        super.attach(v)
        // Loading starts after super.attach; because of view?, a result that arrives after the
        // view is gone is dropped.
        loadCarClasses()
    }

}
