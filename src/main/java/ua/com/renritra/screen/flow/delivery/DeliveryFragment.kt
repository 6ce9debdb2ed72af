/*
 * Collects a delivery receiver's name and phone, plus entrance, floor and apartment when delivery
 * goes to the door, and passes them to DeliveryViewModel. onViewCreated builds the cells in
 * initViews and observes the view model's state, cost and event streams. It then calls initState
 * with the car class from the saved state or the arguments. A combined text-change stream checks
 * the name and phone, enables btDone and dims btOrder. renderState switches the door details on or
 * off and refills the fields. onSaveInstanceState writes the typed values back into the car class,
 * so a recreated fragment hands them to initState.
 */
package ua.com.renritra.screen.flow.delivery

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.jakewharton.rxbinding2.widget.textChanges
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.functions.Function3
import kotlin.math.roundToInt
import ua.com.renritra.R
import ua.com.renritra.domain.models.common.Resource
import ua.com.renritra.domain.models.common.Status
import ua.com.renritra.domain.models.order.active.OrderCostFares
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.mapper.OrderCostMapper
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.flow.BackPressListener
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.numberInputType
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.makeSingleLine
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleWeightCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.NumberPhoneEditCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.ContactsUtil
import ua.com.renritra.util.EventObserver
import ua.com.renritra.util.PhoneUtil
import ua.com.renritra.util.autoCleared
import ua.com.renritra.util.bundle.getCarClass
import ua.com.renritra.util.bundle.setCarClass
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.setScrollElevationDependency
import ua.com.renritra.util.shimmerByStatus

/**
 * Delivery page
 */
class DeliveryFragment : AbsMvvmFragment<DeliveryViewModel>(R.layout.fragment_delivery), BackPressListener {

    /**
     * These widget fields are assigned only inside initViews from the cells' inner views, so every
     * method that reads them depends on initViews having run first in onViewCreated.
     */
    private var etReceiverName: EditText by autoCleared()
    private var tvDialCode: TextView by autoCleared()
    private var etReceiverPhone: EditText by autoCleared()
    private var etEntrance: EditText by autoCleared()
    private var etFloor: EditText by autoCleared()
    private var etApartment: EditText by autoCleared()

    private var ivToDoorIcon: ImageView by autoCleared()
    private var ivToEntranceIcon: ImageView by autoCleared()

    private var ivContactsIcon: ImageView by autoCleared()

    /**
     * Becomes true when the view model emits a close event, so a later back press is no longer
     * forwarded to viewModel.onBackClicked.
     */
    private var closedProgrammatically = false

    /**
     * Drives the order button from the cost stream. Shimmer follows every status. An error shows
     * its exception. Success maps the fares and rounds the cost with roundToInt, so 84.5 becomes
     * 85. Other statuses leave the current text, at first the placeholder set in initViews.
     */
    private fun updateOrderCost(resource: Resource<OrderCostFares>) {
        val btnOrder = requireView().findViewById<MainButtonWithDescriptionCellView>(R.id.btOrder)
        btnOrder.shimmerByStatus(resource.status)
        when (resource.status) {
            // The !! calls assume an ERROR resource always carries e and a SUCCESS resource always
            // carries data; otherwise this throws.
            Status.ERROR -> showError(resource.e!!)
            Status.SUCCESS -> showOrderCost(OrderCostMapper().map(resource.data!!).cost.roundToInt())
            else -> {
                // nothing to do for other statuses
            }
        }
    }

    private fun initViews() {
        requireView().findViewById<Button>(R.id.btDone).visible()

        // Name, entrance, floor and apartment are trimmed, but the dial code and phone are passed
        // exactly as typed.
        requireView().findViewById<Button>(R.id.btDone).setDebounceClickListener {
            val name = etReceiverName.text.toString().trim()
            val code = tvDialCode.text.toString()
            val phone = etReceiverPhone.text.toString()
            val entrance = etEntrance.text.toString().trim()
            val floor = etFloor.text.toString().trim()
            val apartment = etApartment.text.toString().trim()
            viewModel.onDoneClicked(name, code, phone, entrance, floor, apartment)
        }

        if (viewModel.isCorporate()) {
            requireView().findViewById<MainButtonWithDescriptionCellView>(R.id.btOrder).style = MainButtonWithDescriptionCellView.Style.CORPORATE
        }
        // This placeholder stays until showOrderCost replaces it on a successful cost result.
        requireView().findViewById<MainButtonWithDescriptionCellView>(R.id.btOrder).text = getStringL(R.string.not_loaded_price_placeholder)
        requireView().findViewById<MainButtonWithDescriptionCellView>(R.id.btOrder).clickListener = View.OnClickListener {
            runDebounceClickCode {
                // btDone's enabled flag mirrors the validation stream. btOrder itself stays
                // clickable and is only dimmed, so a tap while the form is invalid moves focus to
                // the first bad field instead of ordering.
                if (requireView().findViewById<Button>(R.id.btDone).isEnabled) {
                    val name = etReceiverName.text.toString().trim()
                    val code = tvDialCode.text.toString()
                    val phone = etReceiverPhone.text.toString()
                    val entrance = etEntrance.text.toString().trim()
                    val floor = etFloor.text.toString().trim()
                    val apartment = etApartment.text.toString().trim()
                    viewModel.onOrderClick(name, code, phone, entrance, floor, apartment)
                } else {
                    focusInvalidField()
                }
            }
        }

        requireView().findViewById<ImageButton>(R.id.ibClose).setDebounceClickListener { viewModel.onCloseClicked() }

        requireView().findViewById<ScrollView>(R.id.svContent).setScrollElevationDependency(requireView().findViewById(R.id.toolbar))

        // The entrance and door rows each get a check icon, and renderState shows exactly one of
        // the two depending on state.delivery.byDoor.
        requireView().findViewById<TripleModuleCellView>(R.id.tmToAddress).apply {
            setFullContentDivider()
            mainBlock = TextCellView(context).apply {
                makeSingleLine()
                setText(context.getStringL(R.string.delivery_to_entrance))
            }
            rightBlock = IconCellBlock(context, R.drawable.ic_check).apply {
                ivToEntranceIcon = imageView
            }
            getCellRootView().setDebounceClickListener { viewModel.onAddressClicked() }
        }

        requireView().findViewById<TripleModuleCellView>(R.id.tmToDoor).apply {
            setFullContentDivider()
            mainBlock = TextCellView(context).apply {
                makeSingleLine()
                setText(context.getStringL(R.string.delivery_to_door))
            }
            rightBlock = IconCellBlock(context, R.drawable.ic_check).apply {
                ivToDoorIcon = imageView
            }
            getCellRootView().setDebounceClickListener { viewModel.onDoorClicked() }
        }

        requireView().findViewById<TripleModuleCellView>(R.id.tmReceiverName).apply {
            setDividerByMainContent()
            mainBlock = EditTextCellView(context).apply {
                // The receiver name is limited to one line and 25 characters.
                setTextLinesPolicy(TextLinePolicy(1, maxLength = 25))
                setHint(context.getStringL(R.string.delivery_hint_receiver_name))
                etReceiverName = editText
            }
        }

        requireView().findViewById<TripleModuleCellView>(R.id.tmReceiverPhone).apply {
            setDividerByMainContent()
            mainBlock = NumberPhoneEditCellView(context).apply {
                dialCodeTextView.run {
                    // "+380" is the default shown until the dial-code picker or a state refill
                    // replaces it.
                    text = "+380"
                    setOnClickListener { openDialCodePicker() }
                    tvDialCode = this
                }
                phoneNumberEditCellView.run {
                    makeSingleLine()
                    setCellIconResource(R.drawable.ic_contacts)
                    iconImageView.run {
                        // Tapping the contacts icon asks for the contacts permission before
                        // opening the picker.
                        setOnClickListener { requestContacts() }
                        ivContactsIcon = this
                    }
                    editText.run {
                        numberInputType()
                        setHint(R.string.hint_who_ride_phone)
                        etReceiverPhone = this
                    }
                }
            }
        }

        requireView().findViewById<TripleModuleWeightCellView>(R.id.tmApartmentDetails).apply {
            setMarginBetween(R.dimen.post_double_dimen)
            setDividerVisible(true)
            leftBlock = EditTextCellView(context).apply {
                // Entrance, floor and apartment are each limited to 4 characters and are not part
                // of validation.
                setTextLinesPolicy(TextLinePolicy(1, maxLength = 4))
                setHint(context.getStringL(R.string.delivery_hint_entrance))
                setIconVisibility(View.GONE)
                etEntrance = editText
            }
            mainBlock = EditTextCellView(context).apply {
                setTextLinesPolicy(TextLinePolicy(1, maxLength = 4))
                setIconVisibility(View.GONE)
                setHint(context.getStringL(R.string.delivery_hint_floor))
                etFloor = editText
            }
            rightBlock = EditTextCellView(context).apply {
                setTextLinesPolicy(TextLinePolicy(1, maxLength = 4))
                setHint(context.getStringL(R.string.delivery_hint_apartment))
                setIconVisibility(View.GONE)
                etApartment = editText
            }
        }

        // RxBinding text-change streams emit the current text on subscription, so combineLatest
        // produces an initial validity value right away. After that, any edit to the name, code or
        // phone recomputes both checks.
        val nameObservable = etReceiverName.textChanges()
        val codeObservable = tvDialCode.textChanges()
        val phoneObservable = etReceiverPhone.textChanges()
        val validObservable = Observable.combineLatest(
            nameObservable, codeObservable, phoneObservable,
            Function3<CharSequence, CharSequence, CharSequence, Boolean> { _, _, _ -> isReceiverNameValid() && isReceiverPhoneValid() }
        )
        validObservable
            .subscribe {
                requireView().findViewById<Button>(R.id.btDone).isEnabled = it
                // An invalid form shows btOrder at half opacity instead of disabling it, which
                // keeps the focusInvalidField path reachable.
                requireView().findViewById<FrameLayout>(R.id.btOrder).alpha = if (it) 1f else 0.5f
            }
            .addToViewSubscriptions()
    }

    /**
     * The name is valid when at least 2 characters remain after trimming; " A " trims to "A",
     * length 1, and fails.
     */
    private fun isReceiverNameValid(): Boolean = etReceiverName.text.trim().length >= 2

    /**
     * The trimmed number is checked first so an empty field fails early. Otherwise the dial code
     * and number are joined with no separator, for example "+380" followed by the digits, and
     * PhoneUtil.isValid judges the result.
     */
    private fun isReceiverPhoneValid(): Boolean {
        val phone = etReceiverPhone.text.trim().toString()
        val code = tvDialCode.text.toString()
        return phone.isNotEmpty() && PhoneUtil.isValid(code + phone)
    }

    /**
     * The subscription is not kept. filter drops a denied result, so the contact picker opens only
     * after the permission is granted.
     */
    @SuppressLint("CheckResult")
    private fun requestContacts() {
        RxPermissions(activity!!).request(Manifest.permission.READ_CONTACTS)
            .filter { it }
            .subscribe { Launcher.pickContacts(this) }
    }

    /**
     * Works only when the host is a DeliveryActivity; any other host makes the tap do nothing. The
     * chosen code comes back through onDialCodeResult.
     */
    private fun openDialCodePicker() {
        (activity as? DeliveryActivity)?.selectDialCode(tvDialCode.text.toString())
    }

    /**
     * Only an OK result with REQUEST_CONTACTS and non-null data is handled. The name and phone
     * read from the returned Intent go to the view model rather than straight into the fields.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CONTACTS && data != null) {
            val contact = ContactsUtil.getNameAndPhone(forceContext, data)
            viewModel.onContactSelected(contact)
        }
    }

    override fun onBackPress() {
        if (!closedProgrammatically) {
            viewModel.onBackClicked()
        }
    }

    /**
     * Setting the text also fires the code text-change stream, so validity is recomputed with the
     * new dial code.
     */
    fun onDialCodeResult(dialCode: String) {
        tvDialCode.text = dialCode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // Each state emission is rendered, but the fields are overwritten only when the state sets
        // refill.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { deliveryState: DeliveryState -> renderState(deliveryState) })

        viewModel.cost.observe(viewLifecycleOwner, Observer { resource: Resource<OrderCostFares> -> updateOrderCost(resource) })

        viewModel.eventLiveData.observe(viewLifecycleOwner, object : EventObserver<DeliveryEvent>() {
            override fun onEvent(eventData: DeliveryEvent) {
                when (eventData) {
                    // Both close events set the flag before closing, so the back press produced by
                    // closing does not report a user back click.
                    DeliveryEvent.CLOSE_WITH_ORDER -> {
                        closedProgrammatically = true
                        closeByBackPressedWithSuccess()
                    }
                    DeliveryEvent.CLOSE_WITHOUT_ORDER -> {
                        closedProgrammatically = true
                        closeByBackPressed()
                    }
                }
            }
        })

        // The saved bundle takes priority so the values stored in onSaveInstanceState survive
        // recreation. The arguments!! fallback assumes the fragment was created through
        // newInstance.
        val carClass = savedInstanceState?.getCarClass(EXTRA_CAR_CLASS) ?: arguments!!.getCarClass(EXTRA_CAR_CLASS)
        val prevCarClass = arguments!!.getCarClass(EXTRA_PREV_CAR_CLASS)
        viewModel.initState(carClass, prevCarClass)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // liveData.value!! requires initState to have produced a state already. The raw, untrimmed
        // field texts replace the delivery's recipient and apartment data.
        val orderDelivery = viewModel.liveData.value!!.delivery
        val delivery = orderDelivery.copy(
            recipientName = etReceiverName.text.toString(),
            recipientPhone = UICarClass.UIPhone(tvDialCode.text.toString(), etReceiverPhone.text.toString()),
            apartmentInfo = UICarClass.UIApartmentInfo(etEntrance.text.toString(), etFloor.text.toString(), etApartment.text.toString())
        )
        // The update starts from the argument's car class and goes only into outState; the
        // arguments themselves are never modified.
        val param = arguments!!.getCarClass(EXTRA_CAR_CLASS).copy(delivery = delivery)
        outState.setCarClass(EXTRA_CAR_CLASS, param)
        super.onSaveInstanceState(outState)
    }

    override fun provideViewModelClass(): Class<DeliveryViewModel> = DeliveryViewModel::class.java

    /**
     * Fills format_string_with_cost_no_colon with the order label, the rounded cost and the
     * country currency symbol.
     */
    private fun showOrderCost(cost: Int) {
        requireView().findViewById<MainButtonWithDescriptionCellView>(R.id.btOrder).setText(requireView().findViewById<FrameLayout>(R.id.btOrder).context.getString(
            R.string.format_string_with_cost_no_colon, requireView().findViewById<FrameLayout>(R.id.btOrder).context.getStringL(R.string.car_info_order_label), cost, viewModel.countryInfo.symbol
        ))
    }

    /**
     * The door and entrance icons are mutually exclusive. The apartment details row is visible
     * only for door delivery, and the keyboard is hidden on every render.
     */
    private fun renderState(state: DeliveryState) {
        ivToDoorIcon.setVisibility(state.delivery.byDoor)
        ivToEntranceIcon.setVisibility(!state.delivery.byDoor)

        requireView().findViewById<View>(R.id.tmApartmentDetails).setVisibility(state.delivery.byDoor)
        etApartment.hideKeyboard()
        if (state.delivery.byDoor) {
            // post delays the scroll until the queued layout pass, so fullScroll can reach the
            // newly shown details row.
            requireView().findViewById<ScrollView>(R.id.svContent).post { requireView().findViewById<ScrollView>(R.id.svContent).fullScroll(View.FOCUS_DOWN) }
        }

        // Refilling only on request keeps a routine state emission from overwriting what the user
        // is typing. A missing apartmentInfo clears all three detail fields.
        if (state.refill) {
            val phone = state.delivery.recipientPhone
            tvDialCode.text = phone.dialCode
            etReceiverPhone.setText(phone.number)
            etReceiverName.setText(state.delivery.recipientName)
            val details = state.delivery.apartmentInfo
            etApartment.setText(details?.apartment ?: "")
            etFloor.setText(details?.floor ?: "")
            etEntrance.setText(details?.entrance ?: "")
        }
    }

    /**
     * The name is checked before the phone. If both are valid, nothing gets focus.
     */
    private fun focusInvalidField() {
        if (!isReceiverNameValid()) {
            etReceiverName.startEdit(true)
        } else if (!isReceiverPhoneValid()) {
            etReceiverPhone.startEdit(true)
        }
    }

    companion object {
        /**
         * These keys are shared by newInstance, onViewCreated and onSaveInstanceState.
         */
        private const val EXTRA_CAR_CLASS = "CAR_CLASS"
        private const val EXTRA_PREV_CAR_CLASS = "PREV_CAR_CLASS"
        /**
         * REQUEST_CONTACTS is compared against the requestCode in onActivityResult.
         */
        private const val REQUEST_CONTACTS = 3

        /**
         * Both car classes go into the arguments, and onViewCreated later reads them with
         * arguments!!.
         */
        fun newInstance(prevClass: UICarClass, carClass: UICarClass): DeliveryFragment =
            DeliveryFragment().apply {
                arguments = Bundle().apply {
                    setCarClass(EXTRA_CAR_CLASS, carClass)
                    setCarClass(EXTRA_PREV_CAR_CLASS, prevClass)
                }
            }
    }
}
