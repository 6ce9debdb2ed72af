/*
 * Base for notifications drawn as an Android View: generateView builds it, prepareView must run
 * before view is read, and durationMillis -1 disables autoclose.
 */
package ua.com.renritra.view.notification

import android.content.Context
import android.view.View
import kotlin.properties.Delegates

abstract class VisibleNotification(val durationMillis: Long = -1) : NotificationBroadcastView.Notification() {

    lateinit var view: View
    var showTime by Delegates.notNull<Long>()

    fun prepareView(context: Context) {
        view = generateView(context)
    }

    protected abstract fun generateView(context: Context): View

    val autoclose: Boolean
        get() = durationMillis != -1L

    /**
     * Equal to any instance of the same runtime class, whatever its field values.
     */
    override fun equals(other: Any?) = javaClass == other?.javaClass

}
