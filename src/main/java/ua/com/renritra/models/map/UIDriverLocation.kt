/*
 * Holds a driver's position and bearing as a Parcelable value.
 */
package ua.com.renritra.models.map

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The id may be left out and stays null; only bearing can change after creation.
 */
@Parcelize
data class UIDriverLocation(val id : String? = null,
                            val lat: Double,
                            val lng: Double,
                            var bearing: Int) : Parcelable
