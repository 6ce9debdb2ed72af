/*
 * Base for notification view models whose view is built by initView, which must run before view is
 * read.
 */
package notification2

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.popup.Priority
import kotlin.properties.Delegates
import ua.com.evrivel.core.notification.NotificationBroadcastView.NotificationViewModel

abstract class BaseNotification(
    val duration: Long = -1L,
    val priority: Priority = Priority.NORMAL,
    open val extras: Bundle? = null
) : NotificationViewModel() {

    protected abstract fun createView(context: Context): View
    lateinit var view: View

    var showTime: Long by Delegates.notNull()

    /**
     * Minus one means no duration, and it is also the default.
     */
    val hasDuration: Boolean
        get() = duration != -1L

    fun initView(context: Context) {
        view = createView(context)
    }

    /**
     * Any two instances of the same concrete class count as equal, whatever their field values.
     */
    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
