package priravo

import app.carclass2.CarClassListProvider
import app.error2.ErrorReporter
import app.util3.doOnIOSubscribeOnMain
import chat.presenter.BasePresenter

class PriraVoPresenter (
    evrivelLog: ErrorReporter,
    private val getCarClassesListUseCase: CarClassListProvider
) : BasePresenter<PriraVoView>(evrivelLog) {

    private fun loadCarClasses() {
        // The true argument is passed to the provider unchanged; its meaning is set by
        // CarClassListProvider.
        val disposable = getCarClassesListUseCase
            .execute(true)
            .map { items -> items.map { it.copy(estimates = null) } }
            .doOnIOSubscribeOnMain()
            .subscribe(
                {
                    getView()?.showRates(it)
                },
                errorDefaultConsumer
            )
        // The subscription is tied to the view, so a result that arrives after detach is never
        // delivered.
        disposeOnDetach(disposable)
    }

    override fun attach(v: PriraVoView) {
        super.attach(v)
        // The classes are reloaded on every attach, not just the first.
        loadCarClasses()
    }

}
