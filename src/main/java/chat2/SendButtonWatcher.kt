/*
 * Keeps the chat input's send button enabled only while trimText of the current text is neither
 * null nor empty.
 */
package chat2

import android.text.Editable
import android.text.TextWatcher
import app.mapping.trimText
import com.stfalcon.chatkit.messages.MessageInput

class SendButtonWatcher(
    private val input: MessageInput
) : TextWatcher {
    override fun beforeTextChanged(
        chars: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        chars: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    override fun afterTextChanged(input: Editable?) {
        // A null Editable makes the trimmed value null, which isNullOrEmpty treats as empty, so
        // the button is disabled.
        this.input.button.setEnabled(!input?.trimText().isNullOrEmpty())
    }
}
