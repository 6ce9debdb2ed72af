/*
 * Parcelable UI model pairing a contact name with its list of phone numbers.
 */
package ua.com.renritra.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UIContact(
        val name: String,
    val phones: List<String>
) : Parcelable
