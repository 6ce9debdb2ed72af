/*
 * Builds a bottom sheet that asks the user to rate the app. generateView inflates the layout, and
 * bindView finds both buttons, bolds the rate-now label and hooks up the clicks. Rate-now passes
 * the store URL to Launcher.startBrowser and notifies the listener only if that call returns true.
 * Both buttons then close the sheet.
 */
package ua.com.renritra.screen.flow.main.rateapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.lang.ref.WeakReference
import ua.com.renritra.R
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.flow.createorder.screen.BaseBottomSheetHelper
import ua.com.renritra.uicomponents.util.view.makeBold
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.util.getStringL

class RateAppBottomSheetHelper(view: View, listener: RateAppListener) : BaseBottomSheetHelper(view) {
    private lateinit var rateAppLaterView: TextView

    /**
     * Held weakly so the sheet does not keep the listener alive; if it has been collected, get()
     * returns null and the callback is skipped.
     */
    private val listenerRef = WeakReference(listener)

    override fun bindView(v: View) {
        super.bindView(v)

        rateAppLaterView = v.findViewById(R.id.tvRateAppLater)

        val rateAppNowView = v.findViewById<MainButtonWithDescriptionCellView>(R.id.btRateAppNow)
        // The label lives inside the cell view, so it is looked up by its inner id to apply the
        // bold style.
        val rateAppNowTextView: TextView = rateAppNowView.findViewById(R.id.tvCellBlockMainButtonText)
        rateAppNowTextView.makeBold()
        rateAppNowView.text = rateAppNowView.context.getStringL(R.string.rate_app_now)
        rateAppNowView.clickListener = View.OnClickListener {
            rateApp(rateAppNowView)
        }
        rateAppLaterView.setOnClickListener {
            // Do nothing, just dismiss dialog
            close()
        }
    }

    override fun generateView(container: ViewGroup, inflater: LayoutInflater): View =
            inflater.inflate(R.layout.dialog_bottom_sheet_rate_app, container, false)

    internal fun rateApp(view: View) {
        // Whatever startBrowser returns, close() below still runs, so a failed launch dismisses
        // the sheet without telling the listener.
        if (Launcher.startBrowser(view.context, "https://play.google.com/store/apps/details?id=ua.com.renritra")) {
            listenerRef.get()?.onClickRateApp()
        }
        close()
    }
}
