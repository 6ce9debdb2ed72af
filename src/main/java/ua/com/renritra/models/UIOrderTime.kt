/*
 * Parcelable wrapper for an order's time, which may be null.
 */
package ua.com.renritra.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class UIOrderTime(val orderTime: Date?) : Parcelable
