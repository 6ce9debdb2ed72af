package wallet

import com.google.gson.annotations.SerializedName

/**
 * The code the rider chose as their own invite promo code.
 */
class PersonalPromocodeRequest(@SerializedName("code") private val code: String)
