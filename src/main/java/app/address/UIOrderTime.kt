/*
 * Wraps an optional order time so it can be parceled.
 */
package app.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class UIOrderTime(val orderTime: Date?) : Parcelable
