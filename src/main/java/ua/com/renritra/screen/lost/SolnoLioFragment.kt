/*
 * Concrete comment screen that reads its SendSolnoLioInputData from its arguments. It forwards the
 * done text, together with the order id, to an injected presenter. When the presenter asks, it
 * shows the success notification and closes.
 */
package ua.com.renritra.screen.lost

import android.os.Bundle
import org.kodein.di.generic.instance
import ua.com.renritra.screen.input.InputFragment
import ua.com.renritra.screen.input.behavior.SendSolnoLioInputData
import ua.com.renritra.util.bundle.getInputData
import ua.com.renritra.util.bundle.setInputData
import ua.com.renritra.view.notification.notifications.SolnoLioNotification

class SolnoLioFragment : InputFragment<SolnoLioContract.View, SendSolnoLioInputData>(), SolnoLioContract.View {

    /**
     * Resolved lazily through Kodein on first access.
     */
    private val presenter: SolnoLioContract.Presenter by instance()

    /**
     * Read again from the arguments on every access, so the fragment must be created through
     * newInstance; without arguments, !! throws.
     */
    override val inputData: SendSolnoLioInputData
        get() = arguments!!.getInputData() as SendSolnoLioInputData

    companion object {

        fun newInstance(inputData: SendSolnoLioInputData): SolnoLioFragment = SolnoLioFragment().apply {
            arguments = Bundle().apply {
                setInputData(inputData)
            }
        }
    }

    override fun providePresenter(): SolnoLioContract.Presenter {
        return presenter
    }

    override fun provideView(): SolnoLioFragment {
        return this
    }

    override fun close() {
        // Hides the keyboard, then triggers back navigation.
        closeScreenByBackPressed()
    }

    override fun onDoneClick(comment: String) {
        presenter.onDoneClick(inputData.orderId, comment)
    }

    override fun showSuccessNotification() {
        notificator.send(SolnoLioNotification(forceContext))
    }
}
