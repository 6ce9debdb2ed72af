package app.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * When the order is wanted; a null orderTime means now.
 */
@Parcelize
data class OrderTime(val orderTime: Date?) : Parcelable
