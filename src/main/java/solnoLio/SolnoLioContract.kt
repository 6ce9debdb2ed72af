package solnoLio

import chat.presenter.BaseListener
import chat.presenter.ViewCallback

/**
 * The lost-things screen: the presenter sends the ticket, the view shows the help card and closes
 * once it is sent.
 */
interface SolnoLioContract {
    interface Presenter : ViewCallback<SolnoLioContractView> {
        fun sendTicket(orderId: String, comment: String)
    }
}

interface SolnoLioContractView : BaseListener {
    fun showHelp()
    fun close()
}
