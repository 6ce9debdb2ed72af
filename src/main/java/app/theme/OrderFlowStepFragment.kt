/*
 * Shows one step of the order flow: a Compose column with a promo banner, the car-class carousel,
 * the price row, four option cells and the action buttons, hosted in a ComposeView inside the
 * fragment's layout. onCreate sets the shared-element transition and starts two performance
 * traces. onViewCreated builds the controllers in bindViewModel before setting the Compose
 * content, which reads their LiveData through observeAsState, so the controllers must exist before
 * composition. Order cost is observed only after onPreDrawDone and is routed to the action-button
 * controller. onDestroyView clears every controller, and the next onViewCreated builds fresh ones.
 */
package app.theme

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnPreDraw
import java.lang.ref.WeakReference
import ua.com.renritra.R
import app.address.OrderCost
import app.address.OrderFlowMode
import ua.com.renritra.base.presentation.model.StateData
import ua.com.renritra.uicomponents.views.card.MorphContentCardView
import ua.com.renritra.domain.models.growth.EtaDecreaseGroup
import ua.com.renritra.domain.models.growth.EtaDecreaseOverTenMinGroup
import ua.com.renritra.domain.models.growth.PromoCodeGroup
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor
import app.di.ViewIds
import app.ui.components.Divider
import app.ui.components.MainActionButton
import app.ui.components.OrderTaxButtonContent
import app.ui.ext.clearMargins
import app.ui.ext.toAlpha
import app.ui.CrashlyticsLogger
import app.ui.getFlowStateTitle
import app.ui.iconRes
import app.ui.observeLive
import app.ui.modifier.loadingPlaceholder
import app.localization.getScreenString
import app.ui.typography.TextStyles
import app.mapping.OrderTextFormatter
import app.mapping.maskedPhone
import app.order.section.asOrderSection
import app.order.section.asProfileSection
import app.flow.base.BaseFlowFragment
import app.flow.view.CarClassCarouselStep
import order.flow.TransitionFactory
import orderitem.OrderItemMapper
import steps.OrderItemType
import order.items.OrderItemFactory
import orderui.OrderStatusViewModel
import orderui.PaymentOptionsViewModel
import orderui.OrderPriceViewModel
import orderui.OrderDiscountViewModel
import callback.api.LifecycleCallbacks
import ui.base.StepItemView
import ui.fragment.FragmentUtils

/**
 * The interactor type comes from the parent fragment (see createBinding), so this fragment must be
 * nested in a parent that implements OrderFlowInteractor.
 */
class OrderFlowStepFragment : BaseFlowFragment<OrderFlowInteractor.State, OrderFlowInteractor.Event, OrderFlowInteractor, PriceScreenViewModel>() {
    /**
     * Built once per view in bindViewModel by the carousel controller and handed to AndroidView as
     * is.
     */
    private lateinit var carClassCarouselView: View
    private lateinit var carClassCarouselVerticalFIController: CarClassCarouselStep
    private lateinit var orderPriceController: OrderPriceViewModel
    private lateinit var orderMultiDetailsController: PaymentOptionsViewModel
    private lateinit var actionButtonsController: OrderStatusViewModel
    private lateinit var discountController: OrderDiscountViewModel
    /**
     * Performance-trace handles from onCreate; onViewCreated and onResume pass them on to be
     * tracked once drawing is done, and a null marker is skipped.
     */
    private var traceCreateMarker: Any? = null
    private var traceResumeMarker: Any? = null
    /**
     * Held weakly so the fragment does not keep the listener alive; onPause notifies it only while
     * it is still reachable.
     */
    private var pauseListenerRef: WeakReference<LifecycleCallbacks>? = null

    override fun provideViewModelClass2(): Class<PriceScreenViewModel> = PriceScreenViewModel::class.java

    /**
     * Casts the parent fragment on each call; it throws if there is no parent or the parent is not
     * an OrderFlowInteractor.
     */
    override fun createBinding(): OrderFlowInteractor = parentFragment as OrderFlowInteractor

    /**
     * Creates the five controllers for the current view. The discount, price and payment
     * controllers start observing as soon as they are created; the action-button controller
     * instead routes its errors to handleError. The carousel view is made last, from its
     * controller, and is what CarClassCarousel later embeds.
     */
    override fun bindViewModel() {
        discountController = OrderDiscountViewModel(viewModelBinding, requireContext()).also { it.subscribe() }
        carClassCarouselVerticalFIController = CarClassCarouselStep(
            itemViewType = OrderItemType.CAR_CLASS_CAROUSEL_VERTICAL_TYPE_ITEM,
            resources = resourcesProvider,
            interactor = viewModelBinding.asProfileSection(),
            carClassSelectionBinding = viewModelBinding,
            promoGroup = PromoCodeGroup.DEFAULT,
            etaGroup = EtaDecreaseGroup.DEFAULT,
            etaOverTenMinutesGroup = EtaDecreaseOverTenMinGroup.DEFAULT
        )
        orderPriceController = OrderPriceViewModel(viewModelBinding).also { it.subscribe() }
        orderMultiDetailsController = PaymentOptionsViewModel(viewModelBinding).also { it.subscribe() }
        actionButtonsController = OrderStatusViewModel(viewModel).also { vm ->
            vm.setOnError { error: Throwable -> handleError(error) }
        }
        carClassCarouselView = carClassCarouselVerticalFIController.createView(requireContext())
    }

    /**
     * Clears each controller before the base teardown; bindViewModel runs again on the next
     * onViewCreated, so the old instances are never reused.
     */
    override fun onDestroyView() {
        discountController.clear()
        carClassCarouselVerticalFIController.clear()
        orderPriceController.clear()
        orderMultiDetailsController.clear()
        actionButtonsController.clear()
        super.onDestroyView()
    }

    /**
     * Order-cost updates are observed only from this hook on, so until it runs the action buttons
     * stay in the state seeded by loadingState().
     */
    override fun onPreDrawDone() {
        observeLive(viewModelBinding.orderCostLive, ::onOrderCostLoaded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands over the view-created trace started in onCreate.
        traceCreateMarker?.let { viewModel.dequeueTrackEventWhenDoneDrawing(it) }
        CrashlyticsLogger.instance.logMessage("open compose screen")
        // Must come before setContent: the composables read the lateinit controllers and the
        // prebuilt carousel view, which would still be uninitialized if composition ran first.
        bindViewModel()
        val card = requireView().findViewById<MorphContentCardView>(ViewIds.cardViewFlowStep).apply {
            resetElevation()
            clearMargins()
        }
        val composeView = requireView().findViewById<ComposeView>(ViewIds.composeViewFlowStep)
        // Keeps the composition alive until the view lifecycle is destroyed, in step with the
        // controller teardown in onDestroyView.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        composeView.setContent {
            OrderFlowContent()
        }
        // Runs after setContent, so the postponed enter transition starts with the Compose content
        // already in place.
        setupPreDraw(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transition is set here and released in setupPreDraw once the view first pre-draws.
        sharedElementEnterTransition = TransitionFactory.createMoveTransition(requireContext())
        // Both traces start at creation; the resume trace is handed over in onResume.
        traceCreateMarker = viewModel.startPerformanceTrace("TraceFlowStepOrderNewViewCreated")
        traceResumeMarker = viewModel.startPerformanceTrace("TraceFlowStepOrderNewResume")
    }

    override fun onPause() {
        super.onPause()
        // Called after the base pause; a null or cleared reference does nothing.
        pauseListenerRef?.get()?.onHostPaused()
    }

    override fun onResume() {
        // Runs on every resume, so the same marker is handed over again after each pause.
        traceResumeMarker?.let { viewModel.dequeueTrackEventWhenDoneDrawing(it) }
        super.onResume()
    }

    override fun renderSteps(steps: List<StepItemView>) {
    }

    /**
     * Builds a new mapper on each call from a fresh cast of the parent fragment.
     */
    override fun getStepMapper(): OrderItemMapper {
        return OrderItemFactory(createBinding(), resourcesProvider)
    }

    /**
     * The comment cell's tap ends here and opens the comment through the payment controller.
     */
    private fun onMultiDetailsReset() {
        orderMultiDetailsController.openComment()
    }

    /**
     * The passenger cell's tap ends here in every rider state.
     */
    private fun onMultiDetailsCleared() {
        orderMultiDetailsController.openRiderInfo()
    }

    /**
     * Every state, including loading and success, goes to the action-button controller, which
     * drives the loading placeholder; only StateData.Error2 also shows an error.
     */
    private fun onOrderCostLoaded(orderResource: StateData<OrderCost>) {
        actionButtonsController.setOrderResource(orderResource)
        if (orderResource is StateData.Error2) {
            showError2(orderResource.exception)
        }
    }

    /**
     * The shape rounds just the top two corners by button_corner_radius; the column and the
     * discount banner both clip to it, so a green banner's top corners follow the card. Children
     * stack top to bottom in the order written.
     */
    @Composable
    private fun OrderFlowContent() {
        val backgroundShape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.button_corner_radius),
            topEnd = dimensionResource(R.dimen.button_corner_radius)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(backgroundShape)
                .background(colorResource(R.color.uk_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DiscountBanner(shape = backgroundShape)
            CarClassCarousel()
            BottomSection()
            ExtrasRow()
            ActionButtons()
        }
    }


    @Composable
    private fun ActionButtons() {
        // Seeded with loadingState(), so the row starts as a loading placeholder until the
        // controller posts a value.
        val orderResource by actionButtonsController.orderResourceLive.observeAsState(
            initial = actionButtonsController.loadingState()
        )
        val containerModifier = buildCardModifier(isLoading = orderResource is StateData.Loading)
        Row(
            modifier = containerModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons share this enabled flag and theme, so they are always enabled or
            // disabled together.
            val routeChanged by actionButtonsController.routeChangedLive.observeAsState(
                initial = actionButtonsController.hasPaymentMethod()
            )
            val tariffTheme by actionButtonsController.tariffLive.observeAsState(
                initial = actionButtonsController.defaultTariff()
            )
            ActionButton(
                enabled = routeChanged,
                theme = tariffTheme
            )
            ConfirmButton(
                enabled = routeChanged,
                theme = tariffTheme
            )
        }
    }

    @Composable
    private fun RowScope.ActionButton(enabled: Boolean, theme: TariffTheme) {
        val flow = viewModel.getNextOrderFlow()
        val buttonTextId = getFlowStateTitle(flow)
        val actionText = stringResource(buttonTextId)
        val buttonModifier = Modifier
            .weight(1f)

        MainActionButton(
            text = actionText,
            modifier = buttonModifier,
            enabled = enabled,
            theme = theme,
            onClick = { handleOrderActionButton(flow) }
        )

    }

    @Composable
    private fun ConfirmButton(enabled: Boolean, theme: TariffTheme) {
        // A square of ui_big_dimen; zero content padding lets ConfirmButtonContent fill the whole
        // square with its centred labels or icon.
        val buttonSize = dimensionResource(R.dimen.ui_big_dimen)
        val contentColor = colorResource(theme.contentColorRes)
        Button(
            onClick = { viewModelBinding.asOrderSection().secondaryButton().onClick() },
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.base_dimen))
                .size(buttonSize),
            enabled = enabled,
            shape = RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(theme.backgroundColorRes),
                contentColor = contentColor
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            ConfirmButtonContent(buttonSize, contentColor)
        }
    }

    @Composable
    private fun ConfirmButtonContent(size: Dp, contentColor: Color) {
        val labels by actionButtonsController.buttonLabelsLive.observeAsState(
            initial = actionButtonsController.defaultButtonLabels()
        )
        val firstLabel = labels.first
        val secondLabel = labels.second
        Column(
            modifier = Modifier.size(size),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val style = TextStyles.instance.caption().copy(color = contentColor)
            // Both labels set gives two stacked lines; only the second gives one line; every other
            // case, including only the first being set, falls back to the icon. For example ("5",
            // "min") shows two lines, (null, "min") one line and ("5", "") the icon.
            if (!firstLabel.isNullOrEmpty() && !secondLabel.isNullOrEmpty()) {
                Text(text = firstLabel, style = style)
                Text(text = secondLabel, style = style)
            } else if (!secondLabel.isNullOrEmpty()) {
                Text(text = secondLabel, style = style)
            } else {
                Image(
                    painter = painterResource(iconRes(viewModel.getIconType())),
                    contentDescription = ""
                )
            }
        }
    }

    @Composable
    private fun buildCardModifier(isLoading: Boolean): Modifier {
        val base = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.base_dimen),
                end = dimensionResource(R.dimen.base_dimen),
                bottom = dimensionResource(R.dimen.base_dimen)
            )
            .height(dimensionResource(R.dimen.card_height))
        return if (isLoading) base.loadingPlaceholder() else base
    }

    /**
     * COMPLETE_ORDER_FLOW completes the order through subscribeDebouncedAction;
     * CONTINUE_ORDER_FLOW continues with the product selected at tap time and does nothing when
     * none is selected; any other mode is ignored.
     */
    private fun handleOrderActionButton(flow: OrderFlowMode) {
        val uiCarClass = viewModel.getSelectedProduct()
        when (flow) {
            OrderFlowMode.COMPLETE_ORDER_FLOW ->
                subscribeDebouncedAction {
                    viewModelBinding.completeOrder()
                }

            OrderFlowMode.CONTINUE_ORDER_FLOW ->
                uiCarClass?.let { carClass ->
                    viewModelBinding.continueWithCarClass(carClass)
                }

            else -> {}
        }
    }

    @Composable
    private fun BottomSection() {
        // The price row sits between a full-width divider above and a divider inset by
        // double_dimen on both sides below; SpaceBetween pushes the price text to the start and
        // the price button to the end.
        Divider()
        Row(
            modifier = Modifier
                .height(dimensionResource(R.dimen.pin_height_compose))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SurgePriceRow()
            PriceSection()
        }
        Divider(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.double_dimen),
                end = dimensionResource(R.dimen.double_dimen)
            )
        )
    }

    @Composable
    private fun CarClassCarousel() {
        // The factory returns the view built in bindViewModel instead of creating one, so there is
        // one carousel view per fragment view.
        AndroidView(factory = { carClassCarouselView })
    }


    @Composable
    private fun RowScope.EmptyOption() {
        // A zero icon id is never drawn because OptionItem skips the image for it;
        // the empty option stays disabled.
        OptionItem(icon = 0, text = "", enabled = false) { }
    }

    @Composable
    private fun RowScope.OptionItem(
        @DrawableRes icon: Int,
        text: String,
        enabled: Boolean,
        surgeOrCount: Int = 0,
        onClick: () -> Unit
    ) {
        // Weight 1 makes the cells in ExtrasRow share the width evenly; disabled cells fade
        // through toAlpha and ignore taps.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .alpha(enabled.toAlpha())
                .clickable(enabled = enabled, onClick = onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A positive count replaces the icon with a counter badge
            if (surgeOrCount > 0) {
                OptionCounter(surgeOrCount)
            } else if (icon != 0) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(
                        dimensionResource(R.dimen.medium_dimen),
                        dimensionResource(R.dimen.medium_dimen)
                    )
                )
            }
            // The caption dimension is read as dp and its number reused as sp: a 12dp
            // caption_text_size becomes 12.sp, so the text follows the user's font scale.
            Text(
                text = text,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.min_dimen)),
                color = colorResource(R.color.uk_graphite_text),
                fontSize = dimensionResource(R.dimen.caption_text_size).value.sp,
                fontFamily = FontFamily.SansSerif,
                letterSpacing = 0.sp
            )
        }
    }

    @Composable
    private fun OptionCounter(count: Int) {
        // A circular badge of medium_dimen holding the count.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.medium_dimen))
                .background(colorResource(R.color.blue_transparent_15), CircleShape)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // Makes the measured content square by its longer side and centres it: content
                    // 30 by 20 gives side 30, placed at (0, 5).
                    val side = maxOf(placeable.width, placeable.height)
                    layout(side, side) {
                        placeable.placeRelative((side - placeable.width) / 2, (side - placeable.height) / 2)
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = count.toString(),
                color = colorResource(R.color.blue),
                fontSize = dimensionResource(R.dimen.caption_text_size).value.sp
            )
        }
    }

    @Composable
    private fun PriceSection() {
        // The button is enabled only while there is a discount, seeded from hasPromo() before the
        // first LiveData value arrives.
        val hasDiscount by orderPriceController.hasDiscountLive.observeAsState(initial = orderPriceController.hasPromo())
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // Flat in every state, so enabling or disabling changes only its look; a tap asks the
            // price controller to refresh the price.
            Button(
                onClick = { orderPriceController.refreshPrice() },
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.double_dimen),
                        end = dimensionResource(R.dimen.double_dimen)
                    )
                    .height(dimensionResource(R.dimen.def_button_chips_height)),
                enabled = hasDiscount,
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp
                ),
                shape = RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.uk_gray_background),
                    contentColor = colorResource(R.color.uk_carbon_text)
                ),
                contentPadding = PaddingValues(
                    start = dimensionResource(R.dimen.two_post_base_dimen),
                    end = dimensionResource(R.dimen.two_post_base_dimen)
                ),
                content = { OrderTaxButtonContent() }
            )
        }
    }

    @Composable
    private fun SurgePriceRow() {
        // No initial value, so the first composition sees null and draws nothing until a price
        // arrives.
        val price by orderPriceController.priceViewLive.observeAsState()
        val text = price?.first
        val showIcon = price?.second ?: false
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (text != null) {
                Text(
                    text = text,
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.double_dimen)
                    ),
                    fontSize = dimensionResource(R.dimen.display_text_size).value.sp,
                    color = colorResource(R.color.uk_carbon_text),
                    letterSpacing = 0.sp
                )
                // The surge icon appears only when a price text exists and the pair's second value
                // is true.
                if (showIcon) {
                    Icon(
                        modifier = Modifier.padding(end = dimensionResource(R.dimen.double_dimen)),
                        painter = painterResource(R.drawable.ic_surge_price),
                        contentDescription = ""
                    )
                }
            }
        }
    }

    @Composable
    private fun DiscountBanner(shape: RoundedCornerShape) {
        val promoText by discountController.discountLive.observeAsState()
        // The banner takes no space when the text is null or empty, so the carousel then starts
        // right at the rounded top.
        if (!promoText.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.order_flow_discount_height))
                    .clip(shape)
                    .background(colorResource(R.color.green)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier,
                    text = promoText ?: "",
                    fontSize = dimensionResource(R.dimen.caption_text_size).value.sp,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    color = colorResource(R.color.white)
                )
            }
        }
    }

    @Composable
    private fun ExtrasRow() {
        // Holds four weighted cells in a fixed order: payment, passenger, comment and extras.
        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.base_dimen),
                    end = dimensionResource(R.dimen.base_dimen)
                )
                .height(dimensionResource(R.dimen.order_flow_multi_details_height))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MultiDetailsItem()
            PassengerInfoItem()
            CommentButton()
            ExtraButton()
        }
    }

    @Composable
    private fun RowScope.MultiDetailsItem() {
        val paymentType by orderMultiDetailsController.paymentTypeLive.observeAsState(
            initial = orderMultiDetailsController.defaultPaymentType2
        )

        // Delegated properties cannot be smart-cast, hence the !! after the null check. A null
        // payment type leaves a disabled blank cell, so the other three cells keep their widths.
        if (paymentType != null) {
            val paymentIcon = OrderTextFormatter.instance.paymentIconRes(
                paymentType!!.paymentType, paymentType!!.cardType
            )
            val paymentText = OrderTextFormatter.instance.paymentLabel(
                LocalContext.current, paymentType!!.paymentType, paymentType!!.description
            )
            // canSelectPayment() is read only when this cell recomposes; it is not observed.
            OptionItem(
                icon = paymentIcon,
                text = paymentText,
                enabled = orderMultiDetailsController.canSelectPayment(),
                onClick = { orderMultiDetailsController.resetCarClass() }
            )
        } else {
            EmptyOption()
        }
    }

    @Composable
    private fun RowScope.PassengerInfoItem() {
        val rider by orderMultiDetailsController.riderLive.observeAsState()
        // A rider who is not the user shows the active icon and masked phone; no rider, or the
        // user riding, shows the inactive icon and default text. Both cases open rider info on
        // tap.
        if (rider != null && !rider!!.isRidesMe) {
            OptionItem(
                icon = R.drawable.ic_rider_multi_active,
                text = rider!!.maskedPhone(),
                enabled = true,
                onClick = { onMultiDetailsCleared() }
            )
        } else {
            OptionItem(
                icon = R.drawable.ic_rider_multi_inactive,
                text = getScreenString(R.string.passenger_info_default),
                enabled = true,
                onClick = { onMultiDetailsCleared() }
            )
        }
    }

    @Composable
    private fun RowScope.CommentButton() {
        // Reading .value into a local allows the smart cast below.
        val comment = orderMultiDetailsController.commentLive.observeAsState().value
        // Only the icon depends on the comment, blue when it is non-blank and black when it is
        // null or blank; the label and the action stay the same.
        if (comment != null && !comment.isBlank()) {
            OptionItem(
                icon = R.drawable.ic_add_comment_blue,
                text = getScreenString(R.string.orders_comment),
                enabled = true,
                onClick = { onMultiDetailsReset() }
            )
        } else {
            OptionItem(
                icon = R.drawable.ic_add_comment_black,
                text = getScreenString(R.string.orders_comment),
                enabled = true,
                onClick = { onMultiDetailsReset() }
            )
        }
    }

    @Composable
    private fun RowScope.ExtraButton() {
        // Seeded with the controller's current count; zero shows the extras icon, and a positive
        // count shows the badge instead.
        val optionsCount by orderMultiDetailsController.optionsCountLive.observeAsState(
            initial = orderMultiDetailsController.optionsCount
        )

        OptionItem(
            icon = R.drawable.ic_extras,
            text = getScreenString(R.string.ride_conditions_add),
            enabled = true,
            surgeOrCount = optionsCount,
            onClick = { orderMultiDetailsController.submitOptions() }
        )
    }

    /**
     * Postpones the enter transition and starts it at the first pre-draw, so the shared-element
     * transition set in onCreate runs once the layout is measured.
     */
    private fun setupPreDraw(view: View) {
        FragmentUtils.postponeEnter(this)
        view.doOnPreDraw { startPostponedEnterTransition() }
    }

    companion object {
        fun newInstance(): OrderFlowStepFragment = OrderFlowStepFragment()
    }

}
