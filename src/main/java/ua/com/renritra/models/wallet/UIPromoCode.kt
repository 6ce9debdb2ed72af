/*
 * Carries one promo code's display data, with its payment-type set and country, as an immutable
 * parcelable value.
 */
package ua.com.renritra.models.wallet

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import ua.com.renritra.domain.models.location.CountryInfo

@Parcelize
data class UIPromoCode(
    val code: String,
    val price: Int,
    val name: String,
    val productTypes: List<String>,
    val paymentTypes: Set<UIPaymentType>,
    val expiredTime: CharSequence,
    val unit: String,
    val currency: String,
    val min: Int? = null,
    val max: Int? = null,
    val countryInfo: CountryInfo
) : Parcelable
