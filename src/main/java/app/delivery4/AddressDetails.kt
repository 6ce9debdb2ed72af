package app.delivery4

import com.google.gson.annotations.SerializedName

/**
 * Each address part is optional and private, so the fields are not readable from outside.
 */
class AddressDetails (
        @SerializedName("entrance")private val entrance:String? =null,
        @SerializedName("floor")    private val floor:String?    =null,
        @SerializedName("apartment")private val apartment:String?=null

)
