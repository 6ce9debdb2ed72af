/*
 * Address model read from and written to JSON by Gson: constructor values and street use the keys
 * in their SerializedName annotations. The @Transient properties are client-side state, which Gson
 * skips by default. fromCoordinates builds an address whose name is its own coordinates.
 */
package address

import app.util.formatCoordinate
import com.google.gson.annotations.SerializedName

data class Address2(
    @SerializedName("city_id") var cityId: Int,
    @SerializedName("address_name") val rawName: String?,
    @SerializedName("house_number") val houseNumber: String? = "",
    @SerializedName("lat") var lat: Double,
    @SerializedName("lng") var lng: Double,
    @SerializedName("is_place") var isPlace: Boolean,
    @SerializedName("atype") var aType: String?,
    // Client-side values, not serialized
    @Transient var comment: String? = "",
    @Transient var entrance: Int = 0,
    @Transient var locality: String? = "",
    @Transient val riderId: String? = null,
    @Transient val eta: Long? = null,
    @Transient val isRestrictedPickupSectorPoint: Boolean = false,
    @Transient val isDropoffRecommendation: Boolean = false
) {

  /**
   * Declared in the body, so the data class leaves street out of equals, hashCode, copy and
   * componentN.
   */
  @SerializedName(value = "street")
  var street: String? = null

  @Transient
  var placeId: String? = null

  @Transient
  var googleAddress: GoogleAutocompleteAddress? = null

  @Transient
  var formattedAddress: String? = null

  /**
   * Never null: a null rawName reads as an empty string.
   */
  val name: String
    get() = rawName.orEmpty()

  companion object {

    // Uses cityId, name "<lat>,<lng>", houseNumber "", isPlace false and aType null, with every
    // transient value at its default.
    fun fromCoordinates(lat: Double, lng: Double, cityId: Int): Address2 {
      return Address2(cityId, formatCoordinates(lat, lng), "", lat, lng, false, null)
    }

    fun formatCoordinates(lat: Double, lng: Double): String {
      return formatCoordinate(lat) + "," + formatCoordinate(lng)
    }
  }

  /**
   * Lists only constructor values. street, placeId, googleAddress and formattedAddress are left
   * out.
   */
  override fun toString(): String {
    return "Address(cityId=$cityId, name=$rawName, houseNumber=$houseNumber, lat=$lat, lng=$lng, isPlace=$isPlace, aType=$aType, " +
        "comment=$comment, entrance=$entrance, locality=$locality, riderId=$riderId, eta=$eta, " +
        "isRestrictedPickupSectorPoint=$isRestrictedPickupSectorPoint, " +
        "isDropoffRecommendation=$isDropoffRecommendation)"
  }
}
