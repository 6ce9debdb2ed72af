package events

import ua.com.renritra.interfaces.OnConfirmActionListener

/**
 * The screen that a confirm dialog (remove card, remove favorite) reports back to: the dialog hands
 * the confirmed id over when the rider confirms.
 */
interface Event<T> : OnConfirmActionListener<T> {
    fun onRemove(id: T)

    override fun onActionConfirmed(id: T) = onRemove(id)

    operator fun invoke(id: T) = onRemove(id)
}
