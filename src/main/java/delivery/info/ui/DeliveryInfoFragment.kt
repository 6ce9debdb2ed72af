package delivery.info.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.chat.party.MessageParty
import ua.com.renritra.models.AutocompleteSelectAddressMode
import app.dialcode.DialCodeListener
import app.ui.bottomsheet.BottomSheetScreen
import app.ui.bottomsheet.BottomSheetScreenContent
import app.ui.button.DoorCallCard
import app.ui.button.showDeliveryCard
import app.ui2.ModalSheet
import navigation.DeliverySelectionListener
import theme.AppTheme
import app.chat.party.DeliveryInfo
import app.delivery.DeliveryRole
import app.delivery.selection.DeliverySelectedAddress
import app.delivery.selection.DeliveryUICarClass
import app.delivery.ui2.DeliveryArgsFragment
import app.googlepay.GooglePayHandler
import app.ui.observeNonNullInFragment
import navigation.FlowNavigator
import ua.com.renritra.R
import ua.com.renritra.delivery.presentation.screen.flow.info.DeliveryInfoViewModel

/**
 * The delivery's info screen (DeliveryHostActivity shows it once the route is chosen): the sender
 * and recipient of the parcel. Continue hands the car class and the info back to the host; closing
 * drops the order being built.
 */
class DeliveryInfoFragment : DeliveryArgsFragment<DeliveryInfoViewModel>(R.layout.delivery_info) {

    override fun provideViewModelClass() = DeliveryInfoViewModel::class.java

    private val googlePayHandler by lazy { GooglePayHandler(requireActivity()) }

    private val flowNavigator get() = activity as? FlowNavigator

    private var deliveryInfo: DeliveryInfo? = null

    /** The info the cards show, and the sheet open over them (Hidden while none is). */
    private val shownInfo = mutableStateOf<DeliveryInfo?>(null)
    private val sheet = mutableStateOf<BottomSheetScreen>(BottomSheetScreen.Hidden)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ibClose).setOnClickListener { onCloseRequested() }
        view.findViewById<View>(R.id.btContinue).setOnClickListener { onContinueClicked() }
        observeNonNullInFragment(viewModel.getDeliveryInfoData(), ::showDeliveryInfo)
        view.findViewById<ComposeView>(R.id.cvDeliveryInfo).setContent { AppTheme { DeliveryCards() } }
        val carClass = requireArguments().getParcelable<DeliveryUICarClass>(CAR_CLASS)
        // The flow starts once, when the screen is first created; a recreated screen keeps its
        // view model.
        if (savedInstanceState == null && carClass != null && address != null) {
            viewModel.startDeliveryFlow(carClass, address!!, role ?: DeliveryRole.SENDER, googlePayHandler)
        }
    }

    fun onDialCodeSelected(dialCode: String) = viewModel.setDialCode(dialCode)

    fun onAddressSelected(deliveryAddress: DeliverySelectedAddress) =
        viewModel.updateDeliveryAddress(deliveryAddress, googlePayHandler)

    // Closing leaves without a result: the order being built is dropped.
    fun onCloseRequested() {
        viewModel.cancelOrder()
        flowNavigator?.finishWithResult(null, null)
    }

    private fun onContinueClicked() {
        viewModel.trackRecipientInfoSuccess(deliveryInfo)
        viewModel.resolveDeliveryRole(deliveryInfo)
        flowNavigator?.finishWithResult(viewModel.getCarClassInfo(), deliveryInfo)
    }

    private fun showDeliveryInfo(info: DeliveryInfo) {
        deliveryInfo = info
        shownInfo.value = info
        requireView().findViewById<TextView>(R.id.tvSender).text = info.sender.address?.fullAddress.orEmpty()
        requireView().findViewById<TextView>(R.id.tvRecipient).text = info.recipient.address?.fullAddress.orEmpty()
    }

    /**
     * The sender's and the recipient's cards and the door-to-door card, under the sheet where the rider
     * types a party's contact, the apartment details or the pick-up entrance.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun DeliveryCards() {
        val info by shownInfo
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val surcharge by remember { viewModel.loadToDoorSurcharge() }.observeAsState()
        val cost by viewModel.getOrderCostData().observeAsState()
        LaunchedEffect(sheet.value) {
            if (sheet.value is BottomSheetScreen.Hidden) sheetState.hide() else sheetState.show()
        }
        ModalSheet(
            sheetContent = { BottomSheetScreenContent(sheet.value) { sheet.value = BottomSheetScreen.Hidden } },
            sheetState = sheetState
        ) {
            Column {
                MessageParty.values().forEach { party ->
                    showDeliveryCard(
                        party, info,
                        onEditClick = { sheet.value = BottomSheetScreen.Entrance(info?.sender?.apartmentInfo?.entrance, viewModel::setEntrance) },
                        onClick = { editAddress(party) },
                        onRecipientClick = {
                            val apartment = if (party == MessageParty.SENDER) info?.sender?.apartmentInfo else info?.recipient?.apartmentInfo
                            sheet.value = BottomSheetScreen.Apartment(apartment, party) { viewModel.setApartmentInfo(party, it) }
                        },
                        onAddressClick = { openContactSheet(party) },
                        onAddressEditClick = { openContactSheet(party) }
                    )
                }
                DoorCallCard(cost?.getData(), surcharge, info?.toDoorByDoor ?: false, {}, viewModel::setToDoor)
            }
        }
    }

    private fun openContactSheet(party: MessageParty) {
        val user = if (party == MessageParty.SENDER) deliveryInfo?.sender else deliveryInfo?.recipient
        viewModel.trackContactInfoBottomSheet(party)
        // The sheet offers no pick from the phone's contacts: its pickUserFromContacts is not called.
        sheet.value = BottomSheetScreen.Contacts(party, viewModel.updatePersonInfo(user), user?.address, {},
            DialCodeListener { flowNavigator?.openDialCodeSelection(it) }) { name, phone ->
            viewModel.setPersonInfo(party, name, phone)
            viewModel.trackSavedContactInfoBottomSheet(party)
        }
    }

    // The host opens the address autocomplete for the party's point and hands the new route back here.
    private fun editAddress(party: MessageParty) {
        val point = if (party == MessageParty.SENDER) AutocompleteSelectAddressMode.SelectStartRoutePoint else AutocompleteSelectAddressMode.SelectFinishRoutePoint
        (activity as? DeliverySelectionListener)?.onInfoAddressSelected(viewModel.getDeliveryAddress().copy(openMode = point))
    }

    companion object {
        private const val CAR_CLASS = "CAR_CLASS"

        fun newInstance(carClass: DeliveryUICarClass, role: DeliveryRole, address: DeliverySelectedAddress) =
            DeliveryInfoFragment().apply {
                arguments = createArgs(address, role).apply { putParcelable(CAR_CLASS, carClass) }
            }
    }
}
