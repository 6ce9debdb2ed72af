package auth3

/**
 * Holds just a country code and dial code, with neither field carrying a c_2 key.
 */
data class DialCodeData (
    val countryCode : String,
    val dialCode: String)
