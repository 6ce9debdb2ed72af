/*
 * Cancels the system notification whose id arrives as the changed value.
 */
package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.payment.model.ValueListener

class NotificationCanceller(private val context: Context) : ValueListener {
    override fun onValueChanged(id: Int) {
        NotificationManagerCompat.from(context).cancel(id)
    }
}
