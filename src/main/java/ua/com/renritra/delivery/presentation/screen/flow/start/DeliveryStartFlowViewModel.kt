/*
 * Fetches insurance data off the main thread and exposes only the delivery product's entry as
 * LiveData. It also reports when the delivery type screen is shown.
 */
package ua.com.renritra.delivery.presentation.screen.flow.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.city2.Product2 as Product
import app.home.InsuranceData
import app.home.InsuranceDataProvider
import app.analytics5.ScreenTracker
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.delivery.presentation.mvvm.base.DeliveryBaseViewModel

class DeliveryStartFlowViewModel(
    private val getInsuranceInfosUseCase: InsuranceDataProvider,
    private val startFlowEventUseCase: ScreenTracker
) : DeliveryBaseViewModel() {

    private val insuranceInfosLiveData = MutableLiveData<InsuranceData?>()

    /**
     * Posts the first entry whose product is DELIVERY, or null when the list is empty or nothing
     * matches.
     */
    private fun postDeliveryInsurance(list: List<InsuranceData>) {
        insuranceInfosLiveData.postValue(list.firstOrNull { it.productInsuranceInfo.product == Product.DELIVERY })
    }

    /**
     * Each call starts a new subscription and returns the same LiveData. Errors go to onError, and
     * the subscription is registered through addDisposable.
     */
    fun loadInsuranceInfos(): LiveData<InsuranceData?> =
        getInsuranceInfosUseCase
            .insuranceData
            .ioToMainSingle()
            .subscribe(::postDeliveryInsurance, ::onError)
            .addDisposable()
            .run { insuranceInfosLiveData }

    fun onDeliveryTypeScreenShown() {
        startFlowEventUseCase.trackScreen("delivery_type_screen")
    }
}
