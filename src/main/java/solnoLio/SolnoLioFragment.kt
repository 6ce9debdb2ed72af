/*
 * Comment screen for a lost-things ticket. newInstance stores the ticket in the arguments;
 * submitted text goes to the injected presenter together with the ticket's order id, and after a
 * successful send the presenter calls showHelp, which posts a help card.
 */
package solnoLio

import android.os.Bundle
import app.comment.AddCommentFragment
import app.intent.getInputData
import app.intent.putInputData
import app.notice.HelpCard
import app.ticket2.LostThingsTicket
import org.kodein.di.generic.instance

class SolnoLioFragment : AddCommentFragment<SolnoLioContractView, LostThingsTicket>(), SolnoLioContractView {

    companion object {
        fun newInstance(inputData: LostThingsTicket): SolnoLioFragment {
            val fr = SolnoLioFragment()
            val args = Bundle()
            args.putInputData(inputData)
            fr.arguments = args
            return fr
        }
    }

    private val presenter: SolnoLioContract.Presenter by instance()

    override fun submitComment(comment: String) {
        presenter.sendTicket(config.orderId, comment)
    }

    /**
     * Read from the arguments on every access, so the fragment must be created through newInstance
     * or requireArguments throws.
     */
    override val config: LostThingsTicket
        get() = requireArguments().getInputData() as LostThingsTicket

    override fun createPresenter() = presenter

    override fun createView() = this

    override fun showHelp() {
        notificator.post(HelpCard(requireContext()))
    }
}
