/*
 * Shows a dialog with one centred, localized message and an OK button that dismisses it. The
 * dialog window gets a translucent background colour, and no result is passed back to the caller.
 */
package settings.screens

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.ViewIds
import app.localization.getFragmentString
import app.ui.base.BaseKodeinDialogFragment
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class EmptyEmailDialog : BaseKodeinDialogFragment() {
    override fun getLayoutRes(): Int = R.layout.dialog_preferences_empty_email

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before super inflates the layout; if dialog is null, the call is skipped and the
        // background is left unchanged.
        dialog?.window?.setBackgroundDrawableResource(R.color.uk_graphite_alpha_60)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text cell is looked up again on each view creation, so the gravity and text are
        // reapplied after recreation.
        with(requireView().findViewById<TextCellView>(ViewIds.tvEmailMissing)) {
            textGravity = Gravity.CENTER
            setText(getFragmentString(R.string.settings_trip_reports_email_missing_alert))
        }
        requireView().findViewById<View>(ViewIds.btOk).setDebounceClickListener { dismiss() }
    }
}
