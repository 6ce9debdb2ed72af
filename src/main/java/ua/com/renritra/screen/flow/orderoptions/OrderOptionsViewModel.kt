/*
 * Keeps the screen state in one LiveData. It starts as LOADING, becomes SHOW_ORDER_OPTIONS when
 * the load started by observeOrderOptions succeeds, and becomes DONE when applyAdditionalServices
 * writes the chosen services. Chosen services and comments also go into the shared order request
 * entity, but only when that entity is an OrderFormPresenter. applyAdditionalServices needs a
 * loaded state, so it must come after the load has posted.
 */
package ua.com.renritra.screen.flow.orderoptions

import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import order2.UIOrderOptions as OrderOptions
import order5.OrderFormPresenter
import order.request.OrderRequestEntityHolder
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.order.ui.UiAdditionalService
import app.carclass2.AdditionalServicesLoader

@StabilityInferred(parameters = 0)
class OrderOptionsViewModel(
        private val getOrderOptionsUseCase: AdditionalServicesLoader,
        private val createOrderProvider: OrderRequestEntityHolder
) : RiderBaseViewModel() {

    private val orderOptionsLiveData = MutableLiveData<ViewState>()

    init {
        // postValue delivers on the main thread later, so value may still be null right after
        // construction.
        orderOptionsLiveData.postValue(ViewState.loading())
    }

    /**
     * Each call starts a new subscription handed to addDisposable. A failure goes to
     * defaultHandleException and posts no state, so the previous state stays in place.
     */
    private fun loadOrderOptions(orderOptions: OrderOptions) {
        getOrderOptionsUseCase.loadAdditionalServices(orderOptions)
                .map(::mapOrderOptions)
                .subscribe(orderOptionsLiveData::postValue, ::defaultHandleException)
                .let(::addDisposable)
    }

    /**
     * Calling this again starts another load but returns the same LiveData.
     */
    fun observeOrderOptions(orderOptions: OrderOptions): LiveData<ViewState> {
        loadOrderOptions(orderOptions)
        return orderOptionsLiveData
    }

    @MainThread
    fun applyAdditionalServices(services: List<UiAdditionalService>) {
        // Returns without effect while the state holds no options, as in LOADING. DONE keeps the
        // originally loaded options, so a repeated apply still starts from them.
        val orderOptions = orderOptionsLiveData.value?.orderOptions ?: return
        val result = orderOptions.copy(
                additionalServices = services.map {
                    // a service that takes a comment but has none gets an empty one
                    if (it.commentEnable && it.comment == null) {
                        it.copy(comment = "")
                    } else it
                })
        (createOrderProvider.getOrderRequestEntity() as? OrderFormPresenter)?.orderOptions = result
        orderOptionsLiveData.value = ViewState.done(orderOptions, result)
    }

    private fun mapOrderOptions(orderOptions: OrderOptions): ViewState {
        return ViewState.showOrderOptions(orderOptions)
    }

    fun sendComment(comment: String) {
        (createOrderProvider.getOrderRequestEntity() as? OrderFormPresenter)?.setOrderComment(comment)
    }

    class ViewState(
            val type: ViewStateType,
            val orderOptions: OrderOptions? = null,
            private val resultOrderOptions: OrderOptions? = null
    ) {

        enum class ViewStateType {
            LOADING,
            SHOW_ORDER_OPTIONS,
            DONE,
            POOL
        }

        companion object ViewStateFactory {

            fun loading() = ViewState(ViewStateType.LOADING)

            fun showOrderOptions(orderOptions: OrderOptions) =
                    ViewState(ViewStateType.SHOW_ORDER_OPTIONS, orderOptions)

            fun done(uiOrderOptions: OrderOptions, resultOrderOptions: OrderOptions) =
                    ViewState(ViewStateType.DONE, uiOrderOptions, resultOrderOptions)
        }
    }
}
