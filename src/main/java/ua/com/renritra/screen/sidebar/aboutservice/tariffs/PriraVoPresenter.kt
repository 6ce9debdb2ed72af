/*
 * Loads the car classes each time a view is attached, clears their estimates and hands them, with
 * the user's country info, to the view's showRates. Errors go to the inherited
 * errorDefaultConsumer.
 */
package ua.com.renritra.screen.sidebar.aboutservice.tariffs

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.models.UICarClass
import ua.com.renritra.mvp.AbsPresenter
import ua.com.renritra.usecase.order.GetCarClassesListUseCase
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain

class PriraVoPresenter(private val getCarClassesListUseCase: GetCarClassesListUseCase,
                            private val userDataSection: DataSource.UserDataSection) : AbsPresenter<PriraVoContract.View>(),
        PriraVoContract.Presenter  {

    override fun attachView(v: PriraVoContract.View) {
        super.attachView(v)
        loadCarClasses()
    }

    private fun loadCarClasses() {
        getCarClassesListUseCase.execute()
                .map(ClearEstimatesMapper.instance)
                .doOnIOSubscribeOnMain()
                .subscribe(Consumer { carClasses -> view?.showRates(carClasses, userDataSection.getCountryInfo()) }, errorDefaultConsumer)
    }

    /**
     * It has no state, so the single companion instance serves every load; each class is copied
     * with estimates set to null.
     */
    private class ClearEstimatesMapper private constructor() : Function<List<UICarClass>, List<UICarClass>> {

        @Throws(Exception::class)
        override fun apply(carClasses: List<UICarClass>): List<UICarClass> {
            return carClasses.map { it.copy(estimates = null) }
        }

        companion object {
            val instance = ClearEstimatesMapper()
        }
    }
}
