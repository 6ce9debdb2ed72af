package app.delivery4

import com.google.gson.annotations.SerializedName

/**
 * Each address part is optional.
 */
class AddressDetails (
        @SerializedName("entrance") val entrance:String? =null,
        @SerializedName("floor")    val floor:String?    =null,
        @SerializedName("apartment") val apartment:String?=null

)
