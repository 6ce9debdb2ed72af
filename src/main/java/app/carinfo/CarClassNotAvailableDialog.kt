/*
 * Shows a dialog explaining why a car class cannot be ordered: a reason string from the fragment
 * arguments is mapped to a localized description, and the OK button closes the dialog.
 */
package app.carinfo

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.ViewIds
import app.localization.getFragmentString
import app.ride2.UnavailableProductDescriptionMapper
import app.ui.base.BaseKodeinDialogFragment
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class CarClassNotAvailableDialog : BaseKodeinDialogFragment() {

    private val reasonMapper = UnavailableProductDescriptionMapper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window background is set before the base class builds the view, so the dialog's
        // surroundings use this colour resource.
        dialog?.window?.setBackgroundDrawableResource(R.color.uk_graphite_alpha_60)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves reason null, which is still passed to the mapper; the !! below
        // requires the mapper to return a resource in every case, or view setup throws.
        val reason = arguments?.getString("KEY_PRODUCT_FARE_UNAVAILABILITY_REASON")
        val descriptionRes = reasonMapper.getUnavailableDescription(reason)
        val textView = requireView().findViewById<TextCellView>(ViewIds.tvDescription)
        textView.setTextGravity(Gravity.CENTER)
        textView.setText(getFragmentString(descriptionRes!!))
        val btOk = requireView().findViewById<View>(ViewIds.btOk)
        btOk.setDebounceClickListener { dismiss() }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_car_class_not_available
}
