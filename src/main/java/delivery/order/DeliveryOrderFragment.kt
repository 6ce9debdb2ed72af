/*
 * Collects the recipient's name, phone, delivery mode and apartment details for a delivery order
 * and shows its price. The fields are built in code, cached in auto-cleared properties and checked
 * live through RxBinding. The view model feeds this fragment state, cost, to-door surcharge and
 * close events, and receives the submitted order. Edited field values are saved into a copy of the
 * car-class argument, so a recreated fragment refills from that copy instead of the original.
 */
package delivery.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.address.OrderCost
import app.address.OrderOptions
import ua.com.renritra.util.autoCleared
import app.intent.getParcelableValue
import app.intent.putParcelableValue
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.uicomponents.util.view.makeSingleLine
import app.layout.applyTextLinePolicy
import app.layout.getContentView
import app.layout.asMainTextCell
import app.localization.getScreenString
import app.localization.getStringL
import app.mapper.DriverMapper
import app.mapping.insuranceInfo
import ul.DeliveryMoney
import app.order.ui.UiCarClass
import app.phone.PhoneCountry
import app.ride.OrderCostFares
import com.jakewharton.rxbinding4.widget.textChanges
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.EventObserver
import ua.com.renritra.util.ContactsUtil
import app.ui.ext.addKeyboardVisibilityChangesListener
import app.ui.ext.focusEditText
import app.ui.ext.getColorCompat
import app.ui.ext.getDrawableCompat
import app.ui.ext.hideKeyboard
import app.ui.ext.setCapitalizeWordsInput
import ua.com.renritra.uicomponents.util.cell.numberInputType
import app.ui.ext.setVisible
import app.ui.ext.show
import app.ui.bind
import ua.com.renritra.util.setScrollElevationDependency
import org.kodein.di.generic.instance
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3
import kotlinx.android.synthetic.main.fragment_delivery.*
import resource.Resource
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.NumberPhoneEditCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.screen.flow.delivery.DeliveryViewModel
import ua.com.renritra.screen.flow.delivery.RideHailingDeliveryActivity
import ua.com.renritra.view.holiday.HolidaysResourceHelper
import ui.base2.ViewModelFragment

/**
 * Also acts as a DialCodeListener, so the host can push a chosen dial code back through
 * showDialCode.
 */
class DeliveryOrderFragment : ViewModelFragment<DeliveryViewModel>(R.layout.fragment_delivery), DialCodeListener {

    override fun provideViewModelClass() = DeliveryViewModel::class.java

    /**
     * These views are created inside setupViews and assigned there, so setupViews must run before
     * any observer or validator touches them.
     */
    private var etEntrance: EditText by autoCleared()
    private var etFloor: EditText by autoCleared()
    private var etApartment: EditText by autoCleared()
    private var etReceiverPhone: EditText by autoCleared()
    private var ivContactsIcon: ImageView by autoCleared()
    private var tvDialCode: TextView by autoCleared()
    private var etReceiverName: EditText by autoCleared()
    private var ivToDoorIcon: ImageView by autoCleared()
    private var ivToEntranceIcon: ImageView by autoCleared()

    /**
     * Injected through Kodein and used only to pick the header icon for the "delivery" car type.
     */
    private val holidaysResourceHelper: HolidaysResourceHelper by instance()

    /**
     * Set to true when a close event arrives, just before navigating away.
     */
    private var isClosing = false

    /**
     * Requires at least two non-blank characters after trimming, so " Al " passes and "A" fails.
     */
    private fun isNameValid(): Boolean = etReceiverName.text.trim().length >= 2

    private fun isPhoneValid(): Boolean {
        val phone = etReceiverPhone.text.trim().toString()
        val dialCode = tvDialCode.text.toString()
        // Validates the dial code and trimmed number as one joined string, so "+380" with
        // "501234567" is checked as "+380501234567".
        return phone.isNotEmpty() && PhoneCountry.isValid(dialCode + phone)
    }

    /**
     * Checks the name first, so highlightInvalidField focuses the name field when both the name
     * and the phone are invalid.
     */
    private fun isValid() = isNameValid() && isPhoneValid()

    private fun highlightInvalidField() {
        when {
            !isNameValid() -> etReceiverName.focusEditText(true)
            !isPhoneValid() -> etReceiverPhone.focusEditText(true)
        }
    }

    private fun bindCost(cost: Resource<OrderCostFares>) {
        // The button binds every resource state first; only Success rewrites its text and only
        // Error shows a message.
        btOrder.bind(cost)
        when (cost) {
            is Resource.Success -> {
                // Maps the raw fares to an OrderCost, whose final cost and currency symbol fill
                // the button label.
                val orderCost = DriverMapper().map(cost.data)
                bindOrderButton(orderCost)
            }
            is Resource.Error -> showError(cost.exception)
            else -> Unit
        }
    }

    private fun bindOrderButton(orderCost: OrderCost) {
        val symbol = orderCost.currencySymbol

        btOrder.apply {
            setText(
                context.getString(
                    R.string.format_string_with_cost_no_colon,
                    context.getStringL(R.string.car_info_order_label),
                    orderCost.finalCost,
                    symbol
                )
            )
        }
    }

    private fun showToDoorSurcharge(money: DeliveryMoney?) {
        val label = requireContext().getStringL(R.string.delivery_to_door)
        // Only the surcharge part is tinted: with a five-character label and a four-character
        // suffix, the span covers indexes 5 to 9.
        val sub = " +$money"

        tmToDoor.asMainTextCell().apply {
            val spannable = SpannableString("$label$sub")
            val span = ForegroundColorSpan(requireContext().getColorCompat(R.color.uk_subtitle))
            spannable.setSpan(span, label.length, label.length + sub.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setText(spannable)
        }
    }

    private fun bindState(state: DeliveryState) {
        ivToDoorIcon.setVisible(state.delivery.byDoor)
        ivToEntranceIcon.setVisible(!state.delivery.byDoor)
        // The apartment row is visible only for door delivery, and the keyboard is hidden whenever
        // the state changes.
        tmApartmentDetails.setVisible(state.delivery.byDoor)
        etApartment.hideKeyboard()
        if (state.delivery.byDoor) {
            // Posted so the scroll runs after layout has measured the newly visible apartment row;
            // otherwise the scroll would stop short of it.
            svContent.post {
                svContent.fullScroll(View.FOCUS_DOWN)
            }
        }
        // The insurance card is shown only when insurance data exists and is enabled; this method
        // never hides it again.
        state.deliveryInsuranceData?.run {
            val insuranceIsEnabled = productInsuranceInfo.isEnabled
            val symbol = currencySymbol
            if (insuranceIsEnabled) {
                cvInsurance.setDescription(insuranceInfo(requiredContext, symbol))
                cvInsurance.show()
            }
        }

        // Fields are overwritten only when the state asks for a refill, so ordinary state updates
        // keep what the user typed.
        if (state.refill) {
            state.delivery.recipientPhone.let { contact ->
                tvDialCode.text = contact.dialCode
                etReceiverPhone.setText(contact.number)
                etReceiverName.setText(state.delivery.recipientName)
            }
            state.delivery.apartmentInfo.let { loc ->
                etApartment.setText(loc?.apartment ?: "")
                etFloor.setText(loc?.floor ?: "")
                etEntrance.setText(loc?.entrance ?: "")
            }
        }
    }

    /**
     * Does nothing unless the host is a RideHailingDeliveryActivity, which receives the current
     * dial code to preselect.
     */
    private fun openContacts() {
        (activity as? RideHailingDeliveryActivity)?.showDialCodeFragment(tvDialCode.text.toString())
    }

    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on an OK result with request code 3 and non-null data, then hands the picked
        // contact's name and phone to the view model.
        if (resultCode == Activity.RESULT_OK && requestCode == 3 && data != null) {
            viewModel.updateNameAndPhone(ContactsUtil.getNameAndPhone(requiredContext, data))
        }
    }

    private fun setupViews() {

        ivHeadDelivery.setImageDrawable(
            requireContext().getDrawableCompat(holidaysResourceHelper.getCarTypeIconInfo("delivery"))
        )

        // When the keyboard opens, the done button is enabled only if the form is valid. When it
        // closes, the button is disabled.
        root.addKeyboardVisibilityChangesListener { opened: Boolean ->
            val fullOrderIsVisible = opened && isValid()
            btDone.isEnabled = fullOrderIsVisible
        }

        btDone.show()
        btDone.setDebounceClickListener { it.hideKeyboard() }

        // The descripted button style is applied only when the view model reports the router as
        // ready.
        if (viewModel.isRouterReady) {
            btOrder.setStyle(MainButtonWithDescriptionCellView.Style.DESCRIPTED_STYLE)
        }

        btOrder.setText(getScreenString(R.string.not_loaded_price_placeholder))
        btOrder.setClickListener {
            // On a debounced click, a valid form submits the trimmed name and apartment fields.
            // The dial code and phone text are passed as they are. An invalid form focuses the
            // first bad field instead.
            subscribeDebouncedAction {
                when {
                    isValid() -> viewModel.submitOrder(
                        etReceiverName.text.toString().trim(),
                        tvDialCode.text.toString(),
                        etReceiverPhone.text.toString(),
                        etEntrance.text.toString().trim(),
                        etFloor.text.toString().trim(),
                        etApartment.text.toString().trim()
                    )
                    else -> highlightInvalidField()
                }
            }
        }

        ibClose.setDebounceClickListener { viewModel.onExitClicked() }

        svContent.setScrollElevationDependency(toolbar)

        tmToEntrance.apply {
            setFullContentDivider()
            setMainBlock(TextCellView(context).apply {
                applyTextLinePolicy()
                setText(context.getStringL(R.string.delivery_to_entrance))
            })
            rightBlock = IconCellBlock(context, R.drawable.ic_check)
            // The check icons are taken from the right blocks so bindState can show the one that
            // matches the delivery mode.
            ivToEntranceIcon = (rightBlock as IconCellBlock).imageView
            getContentView().setDebounceClickListener {
                // Tapping the entrance row calls finishLoading, and tapping the door row calls
                // startLoading.
                viewModel.finishLoading()
            }
        }

        tmToDoor.apply {
            setFullContentDivider()
            setMainBlock(TextCellView(context).apply {
                applyTextLinePolicy()
                setText(context.getStringL(R.string.delivery_to_door))
            })
            rightBlock = IconCellBlock(context, R.drawable.ic_check)
            ivToDoorIcon = (rightBlock as IconCellBlock).imageView
            getContentView().setDebounceClickListener {
                viewModel.startLoading()
            }
        }

        tmReceiverName.apply {
            setDividerByMainContent()
            setMainBlock(EditTextCellView(context).apply {
                // The name is limited to one line of 25 characters, with words capitalised.
                setTextLinesPolicy(TextLinePolicy(1, maxLength = 25))
                setHint(context.getStringL(R.string.delivery_hint_receiver_name))
                editText.let {
                    it.setCapitalizeWordsInput()
                    etReceiverName = it
                }
            })
        }

        tmReceiverPhone.apply {
            setDividerByMainContent()
            setMainBlock(NumberPhoneEditCellView(context).apply {
                dialCodeTextView.apply {
                    // Default dial code shown before any refill or picker result replaces it.
                    text = "+380"
                    setOnClickListener { openContacts() }
                    tvDialCode = this
                }
                phoneNumberEditCellView.apply {
                    makeSingleLine()
                    setCellIconResource(R.drawable.ic_contacts)
                    iconImageView.apply {
                        setOnClickListener {
                            // Tapping the contacts icon asks for the contacts permission; the
                            // picker opens only after it is granted.
                            requestContactsPermission()
                        }
                        ivContactsIcon = this
                    }
                    editText.apply {
                        numberInputType()
                        setHint(R.string.hint_who_ride_phone)
                        etReceiverPhone = this
                    }
                }
            })
        }

        tmApartmentDetails.apply {
            setMarginBetween(R.dimen.post_double_dimen)
            setDividerVisible(true)
            setLeftBlock(EditTextCellView(context).apply {
                // Entrance, floor and apartment each accept one line of at most four characters.
                setTextLinesPolicy(TextLinePolicy(1, maxLength = 4))
                setHint(context.getStringL(R.string.delivery_hint_entrance))
                setIconVisibility(View.GONE)
                etEntrance = editText
            })

            setMainBlock(EditTextCellView(context).apply {
                setTextLinesPolicy(TextLinePolicy(1, maxLength = 4))
                setIconVisibility(View.GONE)
                setHint(context.getStringL(R.string.delivery_hint_floor))
                etFloor = editText
            })

            setRightBlock(EditTextCellView(context).apply {
                setTextLinesPolicy(TextLinePolicy(1, maxLength = 4))
                setHint(context.getStringL(R.string.delivery_hint_apartment))
                setIconVisibility(View.GONE)
                etApartment = editText
            })
        }

        // RxBinding's textChanges emits the current text on subscribe, so combineLatest computes
        // the done state right away and again on every edit. That includes a dial code set by
        // showDialCode. A valid form enables done and fully shows the order button, while an
        // invalid one halves its opacity.
        Observable
            .combineLatest<CharSequence, CharSequence, CharSequence, Boolean>(
                etReceiverName.textChanges(),
                tvDialCode.textChanges(),
                etReceiverPhone.textChanges(),
                Function3 { _, _, _ ->
                    isNameValid() && isPhoneValid()
                }
            )
            .subscribe { doneEnabled ->
                btDone.isEnabled = doneEnabled
                btOrder.alpha = if (doneEnabled) 1f else .5f
            }
            .addToViewDisposables()
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            // A granted permission opens the contact picker, whose result returns through
            // onActivityResult.
            Launcher.pickContacts(this)
        }
    }
    private fun requestContactsPermission() {
        permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before the observers are attached, because bindState and bindCost write
        // to the views that setupViews creates.
        setupViews()
        viewModel.state.observe(viewLifecycleOwner) { state -> bindState(state) }
        viewModel.cost.observe(viewLifecycleOwner) { cost -> bindCost(cost) }
        // Surcharge updates are disposed with the view; stream errors go to the default error
        // handler.
        viewModel.observeToDoorSurcharge().subscribe({ money ->
            showToDoorSurcharge(money)
        }, {
            defaultErrorHandle(it)
        }).addToViewDisposables()
        viewModel.closeEvents.observe(viewLifecycleOwner, object : EventObserver<DeliveryCloseAction>() {
            override fun onEvent(eventData: DeliveryCloseAction) {
                when (eventData) {
                    DeliveryCloseAction.CLOSE_WITH_ORDER -> {
                        // Both close paths set isClosing before leaving. A successful order closes
                        // with a success result, and the other path just goes back.
                        isClosing = true
                        closeByBackPressedWithSuccess()
                    }
                    DeliveryCloseAction.CLOSE_WITHOUT_ORDER -> {
                        isClosing = true
                        goBack()
                    }
                }

            }
        })
        // A saved car class wins over the original argument because it carries the user's edits.
        // If neither is a UiCarClass, the view model is not initialized.
        val cc = savedInstanceState?.getParcelableValue<UiCarClass?>("CAR_CLASS")
            ?: requireArguments().getParcelableValue<UiCarClass?>("CAR_CLASS")
        if (cc is UiCarClass) {
            viewModel.initialize(cc)
        }
    }

    /**
     * Setting the text triggers the textChanges stream, so validity is checked again for the new
     * dial code.
     */
    override fun showDialCode(dialCode: String) {
        tvDialCode.text = dialCode
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Requires the view model state to have emitted at least once before the fragment saves
        // its state.
        val state = viewModel.state.value!!
        // Current field text replaces the recipient and apartment data, untrimmed, so
        // onViewCreated can restore exactly what was typed.
        val deliveryState = state.delivery.copy(
            recipientName = etReceiverName.text.toString(),
            recipientPhone = OrderOptions.UIPhone(
                dialCode = tvDialCode.text.toString(),
                number = etReceiverPhone.text.toString()
            ),
            apartmentInfo = OrderOptions.UIApartmentInfo(
                entrance = etEntrance.text.toString(),
                floor = etFloor.text.toString(),
                apartment = etApartment.text.toString()
            )
        )
        val uiCarClass = requireArguments().getParcelableValue<UiCarClass>("CAR_CLASS")
        // The argument car class is copied with the edited delivery and saved under the same
        // "CAR_CLASS" key that onViewCreated reads first.
        outState.putParcelableValue("CAR_CLASS", uiCarClass.copy(delivery = deliveryState))
        super.onSaveInstanceState(outState)
    }

    companion object {

        /**
         * Stores the car class under "CAR_CLASS"; onViewCreated and onSaveInstanceState both
         * require this argument.
         */
        fun newInstance(carClass: UiCarClass) = DeliveryOrderFragment().apply {
            arguments = Bundle().apply {
                putParcelableValue("CAR_CLASS", carClass)
            }
        }
    }
}
