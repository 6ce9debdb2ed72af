package delivery.info.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ibClose).setOnClickListener { onCloseRequested() }
        view.findViewById<View>(R.id.btContinue).setOnClickListener { onContinueClicked() }
        observeNonNullInFragment(viewModel.getDeliveryInfoData(), ::showDeliveryInfo)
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
        requireView().findViewById<TextView>(R.id.tvSender).text = info.sender.address?.fullAddress.orEmpty()
        requireView().findViewById<TextView>(R.id.tvRecipient).text = info.recipient.address?.fullAddress.orEmpty()
    }

    companion object {
        private const val CAR_CLASS = "CAR_CLASS"

        fun newInstance(carClass: DeliveryUICarClass, role: DeliveryRole, address: DeliverySelectedAddress) =
            DeliveryInfoFragment().apply {
                arguments = createArgs(address, role).apply { putParcelable(CAR_CLASS, carClass) }
            }
    }
}
