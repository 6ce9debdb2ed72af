/*
 * Sends an SOS for the fragment's order: logs an analytics event, then subscribes to sendSos,
 * routing success and error to the fragment's handlers.
 */
package app.timer

class SendSosAction(
    private val fragment: ActiveOrderFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.logEvent("main_screen_sos_button_in_dangereous")
        // The subscription is handed to the fragment through addDisposable.
        fragment.addDisposable(
            fragment.viewModel
                .sendSos(fragment.orderUid)
                .subscribe(
                    fragment::handleSosSuccess,
                    fragment::handleSosError
                )
        )
    }
}
