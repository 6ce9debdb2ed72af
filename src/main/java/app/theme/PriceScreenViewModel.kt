/*
 * Serves a price screen from the shared order state, an OrderFormPresenter taken from
 * OrderRequestEntityHolder on first use. It exposes that presenter's subjects and fields, sends
 * price and weather analytics, and resolves experiment groups through the injected providers. It
 * also decides whether picking a product continues or completes the order flow. Observing the
 * selected product has a side effect: each emission is recorded through ProductSelectionHandler.
 */
package app.theme

import app.address.OrderCost
import app.address.OrderFlowMode
import app.address.UIAddress
import app.di4.OrderScreenView
import app.flow.base.BaseViewModel
import app.order.ProductSelectionHandler
import app.order.ui.UiCarClass
import app.payment.model.AppRepository
import app.ui.CrashlyticsLogger
import app.util3.ioToMainCompletable
import growth.analytics.EtaDecreaseGroupProvider
import growth.analytics.EtaDecreaseOverTenMinGroupProvider
import growth.analytics.FinalPriceTooltipGroupProvider
import growth.analytics.GrowthFinalPriceAnalytics
import growth.analytics.GrowthPriceAnalytics
import growth.analytics.PromoCodeGroupProvider
import growth.analytics.WeatherOnScreenAnalytics
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import order.request.OrderRequestEntityHolder
import order5.OrderFormPresenter
import ua.com.renritra.domain.models.SelectedProduct

open class PriceScreenViewModel(
        private val fareEstimateAnalyticsUseCase: GrowthPriceAnalytics,
        private val priceScreenAnalyticsUseCase: GrowthFinalPriceAnalytics,
        private val weatherAnalyticsUseCase: WeatherOnScreenAnalytics,
        private val putProductSelectedUseCase: ProductSelectionHandler,

        private val firebaseAnalyticsSection: AppRepository.AuthRepository,
        private val finalPriceGroupUseCase: FinalPriceTooltipGroupProvider,
        private val promoCodeGroupUseCase: PromoCodeGroupProvider,
        private val etaDecreaseGroupUseCase: EtaDecreaseGroupProvider,
        private val etaDecreaseOverTenMinGroupUseCase: EtaDecreaseOverTenMinGroupProvider,
        private val localDataProvider: OrderScreenView,
        createOrderProvider: OrderRequestEntityHolder
) : BaseViewModel() {

    /**
     * Deferred so the holder is queried only when order state is first needed. The cast throws if
     * the entity isn't an OrderFormPresenter.
     */
    private val orderStateLazy = lazy { createOrderProvider.getOrderRequestEntity() as OrderFormPresenter }

    // Products whose selection continues the order flow instead of completing it
    private val continueFlowProductKeys =
            arrayOf(
                    "delivery",
                    "kids",
                    "driver",
                    "minivan",
                    "evacuationmd",
                    "inclusive"
            ).map { it.lowercase(Locale.ROOT) }.toTypedArray()

    /**
     * These return the presenter's subjects directly, so subscribers see its emissions without any
     * mapping here.
     */
    fun observeOrderCost() = orderStateHolder.orderTimeSubject

    fun observeOrderStatus() = orderStateHolder.riderSubject

    fun observeCarInfo() = orderStateHolder.startAddressSubject

    /**
     * Both events pair the given cost with the presenter's productCode as it is at call time.
     */
    fun sendOrderCost(orderCost: OrderCost) {

        with(
                GrowthPriceAnalytics.OrderParams(
                        orderCost,
                        orderStateHolder.productCode
                )
        ) {
            fareEstimateAnalyticsUseCase.sendPriceEvents(this)
        }

        // The weather Completable is switched by ioToMainCompletable and subscribed with no
        // handlers, so nothing waits for it.
        weatherAnalyticsUseCase.trackWeatherOnScreen(
                WeatherOnScreenAnalytics.WeatherOnScreenParams(orderCost, orderStateHolder.productCode)
        ).ioToMainCompletable()
                .subscribe()
    }

    fun getNextOrderFlow(): OrderFlowMode {
        // Lowercasing with Locale.ROOT avoids locale-specific case mapping. For example,
        // carClassType "Kids" becomes "kids" and continues the flow, while no selected product
        // gives null, which is never in the keys and so completes the flow.
        return if (getSelectedProduct()?.carClassType?.lowercase(Locale.ROOT) in continueFlowProductKeys) {
            OrderFlowMode.CONTINUE_ORDER_FLOW
        } else {
            OrderFlowMode.COMPLETE_ORDER_FLOW
        }
    }

    /**
     * Recording happens inside doOnNext, so selections are reported only while someone subscribes,
     * once per subscriber and emission.
     */
    fun observeSelectedProduct(): Observable<UiCarClass> =
            orderStateHolder.selectedCarClassSubject.doOnNext {
                sendSelectedProduct(it)
            }

    private val orderStateHolder: OrderFormPresenter
        get() = orderStateLazy.value

    /**
     * Always records the selection with false as the second argument.
     */
    private fun sendSelectedProduct(selected: UiCarClass) =
            putProductSelectedUseCase.selectProduct(SelectedProduct(selected.carClassType, false))

    fun startPerformanceTrace(traceName: String) = firebaseAnalyticsSection.startTrace(traceName)

    fun stopPerformanceTrace(trace: Any) = firebaseAnalyticsSection.stopTrace(trace)

    fun sendPriceScreenAnalytics() = priceScreenAnalyticsUseCase.sendAll()

    override val errorReporter = CrashlyticsLogger

    fun getOrderCostMinutes() = orderStateHolder.costCategory

    fun getOrderCostDetails() = orderStateHolder.cost?.discount

    fun getEtaDecreaseGroup() = etaDecreaseGroupUseCase.resolve()

    fun getEtaDecreaseOverTenMinGroup() = etaDecreaseOverTenMinGroupUseCase.resolve()

    fun getFinalPriceGroup() = finalPriceGroupUseCase.resolve()

    fun getOrderTariff() = orderStateHolder.orderTime

    fun getPromoCodeGroup() = promoCodeGroupUseCase.resolve()

    fun getOrderCostAmount() = orderStateHolder.cost?.riderDebt

    /**
     * The safe cast yields null when carClass isn't a UiCarClass, which getNextOrderFlow treats as
     * a completing product.
     */
    fun getSelectedProduct() = orderStateHolder.carClass as? UiCarClass

    val currentFareState: UIAddress?
        get() = orderStateHolder.startAddress

    val isOrderActive: Boolean
        get() = orderStateHolder.isCardPayment

    /**
     * Always passes true; nothing here sets it back.
     */
    fun setLocalDataFlag() =localDataProvider.setMapVisible(true)
}
