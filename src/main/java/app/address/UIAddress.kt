/*
 * Models one address shown in the UI. It combines text fields with three nested parcelable
 * records: address metadata, display data and optional Google place data. Computed properties read
 * through to those records to derive display text and flags such as home, work or around-town.
 * Parceling flattens everything into one stream. The outer writer calls each nested writer in
 * turn, and the outer creator reads them back in the same order, with a 0/1 int marker before each
 * of the two optional parts. The four factory functions in the companion build special list
 * entries, each marked as not editable.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.di2.DrawableIds

/**
 * Only name is required. Every other field has a default, and entrance 0 means no entrance was
 * given.
 */
data class UIAddress(
    val name: String,
    val address: String = EMPTY_STRING,
    val houseNumber: String = EMPTY_STRING,
    var entrance: Int = NO_ENTRANCE_NUMBER,
    var comment: String = EMPTY_STRING,
    var placeAlias: String = EMPTY_STRING,
    var cityId: Int = 0,
    var addressData: AddressExtra = AddressExtra(),
    val uiData: UIExtra = UIExtra(),
    val googleData: UIGoogleData? = null,
    val originalName: String? = null,
    val eta: Long? = null,
    val isRestrictedPickupSectorPoint: Boolean = false
) : Parcelable {

    // Google's original name if present, otherwise the full address, with the locality appended unless the check on the house number holds
    val displayName: String
        get() {
            val data = googleData
            // Google's name wins only when it is non-empty, so an empty originalName falls through
            // to the address-based text.
            return if (data != null && data.originalName.isNotEmpty()) {
                data.originalName
            } else {
                if (houseNumber.isBlank()) {
                    fullAddress
                } else {
                    // Example: address "Main St", houseNumber "5" and locality "Springfield" give
                    // "Main St, 5 (Springfield)". With a blank house number the locality is left
                    // off.
                    if (locality.isEmpty()) {
                        fullAddress
                    } else {
                        "$fullAddress (${locality})"
                    }
                }
            }
        }
    /**
     * Example: entrance 0 gives an empty string, and entrance 3 gives "3".
     */
    val entranceText: String
        get() = if (entrance == NO_ENTRANCE_NUMBER) "" else entrance.toString()
    /**
     * Example: address "Main St" with houseNumber "5" gives "Main St, 5". An empty house number
     * returns the address alone, with no trailing comma.
     */
    val fullAddress: String
        get() = if (houseNumber.isEmpty()) address else "$address, $houseNumber"
    val addressType: AddressType
        get() = addressData.addressType

    /**
     * Reads objectType from the address data, not AddressExtra.favoriteName.
     */
    val favoriteName: String?
        get() = addressData.objectType

    val isAroundTown: Boolean
        get() = addressType == AddressType.AROUND_TOWN_ADDRESS_TYPE

    val isDropoffRecommendation: Boolean
        get() = addressData.isDropoffRecommendation

    val isFavorite: Boolean
        get() = addressData.favorite

    val isFromHistory: Boolean
        get() = addressData.fromHistory

    /**
     * AddressExtra defaults aType to "local", so an address counts as geocoded only once aType is
     * set to exactly "geocode".
     */
    val isGeocoded: Boolean
        get() = addressData.aType == "geocode"

    /**
     * Exact, case-sensitive match on the alias. isWork below works the same way with "work".
     */
    val isHome: Boolean
        get() = placeAlias == "home"

    val isPlaceObject: Boolean
        get() = addressData.placeIsObject

    val isWork: Boolean
        get() = placeAlias == "work"

    val showsIcon: Boolean
        get() = uiData.showIcon

    /**
     * The setter mutates the UIExtra instance in place. Data class copy is shallow, so any copy of
     * this UIAddress that kept the same uiData sees the new icon too.
     */
    @get:DrawableRes
    var iconResId: Int
        get() = uiData.iconResId
        set(@DrawableRes iconResId) {
            uiData.iconResId = iconResId
        }

    val locality: String
        get() = addressData.locality

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Field order here is the wire format. UIAddressCreator must read the fields in exactly
        // this sequence, or every later value is misread.
        with(out) {
            writeString(name)
            writeString(address)
            writeString(houseNumber)
            writeInt(entrance)
            writeString(comment)
            writeString(placeAlias)
            writeInt(cityId)
            // Nested records are written inline with no class header, so the reader must call each
            // record's CREATOR directly at the same position.
            addressData.writeToParcel(out, flags)
            uiData.writeToParcel(out, flags)
            // The 0/1 marker tells the reader whether Google data follows. Without it, a null
            // could not be told apart from the next field's bytes.
            if (googleData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                googleData.writeToParcel(out, flags)
            }
            writeString(originalName)
            // Same presence marker for eta, so null is distinguished from every possible Long
            // value.
            if (eta == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(eta)
            }
            writeInt(if (isRestrictedPickupSectorPoint) 1 else 0)
        }
    }

    enum class AddressType {
        SPECIFIED_ADDRESS_TYPE,
        AROUND_TOWN_ADDRESS_TYPE,
        CHOOSE_ON_MAP_ADDRESS_TYPE,
        ALL_FAVORITES_LINK_ADDRESS_TYPE,
        EMPTY_STUB_ADDRESS_TYPE,
        ADD_UNKNOWN_ADDRESS
    }

    data class AddressExtra(
        var addressType: AddressType = AddressType.SPECIFIED_ADDRESS_TYPE,
        val placeIsObject: Boolean = true,
        var favorite: Boolean = false,
        var isDropoffRecommendation: Boolean = false,
        val fromHistory: Boolean = false,
        var id: Int = 0,
        var aType: String = "local",
        val locality: String = "",
        val riderId: String? = null,
        var favoriteName: String? = null,
        var objectType: String? = null
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                // The enum is stored by name and read back with valueOf, which throws for a name
                // not in AddressType. Renaming a constant therefore changes what is written.
                writeString(addressType.name)
                writeInt(if (placeIsObject) 1 else 0)
                writeInt(if (favorite) 1 else 0)
                writeInt(if (isDropoffRecommendation) 1 else 0)
                writeInt(if (fromHistory) 1 else 0)
                writeInt(id)
                writeString(aType)
                writeString(locality)
                writeString(riderId)
                writeString(favoriteName)
                writeString(objectType)
            }
        }

        class AddressExtraCreator : Parcelable.Creator<AddressExtra> {
            /**
             * The !! calls cover addressType, aType and locality, which writeToParcel always
             * writes from non-null properties. The nullable strings are read without it.
             */
            override fun createFromParcel(parcel: Parcel) =
                AddressExtra(
                    addressType = AddressType.valueOf(parcel.readString()!!),
                    placeIsObject = parcel.readInt() != 0,
                    favorite = parcel.readInt() != 0,
                    isDropoffRecommendation = parcel.readInt() != 0,
                    fromHistory = parcel.readInt() != 0,
                    id = parcel.readInt(),
                    aType = parcel.readString()!!,
                    locality = parcel.readString()!!,
                    riderId = parcel.readString(),
                    favoriteName = parcel.readString(),
                    objectType = parcel.readString()
                )

            override fun newArray(size: Int): Array<AddressExtra?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddressExtra> = AddressExtraCreator()
        }
    }

    /**
     * Coordinates of 0.0, 0.0 double as "no location", as hasNoLatLng checks. description is
     * nullable but defaults to an empty string.
     */
    data class UIExtra(
        @DrawableRes
        var iconResId: Int = 0,
        var showIcon: Boolean = true,
        val canBeEdited: Boolean = true,
        var lat: Double = 0.0,
        var lng: Double = 0.0,
        val description: String? = "",
        val isCenterOfAnotherCity: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(iconResId)
                writeInt(if (showIcon) 1 else 0)
                writeInt(if (canBeEdited) 1 else 0)
                writeDouble(lat)
                writeDouble(lng)
                writeString(description)
                writeInt(if (isCenterOfAnotherCity) 1 else 0)
            }
        }

        class UIExtraCreator : Parcelable.Creator<UIExtra> {
            override fun createFromParcel(parcel: Parcel): UIExtra =
                UIExtra(
                    iconResId = parcel.readInt(),
                    showIcon = parcel.readInt() != 0,
                    canBeEdited = parcel.readInt() != 0,
                    lat = parcel.readDouble(),
                    lng = parcel.readDouble(),
                    description = parcel.readString(),
                    isCenterOfAnotherCity = parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<UIExtra?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UIExtra> = UIExtraCreator()
        }
    }

    /**
     * id, name and originalName are non-null, and the creator reads them with !!. additionalInfo
     * and sourceType may be null.
     */
    data class UIGoogleData(
        val additionalInfo: String? = null,
        val id: String,
        val name: String,
        val originalName: String,
        var sourceType: String?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(additionalInfo)
                writeString(id)
                writeString(name)
                writeString(originalName)
                writeString(sourceType)
            }
        }

        class UIGoogleDataCreator : Parcelable.Creator<UIGoogleData> {
            override fun createFromParcel(parcel: Parcel) =
                UIGoogleData(
                    additionalInfo = parcel.readString(),
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    originalName = parcel.readString()!!,
                    sourceType = parcel.readString()
                )

            override fun newArray(size: Int): Array<UIGoogleData?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UIGoogleData> = UIGoogleDataCreator()
        }
    }

    class UIAddressCreator : Parcelable.Creator<UIAddress> {
        /**
         * Reads mirror UIAddress.writeToParcel field for field, including the presence markers for
         * googleData and eta.
         */
        override fun createFromParcel(parcel: Parcel) =
            UIAddress(
                name = parcel.readString()!!,
                address = parcel.readString()!!,
                houseNumber = parcel.readString()!!,
                entrance = parcel.readInt(),
                comment = parcel.readString()!!,
                placeAlias = parcel.readString()!!,
                cityId = parcel.readInt(),
                addressData = AddressExtra.CREATOR.createFromParcel(parcel),
                uiData = UIExtra.CREATOR.createFromParcel(parcel),
                googleData = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Google data is read only when the marker was 1. Reading it otherwise would
                    // consume bytes that belong to originalName and later fields.
                    UIGoogleData.CREATOR.createFromParcel(parcel)
                },
                originalName = parcel.readString(),
                eta = if (parcel.readInt() == 0) null else parcel.readLong(),
                isRestrictedPickupSectorPoint = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<UIAddress?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIAddress> = UIAddressCreator()

        /**
         * Zero is also the constructor default for entrance, so an address built without one
         * reports no entrance.
         */
        private const val NO_ENTRANCE_NUMBER = 0

        const val EMPTY_STRING = ""

        /**
         * Accepts any AddressType, not only around-town. The copy is shallow, so the result shares
         * uiData with the receiver.
         */
        fun UIAddress.useAroundTownAddressType(addressType: AddressType): UIAddress =
            copy(
                addressData = addressData.copy(
                    addressType = addressType
                )
            )

        /**
         * Around-town entries get a dedicated icon and cannot be edited. showIcon keeps its
         * default of true.
         */
        fun aroundTownAddress(name: String): UIAddress =
            UIAddress(
                name = name,
                addressData = AddressExtra(
                    addressType = AddressType.AROUND_TOWN_ADDRESS_TYPE
                ),
                uiData = UIExtra(
                    iconResId = DrawableIds.aroundTownIcon,
                    canBeEdited = false
                )
            )

        /**
         * placeIsObject is false and houseNumber defaults to empty, so hasNoHouseNumber returns
         * true for these entries.
         */
        fun unknownAddress(name: String) =
            UIAddress(
                name = name,
                addressData = AddressExtra(
                    addressType = AddressType.ADD_UNKNOWN_ADDRESS,
                    placeIsObject = false
                ),
                uiData = UIExtra(
                    iconResId = DrawableIds.unknownAddressIcon,
                    canBeEdited = false
                )
            )

        /**
         * Both coordinates must be exactly 0.0, so a point located at 0,0 also counts as having no
         * coordinates.
         */
        fun UIAddress.hasNoLatLng() =
            with(uiData) {
                lat == 0.0 && lng == 0.0
            }

        /**
         * A place object never reports a missing house number. Only non-object addresses with an
         * empty houseNumber do.
         */
        fun UIAddress.hasNoHouseNumber() =
            !isPlaceObject && houseNumber.isEmpty()

        fun chooseOnMapAddress(name: String) =
            UIAddress(
                name = name,
                addressData = AddressExtra(
                    addressType = AddressType.CHOOSE_ON_MAP_ADDRESS_TYPE
                ),
                uiData = UIExtra(
                    iconResId = DrawableIds.chooseOnMapIcon,
                    canBeEdited = false
                )
            )

        /**
         * No icon id is set, so iconResId stays 0 while showIcon keeps its default of true.
         */
        fun emptyStubAddress(name: String) =
            UIAddress(
                name = name,
                addressData = AddressExtra(
                    addressType = AddressType.EMPTY_STUB_ADDRESS_TYPE
                ),
                uiData = UIExtra(
                    canBeEdited = false
                )
            )
    }
}
