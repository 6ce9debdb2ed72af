package accident

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.localization.getStringL
import cancellation.ReportAccidentListener
import ua.com.renritra.R
import ua.com.renritra.screen.common.Launcher as AppLauncher

/**
 * The accident report of the delivery active order: the app's report dialog (Launcher.Dialogs),
 * answering a listener that also names the order reported.
 */
object ReportAccidentDialog {

    interface Listener : ReportAccidentListener {
        fun provideOrderUid(): String
    }

    object Launcher {
        fun show(activity: FragmentActivity, listener: Listener) =
            AppLauncher.Dialogs.showReportAccidentDialog(activity, listener)

        /** Points the rider at the report, once the ride runs. */
        fun showHint(activity: FragmentActivity) =
            Toast.makeText(activity, activity.getStringL(R.string.help_report_an_accident), Toast.LENGTH_LONG).show()
    }
}
