/*
 * Shows one create-order flow step as a single card: it builds item controllers from the parent's
 * flow, adds their views, then appends a main order button. All data and navigation come from the
 * parent fragment, which must implement OrderFlowInteractor. Items are rendered while
 * shared-element transitions are postponed, the transitions resume 55 ms after the first pre-draw,
 * and only then does order-cost observation begin. Rx updates for time, start point, car class and
 * rider, together with cost results, drive the main button's style, enabled state and time block,
 * and a successful cost also toggles the discount block.
 */
package ua.com.renritra.screen.flow.createorder.screen.step

import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import org.kodein.di.generic.instance
import ua.com.renritra.R
import ua.com.renritra.domain.models.common.Resource
import ua.com.renritra.domain.models.common.Status
import ua.com.renritra.domain.usecase.order.PutPoolSelectedUseCase
import ua.com.renritra.flowcore.base.controller.abs.AbsFlowStepItemController
import ua.com.renritra.flowcore.base.controller.ficontroller.CarClassCarouselVerticalFIController
import ua.com.renritra.flowcore.base.controller.ficontroller.OrderDiscountFIController
import ua.com.renritra.flowcore.base.interactors.carClassInteractor
import ua.com.renritra.flowcore.base.interactors.orderPriceInteractor
import ua.com.renritra.flowcore.base.interactors.orderTimeInteractor
import ua.com.renritra.flowcore.base.step.CreateOrderFlow
import ua.com.renritra.flowcore.stepitems.getFIController
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIOrderCost
import ua.com.renritra.models.UIOrderTime
import ua.com.renritra.models.UIRider
import ua.com.renritra.screen.base.BaseFragment
import ua.com.renritra.screen.flow.provideMoveTransition
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor
import ua.com.renritra.uicomponents.util.view.removeMargins
import ua.com.renritra.uicomponents.views.ShimmerView
import ua.com.renritra.uicomponents.views.card.MorphContentCardView
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithRightBlockCellView
import ua.com.renritra.usecase.order.GetPoolChecklistUseCase
import ua.com.renritra.util.EvrivelLogger
import ua.com.renritra.util.getDayOfWeek
import ua.com.renritra.util.getDiscount
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.isCurrentPool
import ua.com.renritra.util.observeLiveDataNullSafety
import ua.com.renritra.util.postponeFragmentTransitions
import ua.com.renritra.util.startPostponedTransitions
import ua.com.renritra.util.getTimeDescription
import java.lang.ref.WeakReference

class FlowStepOrderMultiDetailFragment : BaseFragment(R.layout.fragment_flow_step) {

    /**
     * The checklist result decides whether a pool order button looks active or disabled, and the
     * pool flag is pushed through putPoolSelectedUseCase on every car class emission.
     */
    private val getPoolChecklistUseCase: GetPoolChecklistUseCase by instance()
    private val putPoolSelectedUseCase: PutPoolSelectedUseCase by instance()

    /**
     * Last successful cost; it stays null until a SUCCESS result arrives, so updateOrderDiscounts
     * does nothing before then.
     */
    private var orderCost: UIOrderCost? = null

    /**
     * Built in addMainButtonToCard, so every handler uses safe calls in case it runs before the
     * button exists.
     */
    private var mainButton: MainButtonWithRightBlockCellView? = null

    /**
     * Kept in flow item order, because updateOrderDiscounts reads positions 0 and 1 directly.
     */
    private val controllers: MutableList<AbsFlowStepItemController> = mutableListOf()
    /**
     * Weak references so this list does not keep destroyed views alive; it is cleared on each
     * addItemsToCard, and the main button is its only entry added back.
     */
    private val shimmerViews: MutableList<WeakReference<ShimmerView>> = mutableListOf()

    /**
     * Resolved on every access by casting parentFragment, so it fails with an exception if the
     * parent is absent or does not implement the interface.
     */
    private val orderFlowInteractor: OrderFlowInteractor
        get() = getParentOrderFlowInteractor()

    override fun onDestroyView() {
        // Each controller releases its own item views before the fragment view is torn down.
        controllers.forEach { it.onDestroyView() }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // References whose views were already collected return null and are skipped.
        shimmerViews.forEach { it.get()?.stopShimmering() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs after attach, so context is present here; the transition is set before the
        // view exists so the enter animation uses it.
        sharedElementEnterTransition = provideMoveTransition(context!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is built before subscribeToOrderFlow, so mainButton already exists when the
        // streams deliver their first values.
        startContentWithPostponeTransitions(view)
        requireView()
            .findViewById<MorphContentCardView>(R.id.cardViewFlowStep)
            .makeCardAsSimpleLayout()
        requireView()
            .findViewById<MorphContentCardView>(R.id.cardViewFlowStep)
            .removeMargins()
        subscribeToOrderFlow()
    }

    private fun startContentWithPostponeTransitions(view: View) {
        // Shared-element transitions wait until the card content has been laid out.
        postponeFragmentTransitions()
        val steps = orderFlowInteractor.provideFlowStep()
        renderFlow(steps)
        // The listener fires once before the first draw and removes itself, and cost results only
        // reach the button after the postponed transitions have been started.
        OneShotPreDrawListener.add(view, Runnable {
            view.postDelayed({
                startPostponedTransitions()
                observeOrderCost()
            }, 55)
        })
    }

    private fun addItemsToCard(items: List<AbsFlowStepItemController>) {
        requireView()
            .findViewById<MorphContentCardView>(R.id.cardViewFlowStep)
            .clearCardContent()
        // Old shimmer references are dropped here; only the main button is added back afterwards.
        shimmerViews.clear()
        items.forEach { item ->
            val itemView = item.getItemView(context!!)
            // Each item view is tagged with its step item so it can be matched to its controller's
            // item.
            itemView.tag = item.stepItem
            requireView()
                .findViewById<MorphContentCardView>(R.id.cardViewFlowStep)
                .addViewToCard(itemView)
        }
    }

    private fun subscribeToOrderFlow() {
        orderFlowInteractor.let {
            it.dataProvider()
                .orderTimeObservable()
                .subscribe(
                    this::onOrderTimeChanged,
                    this::handleNonFatalError
                ).addToViewSubscriptions()
            it.dataProvider()
                .startRoutePointObservable()
                .subscribe(
                    this::onOrderStartRoutePointChanged,
                    this::handleNonFatalError
                ).addToViewSubscriptions()
            it.dataProvider()
                .carClassObservable().doOnNext {
                    // Runs as a side effect on every emission, before onCarClassChanged restyles
                    // the button.
                    putPoolSelectedUseCase.execute(it.carClassType.isCurrentPool())
                }
                .subscribe(
                    this::onCarClassChanged,
                    this::handleNonFatalError
                ).addToViewSubscriptions()
            it.dataProvider()
                .riderObservable
                .subscribe(
                    this::onRiderChanged,
                    this::handleNonFatalError
                ).addToViewSubscriptions()
        }
    }

    private fun observeOrderCost() {
        observeLiveDataNullSafety(
            orderFlowInteractor.provideOrderCostLiveData(),
            this::onOrderCostLoaded
        )
    }

    private fun onOrderCostLoaded(orderCost: Resource<UIOrderCost>) {
        // Only LOADING shimmers the button; SUCCESS and ERROR both stop it.
        setMainButtonShimmering(orderCost.status == Status.LOADING)
        updateMainButtonStyle()
        if (orderCost.status == Status.ERROR) {
            // ERROR is expected to carry its exception, and the stored cost is left unchanged. For
            // example, LOADING then SUCCESS starts the shimmer, then stops it, stores the data and
            // updates the discounts.
            showError(orderCost.e!!)
        } else if (orderCost.status == Status.SUCCESS) {
            this.orderCost = orderCost.data
            updateOrderDiscounts()
        }
    }

    private fun updateOrderDiscounts() {
        val priceInteractor = orderFlowInteractor.orderPriceInteractor()
        orderCost?.run {
            val carClass = priceInteractor.dataProvider().selectedCarType
            val uiDiscount = getDiscount(carClass, productEstimates)
            val bonuses = priceInteractor.dataProvider().availableBonuses
            // Safe casts mean that if the first two flow items are other controller types, the
            // matching calls are skipped.
            val orderDiscountController = controllers[0] as? OrderDiscountFIController

            val carClassCarouselVerticalFIController =
                controllers[1] as? CarClassCarouselVerticalFIController
            // The discount block is hidden only when there are no bonuses and no discount. For
            // example, 0 bonuses and a null discount hide it and give the carousel top elevation,
            // while 5 bonuses show it and drop that elevation.
            if (bonuses <= 0 && uiDiscount == null) {
                orderDiscountController?.setVisibleContent(false)
                carClassCarouselVerticalFIController?.setTopElevation(true)
            } else {
                orderDiscountController?.setVisibleContent(true)
                carClassCarouselVerticalFIController?.setTopElevation(false)
            }
        }
    }

    private fun updateMainButtonStyle() {
        // Pool selection is checked before the corporate flag, so a corporate pool order still
        // gets a pool style.
        if (orderFlowInteractor.carClassInteractor().dataProvider().isPoolSelected) {
            val mainButtonStyle =
                if (getPoolChecklistUseCase.execute().orderCanBeCreated()) {
                    MainButtonWithRightBlockCellView.Style.STANDARD_LIGHT
                } else {
                    MainButtonWithRightBlockCellView.Style.STANDARD_DISABLED
                }
            mainButton?.style = mainButtonStyle
        } else if (orderFlowInteractor.isCorporate()) {
            mainButton?.style = MainButtonWithRightBlockCellView.Style.CORPORATE
        } else {
            mainButton?.style = MainButtonWithRightBlockCellView.Style.STANDARD_LIGHT
        }
    }

    private fun createMainButton(): MainButtonWithRightBlockCellView {
        val mainButton = MainButtonWithRightBlockCellView(requireContext())
        val iconResource: Int
        // Only corporate orders get a style at creation; the others keep the view's default until
        // updateMainButtonStyle runs.
        if (orderFlowInteractor.isCorporate()) {
            mainButton.style = MainButtonWithRightBlockCellView.Style.CORPORATE
            iconResource = R.drawable.ic_order_time_white
        } else {
            iconResource = R.drawable.ic_order_time_inactive
        }
        mainButton.icon = iconResource
        mainButton.text = mainButton.context.getStringL(R.string.common_order)
        mainButton.bindOrderTime(orderFlowInteractor.dataProvider().orderTime)
        mainButton.clickListenerMain = View.OnClickListener {
            runDebounceClickCode {
                // The style doubles as state: a disabled-looking button opens the pool checklist
                // instead of completing the flow.
                if (mainButton.style == MainButtonWithRightBlockCellView.Style.STANDARD_DISABLED) {
                    orderFlowInteractor.showPoolChecklist()
                } else {
                    orderFlowInteractor.completeFlow()
                }
            }
        }
        // The right block opens order time selection and, unlike the main area, is not debounced.
        mainButton.clickListenerRightBlock = View.OnClickListener {
            orderFlowInteractor.orderTimeInteractor().navigator().selectOrderTime()
        }
        return mainButton
    }

    private fun setMainButtonShimmering(expression: Boolean) {
        if (expression) {
            mainButton?.startShimmering()
        } else {
            mainButton?.stopShimmering()
        }
    }

    private fun isStartRoutePointSet(): Boolean =
        orderFlowInteractor.dataProvider().getStartRoutePoint() != null

    private fun onOrderTimeChanged(orderTime: UIOrderTime) {
        mainButton?.apply { bindOrderTime(orderTime) }
    }

    private fun onCarClassChanged(carClass: UICarClass) {
        updateMainButtonStyle()
    }

    private fun onRiderChanged(rider: UIRider) {
        updateMainButtonStyle()
    }

    private fun onOrderStartRoutePointChanged(startRoutePoint: UIAddress) {
        // Any emitted start point enables the button; the initial state comes from
        // isStartRoutePointSet when the button is created.
        mainButton?.isEnabled = true
    }

    private fun displayFlowStep(items: List<AbsFlowStepItemController>) {
        EvrivelLogger.log("displayFlowStep()")
        addItemsToCard(items)
        addMainButtonToCard()
    }

    private fun addMainButtonToCard() {
        mainButton = createMainButton().apply {
            // Disabled until a start route point is known.
            isEnabled = isStartRoutePointSet()
            shimmerViews.add(WeakReference(this))
        }
        requireView()
            .findViewById<MorphContentCardView>(R.id.cardViewFlowStep)
            .addViewToCard(mainButton!!)
    }

    private fun getParentOrderFlowInteractor(): OrderFlowInteractor =
        parentFragment as OrderFlowInteractor

    private fun MainButtonWithRightBlockCellView
        .bindOrderTime(orderTime: UIOrderTime) {
        // The right block shows the day of week and the time description derived from the same
        // order time.
        fillRightBlockData(getDayOfWeek(orderTime), getTimeDescription(orderTime))
    }

    private fun renderFlow(flow: CreateOrderFlow) {
        // Re-rendering destroys the previous controllers before replacing them, so their views are
        // released first.
        controllers.forEach { it.onDestroyView() }
        controllers.clear()

        // The order of flow.items fixes the controller positions that updateOrderDiscounts relies
        // on.
        flow.items.forEach { flowItem ->
            controllers.add(getFIController(flowItem, orderFlowInteractor))
        }
        displayFlowStep(controllers)
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all its data comes from the parent interactor.
         */
        fun getInstance() = FlowStepOrderMultiDetailFragment()
    }
}
