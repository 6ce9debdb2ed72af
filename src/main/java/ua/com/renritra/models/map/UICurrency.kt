/*
 * Describes a currency by its code, symbol and precision as a Parcelable value.
 */
package ua.com.renritra.models.map

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UICurrency(
        val code: String,
        val symbol: String,
        val precision: Float) : Parcelable
