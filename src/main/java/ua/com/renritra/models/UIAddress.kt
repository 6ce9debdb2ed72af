/*
 * Parcelable address model for the UI that keeps display text at top level and holds type and
 * source flags in AddressExtra and icon and coordinate data in UIExtra. Many properties read or
 * write through to these nested objects, so changing addressType or iconResId changes the nested
 * instance itself. Because copy() is shallow, copies share that instance and see the change too.
 * Companion factories build special list rows that cannot be edited, each marked by its
 * AddressType.
 */
package ua.com.renritra.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.android.parcel.Parcelize
import ua.com.renritra.R

@Parcelize
data class UIAddress(
    val name: String,
    val address: String = "",
    val houseNumber: String = "",
    var entrance: Int = 0,
    var comment: String = "",
    var placeAlias: String = "", // home for HOME address, work for WORK address
    var cityId: Int = 0,
    var addressData: AddressExtra = AddressExtra(),
    val uiData: UIExtra = UIExtra(),
    val googleData: UIGoogleData? = null,
    val originalName: String? = null
) : Parcelable {

    /**
     * An entrance of 0 means none was given, so 0 yields an empty string and 3 yields "3".
     */
    val entranceVar: String
        get() = if (entrance == 0) "" else entrance.toString()

    /**
     * Geocoded addresses always give false; otherwise this is true for a street entry
     * (placeIsObject false) or for an object that has a house number.
     */
    fun isAddressWithNumberHouse() = !isGeocoded() && (!addressData.placeIsObject || houseNumber.isNotEmpty())

    fun isAroundTown() = addressData.addressType == AddressType.AROUND_TOWN_ADDRESS_TYPE

    var addressType: AddressType
        get() = addressData.addressType
        set(value) { addressData.addressType = value }

    /**
     * Compares with the literal "geocode"; AddressExtra defaults aType to "local", so new
     * addresses are not geocoded.
     */
    fun isGeocoded(): Boolean = addressData.aType == "geocode"

    fun isHome() = placeAlias == "home"

    fun isWork() = placeAlias == "work"

    val favorite: Boolean
        get() = addressData.favorite

    val fromHistory: Boolean
        get() = addressData.fromHistory

    val fullAddress: String
        get() {
            var result = this.address
            // For example, "Main St" with house number "5" gives "Main St, 5"; an empty house
            // number leaves the address as it is.
            if (houseNumber.isNotEmpty()) {
                result += ", ${houseNumber}"
            }
            return result
        }

    val placeIsObject: Boolean
        get() = addressData.placeIsObject

    var iconResId: Int
        @DrawableRes get() = uiData.iconResId
        set(value) { uiData.iconResId = value }

    val isShowIcon: Boolean
        get() = uiData.showIcon

    /**
     * AddressExtra defaults to SPECIFIED_ADDRESS_TYPE; the companion factories use four of the
     * other values for special rows.
     */
    enum class AddressType {
        SPECIFIED_ADDRESS_TYPE,
        AROUND_TOWN_ADDRESS_TYPE,
        CHOOSE_ON_MAP_ADDRESS_TYPE,
        ALL_FAVORITES_LINK_ADDRESS_TYPE,
        EMPTY_STUB_ADDRESS_TYPE,
        ADD_UNKNOWN_ADDRESS
    }

    @Parcelize
    data class UIExtra(
        @DrawableRes var iconResId: Int = 0,
        var showIcon: Boolean = true,
        val canBeEdited: Boolean = true,
        var lat: Double = 0.0,
        var lng: Double = 0.0,
        val description: String? = ""
    ) : Parcelable

    @Parcelize
    data class AddressExtra(
        var addressType: AddressType = AddressType.SPECIFIED_ADDRESS_TYPE,
        val placeIsObject: Boolean = true,
        val favorite: Boolean = false,
        val fromHistory: Boolean = false,
        var id: Int = 0,
        var aType: String = "local",
        val locality: String = "",
        val riderId: String? = null
    ) : Parcelable

    @Parcelize
    data class UIGoogleData(
        val additionalInfo: String? = null,
        val id: String,
        val name: String,
        val originalName: String,
        var sourceType: String
    ) : Parcelable

    companion object {

        /**
         * For a street without a house number; the ADD_UNKNOWN_ADDRESS row also matches, since it
         * sets placeIsObject to false and has no house number.
         */
        fun UIAddress.isStreetSelected() = !addressData.placeIsObject && houseNumber.isEmpty()

        /**
         * Both coordinates at exactly 0.0, the UIExtra defaults, count as having no coordinates.
         */
        fun UIAddress.withoutCoords() = uiData.lat == 0.0 && uiData.lng == 0.0

        fun getAddUnknownAddress(name: String): UIAddress =
            UIAddress(
                name = name,
                addressData = AddressExtra(addressType = AddressType.ADD_UNKNOWN_ADDRESS, placeIsObject = false),
                uiData = UIExtra(iconResId = R.drawable.ic_plus, canBeEdited = false)
            )

        fun getAroundTownAddress(name: String): UIAddress =
            UIAddress(
                name = name,
                addressData = AddressExtra(addressType = AddressType.AROUND_TOWN_ADDRESS_TYPE),
                uiData = UIExtra(iconResId = R.drawable.ic_arrow_right, canBeEdited = false)
            )

        fun getChooseOnMapAddress(name: String): UIAddress =
            UIAddress(
                name = name,
                addressData = AddressExtra(addressType = AddressType.CHOOSE_ON_MAP_ADDRESS_TYPE),
                uiData = UIExtra(iconResId = R.drawable.ic_map_marker, canBeEdited = false)
            )

        /**
         * No icon resource is set here, so iconResId stays 0 while showIcon stays true.
         */
        fun getEmptyStubAddress(name: String): UIAddress =
            UIAddress(
                name = name,
                addressData = AddressExtra(addressType = AddressType.EMPTY_STUB_ADDRESS_TYPE),
                uiData = UIExtra(canBeEdited = false)
            )
    }
}
