/*
 * Payment step of the delivery flow. It builds step item views from the parent's map state and
 * stacks them with one main button inside a single card. After a pre-draw and a short delay, it
 * starts observing the parent's cost state. Each cost update sets the button's loading look and
 * label, logs a cost calculation when the fare id changes, shows or hides the discount and debt
 * rows, and sends a ButtonSize to the activity. The parent fragment must implement
 * DeliveryFlowInteractor and the activity GoogleMapLabelLocationProvider, or the casts throw.
 */
package app.delivery.flow

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.doOnPreDraw
import app.address.OrderFlowMode
import app.address.PaymentMethod2
import ua.com.renritra.base.presentation.model.StateData
import app.delivery2.DeliveryUIOrderCost
import app.di.ViewIds
import app.flow.orderprice.OrderDebtFlowItemView
import app.flow.orderprice.PriceDebtFlowItemView
import app.localization.getLocalizedString
import app.localization.getScreenString
import app.order.interactor.DeliveryFlowInteractor
import app.di2.ColorResources as ColorIds
import app.di2.LayoutIds
import app.resources.ResourceIds
import order.flow.TransitionFactory
import app.ui.ResourcesProvider
import app.ui.getFlowStateTitle as flowStateTitle
import viewutils.resetElevation
import app.ui.observeNonNullInFragment
import app.ui.postponeTransitions
import app.ui.startPostponedTransitions
import app.ui.ext.clearMargins
import app.ui.ext.getColorCompat
import app.ui.orderitems.DeliveryOrderItemMapper
import callback.api.LifecycleCallbacks
import flow.views.CarTypeBlock
import app.route.contract.GoogleMapLabelLocationProvider
import items.ItemList
import steps.OrderItemType
import org.kodein.di.generic.instance
import ui.base.StepItemView
import ui.base2.ViewModelFragment
import listeners.DeliveryOrderActionListener
import java.lang.ref.WeakReference
import ua.com.renritra.uicomponents.views.card.MorphContentCardView
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView

@StabilityInferred(parameters = 0)
class DeliveryPaymentFragment : ViewModelFragment<DeliveryFlowViewModel>(LayoutIds.deliveryPayment), DeliveryOrderActionListener {

    private val resourcesProvider: ResourcesProvider by instance()

    /**
     * Cast on every access, so it throws ClassCastException if the activity does not implement the
     * interface.
     */
    private val roleCallback: GoogleMapLabelLocationProvider
        get() = activity as GoogleMapLabelLocationProvider

    /**
     * Resolved from the parent fragment on every access; flowInteractor below is only an alias for
     * it.
     */
    private val parentInteractor: DeliveryFlowInteractor
        get() = parentFragment as DeliveryFlowInteractor

    private val flowInteractor: DeliveryFlowInteractor
        get() = parentInteractor

    /**
     * Step item views owned here; each gets clear() before the list is rebuilt and when the view
     * is destroyed.
     */
    private val orderItems = ArrayList<StepItemView>()
    private var mainButton: MainButtonWithDescriptionCellView? = null
    /**
     * Holds the previous successful cost, so a cost calculation is logged only when the fare id
     * changes.
     */
    private var lastOrderCost: DeliveryUIOrderCost? = null
    /**
     * Weak reference to the main button; onPause calls onStart through it.
     */
    private var stateListenerRef: WeakReference<LifecycleCallbacks>? = null

    override fun provideViewModelClass(): Class<DeliveryFlowViewModel> =
        DeliveryFlowViewModel::class.java

    override fun onPaymentTypeTap() {
        viewModel.logEvent("delivery_payment_type_tap")
    }

    override fun onPaymentChanged(oldPayment: PaymentMethod2?, newPayment: PaymentMethod2?) {
        viewModel.logPaymentTypeChange(oldPayment, newPayment)
    }

    override fun onCommentTap() {
        viewModel.logEvent("delivery_comment_tap")
    }

    companion object {
        fun createFragment(): DeliveryPaymentFragment {
            return DeliveryPaymentFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionFactory.createTransition(requireContext())
    }

    override fun onDestroyView() {
        // Items are cleared before super so they are released while the view still exists.
        for (i in orderItems) {
            i.clear()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // onStart is the same call setButtonLoading uses to leave the loading look, so pausing
        // drops any loading indicator still showing.
        stateListenerRef?.get()?.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The card is looked up by id, and its elevation and margins are reset before any items
        // are added.
        val flowStepCardView = this.view!!.findViewById<MorphContentCardView>(ViewIds.cardViewFlowStep)
        flowStepCardView.resetElevation()
        flowStepCardView.clearMargins()
        onViewReady(view)
    }

    private fun onViewReady(view: View) {
        // Transitions are held until the items are bound. The pre-draw callback plus a 55 ms delay
        // then starts them, and only after that subscribes to cost, so the button exists before
        // any cost update arrives.
        postponeTransitions()
        bindOrderItems(flowInteractor.mapState)
        view.doOnPreDraw {
            view.postDelayed({
                startPostponedTransitions()
                startObservingCost()
            }, 55L)
        }
    }

    private fun startObservingCost() {
        observeNonNullInFragment(flowInteractor.trackingState, ::onOrderCostLoaded)
    }

    private fun onOrderCostLoaded(resource: StateData<DeliveryUIOrderCost>) {
        // Loading drives both the spinner and the label. Only Success updates the stored cost and
        // the row visibility, Error shows the error, and any other state changes nothing more.
        val isLoading = resource is StateData.Loading<*>
        setButtonLoading(isLoading)
        updateButtonText(isLoading)
        when (resource) {
            is StateData.Success<DeliveryUIOrderCost> -> {
                // Must run before lastOrderCost is replaced, because it compares against the
                // previous fare id.
                updateOrderCost(resource.data)
                lastOrderCost = resource.data
                updateItemStates()
            }
            is StateData.Error<*> -> showError(resource.exception)
            else -> Unit
        }
    }

    private fun updateOrderCost(orderCost: DeliveryUIOrderCost) {
        // Example: the first success has no previous cost, so null differs from the fare id and it
        // logs; a later success with the same fare id does not log.
        if (lastOrderCost?.getFareId() != orderCost.getFareId()) {
            viewModel.logCostCalculation(orderCost)
        }
    }

    private fun bindOrderItems(itemList: ItemList) {
        orderItems.forEach { it.clear() }
        orderItems.clear()

        itemList.getItems().forEach { itemType ->
            val view = createItemMapper().map(itemType) ?: return@forEach
            orderItems.add(view)
        }
        renderItems(orderItems)
    }

    private fun renderItems(list: List<StepItemView>) {
        addItemsToCard(list.toMutableList())
        attachButton()
    }

    private fun addItemsToCard(list: List<StepItemView>) {
        // Existing content is cleared first so a rebind does not duplicate rows, and each view is
        // tagged with its step item type.
        val cardView = view!!.findViewById<MorphContentCardView>(ViewIds.cardViewFlowStep)
        cardView.clearCardContent()
        list.forEach { item ->
            val view = item.createView(requireContext())
            view.tag = item.stepItem
            this.view!!.findViewById<MorphContentCardView>(ViewIds.cardViewFlowStep).addCardContent(view)
        }
    }

    private fun updateItemStates() {
        val count = viewModel.count
        val productInfo = viewModel.fare
        val priceInfo = viewModel.costFactor

        // Rows are matched by step item type; a missing row or a view of another class yields
        // null, and its update is skipped.
        val productHolder = (orderItems.find { it.stepItem == OrderItemType.ORDER_PRODUCT_INFO_ITEM }) as? CarTypeBlock
        val discountHolder = (orderItems.find { it.stepItem == OrderItemType.ORDER_DISCOUNT_ITEM }) as? PriceDebtFlowItemView
        val discountInfoHolder = (orderItems.find { it.stepItem == OrderItemType.ORDER_RIDER_DEBT_ITEM }) as? OrderDebtFlowItemView

        // Example: count 0, no fare and costFactor 1.5 give hasAdditionalInfo false and
        // hasPriceInfo true, so only the debt row shows; a cost factor of null or 0.0 counts as no
        // price info.
        val hasAdditionalInfo = count > 0 || productInfo != null
        val hasPriceInfo = !(priceInfo == null || priceInfo == 0.0f)

        discountHolder?.setViewVisible(hasAdditionalInfo)
        discountInfoHolder?.setViewVisible(hasPriceInfo)

        // The product row is highlighted only when neither discount nor debt information is shown.
        if (hasAdditionalInfo || hasPriceInfo) {
            productHolder?.setHighlighted(false)
        } else {
            productHolder?.setHighlighted(true)
        }
        updateButtonStyle(hasAdditionalInfo, hasPriceInfo)
    }

    private fun updateButtonStyle(hasAdditionalInfo: Boolean, hasPriceInfo: Boolean) {
        // Both flags true gives Small, both false gives Large, and exactly one true gives Medium.
        val size: ButtonSize = when {
            hasAdditionalInfo && hasPriceInfo -> ButtonSize.Small
            !hasAdditionalInfo && !hasPriceInfo -> ButtonSize.Large
            else -> ButtonSize.Medium
        }
        roleCallback.render(size)
    }

    fun createItemMapper(): DeliveryOrderItemMapper {
        return DeliveryOrderItemMapper(resourcesProvider, parentInteractor, this)
    }

    private fun attachButton() {
        val mainButton = createMainButton()
        // Enabled only when the view model has a start address.
        mainButton.isEnabled = hasFareInfo()
        // Kept weakly so onPause can reset the button without the fragment holding it.
        stateListenerRef = WeakReference(mainButton)
        view!!.findViewById<MorphContentCardView>(ViewIds.cardViewFlowStep).addCardContent(mainButton)
        this.mainButton = mainButton
    }

    private fun createMainButton(): MainButtonWithDescriptionCellView {
        val button = MainButtonWithDescriptionCellView(requireContext())
        button.setBackgroundColor(button.context.getColorCompat(ColorIds.background))
        val flowType = viewModel.flowType
        button.setText(button.context.getLocalizedString(ResourceIds.buttonText))
        // updateButtonText replaces this label and this click listener on the first cost update.
        button.setClickListener { view -> onFlowStateClick(flowType, view) }
        return button
    }

    private fun onFlowStateClick(flowState: OrderFlowMode, view: View) {
        subscribeDebouncedAction { handleFlowState(flowState) }
    }

    private fun setButtonLoading(isLoading: Boolean) {
        if (isLoading) mainButton?.showLoading() else mainButton?.onStart()
    }

    private fun updateButtonText(isLoading: Boolean) {
        if (viewModel.isAvailable()) {
            mainButton?.setStyle(MainButtonWithDescriptionCellView.Style.activeStyle())
        } else {
            mainButton?.setStyle(MainButtonWithDescriptionCellView.Style.inactiveStyle())
        }
        val orderFlowType = viewModel.flowType
        mainButton?.apply {
            // While loading, the label shows the loading text and clicks are ignored; otherwise
            // the label comes from the flow type.
            setText(getScreenString(if (isLoading) ResourceIds.loadingText else flowStateTitle(orderFlowType)))
            setClickListener {
                if (!isLoading) {
                    handleFlowState(orderFlowType)
                }
            }
        }
    }

    private fun handleFlowState(flowState: OrderFlowMode) {
        when (flowState) {
            // Only the complete order flow triggers a debounced check, with false passed in; any
            // other mode does nothing.
            OrderFlowMode.COMPLETE_ORDER_FLOW -> subscribeDebouncedAction { flowInteractor.checkIfCanCreateOrder(false) }
            else -> {}
        }
    }

    private fun hasFareInfo(): Boolean = viewModel.deliveryInfo != null
}
