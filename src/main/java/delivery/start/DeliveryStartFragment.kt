package delivery.start

import android.os.Bundle
import android.view.View
import app.delivery.DeliveryRole
import app.home.InsuranceData
import app.mapping.insuranceInfo
import app.ui.ext.show
import app.ui.observeNonNullInFragment
import navigation.DeliverySelectionListener
import ua.com.renritra.R
import ua.com.renritra.delivery.presentation.screen.flow.start.DeliveryStartFlowViewModel
import ua.com.renritra.delivery.presentation.view.ProductInsuranceView
import ui.base2.ViewModelFragment

/**
 * The delivery's first screen (DeliveryHostActivity shows it): the rider says whether they send or
 * receive the parcel, and sees the delivery insurance. The role goes to the host, which opens the
 * address search for it.
 */
class DeliveryStartFragment : ViewModelFragment<DeliveryStartFlowViewModel>(R.layout.delivery_start) {

    override fun provideViewModelClass() = DeliveryStartFlowViewModel::class.java

    private val selectionListener get() = activity as? DeliverySelectionListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ibClose).setOnClickListener { requireActivity().onBackPressed() }
        view.findViewById<View>(R.id.btSender).setOnClickListener { selectionListener?.onRoleSelected(DeliveryRole.SENDER) }
        view.findViewById<View>(R.id.btRecipient).setOnClickListener { selectionListener?.onRoleSelected(DeliveryRole.RECIPIENT) }
        observeNonNullInFragment(viewModel.loadInsuranceInfos(), ::showInsurance)
        viewModel.onDeliveryTypeScreenShown()
    }

    // Without a delivery insurance the view stays hidden.
    private fun showInsurance(insurance: InsuranceData?) {
        insurance ?: return
        requireView().findViewById<ProductInsuranceView>(R.id.cvInsurance).apply {
            description = insurance.insuranceInfo(context, insurance.currencySymbol)
            show()
        }
    }
}
