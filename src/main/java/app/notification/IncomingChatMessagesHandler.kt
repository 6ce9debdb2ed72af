/*
 * Forwards each incoming chat-message notification to the callback held in a CallbackHolder. Each
 * handle call disposes the previous subscription and starts a new one for the supplied callback;
 * reset disposes it without starting another.
 */
package app.notification

import app.chat.NewChatMessageNotifier
import app.payment.model.ActionHandler
import app.payment.model.CallbackHolder
import app.util3.addToComposite
import app.rx.schedulers.ioToMainObservable
import chat.model.NewChatMessageNotificationData
import io.reactivex.rxjava3.disposables.CompositeDisposable

class IncomingChatMessagesHandler(private val subscribeIncomingChatMessagesUseCase: NewChatMessageNotifier) : ActionHandler {
    private var disposables: CompositeDisposable = CompositeDisposable()

    override fun handle(callback: CallbackHolder) {
        // A disposed CompositeDisposable immediately disposes anything added later, so a new one
        // is needed before subscribing.
        disposables.dispose()
        disposables = CompositeDisposable()
        // With a null callback nothing is subscribed, and the old subscription is already gone.
        callback.callback?.let { subscribeToMessages(it) }
    }

    override fun reset() {
        // The container stays disposed until the next handle call replaces it.
        disposables.dispose()
    }

    private fun subscribeToMessages(callback: (NewChatMessageNotificationData) -> Unit) {
        val sub = subscribeIncomingChatMessagesUseCase
            .observeNotifications()
            .ioToMainObservable()
            .subscribe {
                callback(it)
            }
        // Stored in the current container so the next handle or reset can end it.
        sub.addToComposite(disposables)
    }
}
