/*
 * Bundles a city's identity, coordinates, tz value and currency into one Parcelable record.
 */
package ua.com.renritra.models.map

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every property, so the nested UICurrency must stay Parcelable; callingCode may
 * be left out and stays null.
 */
@Parcelize
data class UICity(var id :Int,
                  var name: String,
                  var code: String,
                  var lat: Double,
                  var lng: Double,
                  var tz: Int,
                  val countryCode: String,
                  var currency: UICurrency,
                  val callingCode: String? = null) : Parcelable
