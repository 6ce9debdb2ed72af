package auth3

/**
 * Holds just a country code and dial code, with neither field carrying a @SerializedName key.
 */
data class DialCodeData (
    val countryCode : String,
    val dialCode: String)
