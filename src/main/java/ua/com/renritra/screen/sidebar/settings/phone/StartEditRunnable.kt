/*
 * Runnable that starts editing the wrapped EditText, for posting to its message queue.
 */
package ua.com.renritra.screen.sidebar.settings.phone

import android.widget.EditText
import ua.com.renritra.uicomponents.util.view.startEdit

internal class StartEditRunnable(val editText: EditText) : Runnable {
    override fun run() {
        editText.startEdit(true)
    }
}
