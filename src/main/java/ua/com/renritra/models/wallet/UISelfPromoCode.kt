/*
 * Parcelable promo code with an amount and currency code, so it can be passed between Android
 * components.
 */
package ua.com.renritra.models.wallet

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UISelfPromoCode(
    val code: String,
    val amount: Double,
    val currencyCode: String
) : Parcelable
