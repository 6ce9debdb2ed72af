/*
 * Runs the Compose screen for changing the payment method of an active order, driven by
 * ActiveOrderChangeViewModel. onCreate reads the order uid, builds the UI, starts loading the
 * order, watches its debt event and asks GooglePayHandler whether Google Pay is available; that
 * flag feeds the payment-method list. Picking a row stores the choice in the view model. The apply
 * button either goes back or, for a non-cash choice, opens a confirmation dialog. Confirming
 * either starts a Google Pay request, whose result returns through onActivityResult, or applies
 * the change directly; on success the payment type is returned as the activity result.
 */
package ua.com.renritra.screen.activeorderchange.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.wallet.AutoResolveHelper
import app.ui.components.ShipsIconButton
import app.ui.components.Divider as ComponentDivider
import app.navigation.ActivityNavigator.DialogNavigator
import app.payments.PaymentMethod
import app.googlepay.GooglePayHandler
import app.googlepay.GooglePayRequests
import app.intent.getOrderUid
import app.intent.putPaymentType
import ui.payment2.ConfirmChangeListener
import app.places.PlaceMapper
import app.address.PaymentMethod2 as PaymentMethodItem
import modifiers.loadingPlaceholder
import app.mapping.OrderTextFormatter
import app.payment.GooglePayRequest
import ui.base2.ViewModelActivity
import resource.Resource
import app.text.AppTextStyles
import ua.com.renritra.R
import ua.com.renritra.util.LiveDataEvent
import app.ui.observeNonNullInActivity
import ua.com.renritra.screen.activeorderchange.ActiveOrderChangeViewModel

class ActiveOrderPaymentTypeChangeActivity :
    ViewModelActivity<ActiveOrderChangeViewModel>(0) {

    /**
     * Set in onCreate before anything reads it; later calls to the view model, analytics and the
     * payment list all key on this uid.
     */
    private lateinit var orderUid: String

    /**
     * Created on first use, which is the updateEnabled call at the end of onCreate, so the handler
     * is built with a fully created activity.
     */
    private val paymentHelper: GooglePayHandler by lazy {
        GooglePayHandler(this)
    }

    /**
     * Starts false, so the payment list is first requested without Google Pay; when updateEnabled
     * reports true, PaymentTypeScreen observes the change and requests the list again with the
     * flag set.
     */
    private val googlePayEnabled = MutableLiveData(false)

    override fun provideViewModelClass() = ActiveOrderChangeViewModel::class.java

    /**
     * The pending transition is set after super.finish so the exit uses transition_out_left with
     * no enter animation. This also applies when goBack finishes the screen through onBackPressed.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.transition_out_left)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result stops here, so the inner branches only run for RESULT_OK and
        // errors.
        if (resultCode == Activity.RESULT_CANCELED) return

        // Only request code 993 is handled, the same code startGooglePayFlow passes to
        // requestPaymentData; any other request code is ignored.
        when (requestCode) {
            993 -> when (resultCode) {
                // Success hands the returned Intent to GooglePayRequests, which calls back into
                // onGooglePayResult with the parsed request.
                Activity.RESULT_OK -> handleGooglePayIntent(data)
                AutoResolveHelper.RESULT_ERROR -> GooglePayRequests.handlePaymentDataError(data)
                Activity.RESULT_CANCELED -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        // The order uid is a precondition of this screen: if the launching Intent lacks it, the !!
        // throws and the activity crashes in onCreate.
        orderUid = intent.getOrderUid()!!

        setContent {
            PaymentScaffold()
        }

        // The content is already set when this check runs, but without a view model the screen
        // closes before any loading or observing starts.
        if (!hasViewModel()) {
            finish()
            return
        }

        observeActiveOrder()

        // The callback writes into googlePayEnabled, which is what makes the payment list reload
        // with Google Pay included.
        paymentHelper.updateEnabled { googlePayEnabled.value = it }
    }

    @Composable
    private fun PaymentTypeList(paymentTypes: List<PaymentMethodItem>) {
        // The selected index lives only in this composition and starts at 0, so the first row
        // shows the check mark before the user taps anything, even though nothing is sent to the
        // view model until a tap.
        val (selectedOption, onOptionSelected) = remember { mutableStateOf(0) }
        LazyColumn(Modifier.wrapContentHeight()) {
            items(paymentTypes.size) {
                PaymentTypeRow(
                    index = it,
                    count = paymentTypes.size,
                    method = paymentTypes[it],
                    selected = selectedOption,
                    onClick = {
                        onOptionSelected(it)
                        viewModel.selectPaymentMethod(
                            PlaceMapper.reverseMap(paymentTypes[it])
                        )
                    }
                )
            }
        }
    }

    @Composable
    private fun PaymentTypeRow(
        index: Int,
        count: Int,
        method: PaymentMethodItem,
        selected: Int,
        onClick: (Int) -> Unit
    ) {
        // The whole row, including its divider area, is the click target and reports its own
        // index.
        Column(
            Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.uk_background))
                .clickable { onClick(index) }
        ) {
            Row(
                Modifier
                    .height(dimensionResource(id = R.dimen.active_order_header_height))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(Modifier.padding(start = dimensionResource(id = R.dimen.double_dimen))) {
                    Image(
                        painter = painterResource(
                            id = OrderTextFormatter.paymentIcon(method.paymentType, method.cardType)
                        ),
                        contentDescription = ""
                    )
                    Text(
                        text = OrderTextFormatter.paymentTitle(
                            this@ActiveOrderPaymentTypeChangeActivity,
                            method.paymentType,
                            method.description
                        ),
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.double_dimen)),
                        style = AppTextStyles.mainTextStyle().copy(color = colorResource(id = R.color.uk_graphite_text))
                    )
                }
                // The check icon is drawn only for the row whose index equals the remembered
                // selection.
                if (index == selected) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check),
                        contentDescription = "",
                        modifier = Modifier.padding(end = dimensionResource(id = R.dimen.double_dimen)),
                        tint = colorResource(id = R.color.uk_carbon_icon)
                    )
                }
            }
            // No divider follows the last row: with count 3, rows 0 and 1 get a divider and row 2
            // does not.
            if (index != count - 1) {
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .padding(
                            start = dimensionResource(id = R.dimen.cell_with_icon_divider_start_margin),
                            end = dimensionResource(id = R.dimen.double_dimen)
                        ),
                    color = colorResource(id = R.color.uk_gray_background)
                )
            }
        }
    }

    @Composable
    private fun PaymentTypeSubtitle() {
        Text(
            text = stringResource(id = R.string.orders_payments_type),
            modifier = Modifier
                .background(colorResource(id = R.color.uk_gray_background))
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.double_dimen),
                    top = dimensionResource(id = R.dimen.double_dimen),
                    bottom = dimensionResource(id = R.dimen.base_dimen),
                ),
            color = colorResource(id = R.color.uk_subtitle),
            style = AppTextStyles.mainTextStyle()
        )
    }

    @Composable
    private fun ChangeInfoFooter() {
        Row(
            Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.uk_background)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            Column(
                Modifier
                    .weight(1f)
                    .padding(
                        start = dimensionResource(id = R.dimen.double_dimen),
                        bottom = dimensionResource(id = R.dimen.double_dimen)
                    ),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.update_conditions_cost),
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.double_dimen_plus)),
                    color = colorResource(id = R.color.uk_graphite_text),
                    style = AppTextStyles.mainTextStyle()
                )

                Text(
                    text = stringResource(id = R.string.orders_change_payment_type_info),
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.min_dimen)),
                    color = colorResource(id = R.color.uk_subtitle),
                    style = AppTextStyles.descriptionStyle()
                )
            }

            // The price Resource is read as LiveData state, so each new emission recomposes this
            // footer.
            val orderPrice = viewModel.observeOrderPrice().observeAsState().value
            // The remembered text keeps the last successful price. For example, after Success with
            // "120" then Loading, "120" stays on screen under the loading placeholder instead of
            // being blanked; it stays empty until the first Success.
            val orderPriceText = remember {
                mutableStateOf("")
            }
            if (orderPrice is Resource.Success) {
                orderPriceText.value = orderPrice.data
            }

            Text(
                text = orderPriceText.value,
                modifier = itemModifier(value = orderPrice is Resource.Loading),
                color = colorResource(id = R.color.uk_graphite_text),
                textAlign = TextAlign.End,
                style = AppTextStyles.buttonTextStyle(),
            )
        }
    }

    /**
     * Both branches give the same weight and padding; the flag only adds the loading placeholder
     * effect, so the layout does not shift when loading ends.
     */
    @Composable
    private fun RowScope.itemModifier(value: Boolean): Modifier =
        if (value) {
            Modifier
                .weight(1f)
                .padding(
                    top = dimensionResource(id = R.dimen.base_dimen),
                    end = dimensionResource(id = R.dimen.double_dimen)
                )
                .loadingPlaceholder()
        } else {
            Modifier
                .weight(1f)
                .padding(
                    top = dimensionResource(id = R.dimen.base_dimen),
                    end = dimensionResource(id = R.dimen.double_dimen)
                )
        }

    @Composable
    private fun BottomBar() {
        Surface(color = colorResource(id = R.color.uk_background)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                ShipsIconButton(
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.base_dimen))
                        .size(dimensionResource(id = R.dimen.def_button_height)),
                    onClick = { goBack() }
                )
                // The apply button is enabled only once the order price Resource carries data, so
                // the change cannot be applied before a price is known.
                val orderPrice = viewModel.observeOrderPrice().observeAsState().value
                PaymentActionButton(
                    onClick = { onCashPaymentSelected() },
                    enabled = orderPrice?.getDataOrNull() != null
                )
            }
        }
    }

    @Composable
    private fun PaymentActionButton(
        onClick: () -> Unit,
        enabled: Boolean
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.base_dimen),
                    top = dimensionResource(id = R.dimen.base_dimen),
                    end = dimensionResource(id = R.dimen.two_post_base_dimen),
                    bottom = dimensionResource(id = R.dimen.base_dimen)
                )
                .height(dimensionResource(id = R.dimen.def_button_height)),
            enabled = enabled,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.button_corner_radius)),
            border = if (enabled) null
            else BorderStroke(
                width = 1.dp,
                color = colorResource(id = R.color.neutral_fog)
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.blue),
                contentColor = colorResource(id = R.color.white),
                disabledBackgroundColor = colorResource(id = R.color.white),
                disabledContentColor = colorResource(id = R.color.neutral_fog)
            ),
            contentPadding = PaddingValues(
                start = dimensionResource(id = R.dimen.double_dimen),
                top = 0.dp,
                end = dimensionResource(id = R.dimen.double_dimen),
                bottom = 0.dp,
            )
        ) {
            Text(text = stringResource(id = R.string.apply))
        }
    }

    @Composable
    private fun PaymentScaffold() {
        // The back and apply buttons are shown above the content
        Scaffold(
            topBar = { BottomBar() },
            content = { paddings ->
                PaymentTypeScreen()
            },
        )
    }

    @Composable
    private fun PaymentTypeScreen() {
        Column(
            Modifier
                .fillMaxHeight()
                .background(colorResource(id = R.color.uk_gray_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A blank band in the gray background colour spaces the footer from the top of the
            // content.
            ComponentDivider(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.double_dimen))
                    .fillMaxWidth(),
                color = colorResource(id = R.color.uk_gray_background)
            )
            ChangeInfoFooter()
            PaymentTypeSubtitle()
            // Reading the Google Pay flag here ties the list request to it, so a change in
            // availability requests a new list from loadPaymentMethods.
            val googleEnabled by googlePayEnabled.observeAsState(false)
            val types by viewModel.loadPaymentMethods(orderUid, googleEnabled)
                .subscribeAsState(initial = emptyList())
            PaymentTypeList(types)
        }
    }

    private fun observeActiveOrder() {
        // The order load is started before the debt event is observed; the loaded value itself is
        // not used here, only its errors are surfaced.
        loadActiveOrder()

        // A debt update event with a true content closes the screen through onActiveOrderUpdated.
        observeNonNullInActivity(viewModel.observeActiveOrderDebt(orderUid), ::onActiveOrderUpdated)
    }

    private fun loadActiveOrder() {
        // The success callback is empty; the subscription is kept in the disposables and failures
        // go to showError.
        addToDisposables(viewModel.loadActiveOrder(orderUid).subscribe({ _ -> }, ::showError))
    }

    private fun onActiveOrderUpdated(orderDebtUpdatedEvent: LiveDataEvent<Boolean>) {
        // The event is read through its content. Only a true value closes the screen.
        if (orderDebtUpdatedEvent.content) finish()
    }

    private fun onCashPaymentSelected() {
        // The decision uses the view model's current selection, not the local row index, so it
        // reflects the last method actually sent by a tap.
        val paymentType = viewModel.observeSelectedPaymentMethod().value?.paymentType
        // Comparison ignores case: "cash" or "CASH" goes straight back without a result, "CARD"
        // opens the confirmation, and no selection also goes back.
        if (paymentType != null && !paymentType.equals("CASH", true)) {
            showConfirmPopup()
        } else {
            goBack()
        }
    }

    private fun onGooglePayResult(result: GooglePayRequest) {
        // The resolved payment id is used twice: as the token for applyChanges and as the new id
        // on a copy of the selected method; a failure shows an error and leaves the screen open.
        addToDisposables(viewModel.resolveGooglePayPayment(result).subscribe(
            {
                applyChanges(
                    it.paymentId,
                    viewModel.observeSelectedPaymentMethod().value?.copy(id = it.paymentId)
                )
            },
            { showError(it) }
        ))
    }

    private fun showConfirmPopup() {
        // Three events share one name prefix: shown, confirmed and cancelled; cancelling only logs
        // and keeps the screen open.
        trackPopupEvent("active_trip_change_payment_type_confirmation_popup")
        DialogNavigator.showCallbackDialog(this, object : ConfirmChangeListener {
            override fun onGoodClicked() {
                trackPopupEvent("active_trip_change_payment_type_confirmation_popup_ok")
                onConfirmClicked()
            }

            override fun onBackClicked() {
                trackPopupEvent("active_trip_change_payment_type_confirmation_popup_cancel")
            }
        })
    }

    private fun trackPopupEvent(eventName: String) {
        viewModel.logAnalyticsEvent(
            eventName,
            mapOf(
                "order_id" to orderUid,
                "CityID" to viewModel.getCachedCityId(),
                "new_payment_type" to viewModel.observeSelectedPaymentMethod().value?.paymentType.orEmpty()
            )
        )
    }

    private fun onConfirmClicked() {
        // Order matters: a method payable by Google Pay starts that flow first, other non-cash
        // methods apply directly with no token, and anything else just goes back.
        when {
            viewModel.canPayWithSelectedMethod() -> startGooglePayFlow()
            viewModel.isNonCashPaymentSelected() -> {
                applyChanges(null, viewModel.observeSelectedPaymentMethod().value)
            }
            else -> goBack()
        }
    }

    private fun applyChanges(gpayToken: String?, paymentMethod: PaymentMethod?) {
        // The progress indicator appears on subscription and is hidden by doFinally on both
        // success and error, so a failure never leaves it showing.
        val disposable = viewModel.applyChanges(gpayToken, paymentMethod)
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .subscribe({
                // Only the payment type of the method passed in is returned, not the whole method.
                handleApplyChanges(
                    paymentType = paymentMethod?.paymentType
                )
            }, ::showError)
        addToDisposables(disposable)
    }

    private fun handleApplyChanges(paymentType: String?) {
        // The result is set before goBack finishes the activity, since Android delivers the result
        // recorded at finish time; the payment type extra is added only when it is non-null.
        val data = Intent()
        paymentType?.let { data.putPaymentType(it) }
        setResult(Activity.RESULT_OK, data)
        goBack()
    }

    private fun goBack() {
        // Going back goes through onBackPressed, so the overridden finish and its exit animation
        // apply on every path out.
        onBackPressed()
    }

    private fun handleGooglePayIntent(data: Intent?) {
        GooglePayRequests.handlePaymentData(data) { onGooglePayResult(it) }
    }

    private fun startGooglePayFlow() {
        // Availability is checked again right before the request; if Google Pay is no longer
        // usable the screen simply goes back without setting a result.
        paymentHelper.updateEnabled {
            if (it) {
                paymentHelper.requestPaymentData(993)
            } else {
                goBack()
            }
        }
    }
}
