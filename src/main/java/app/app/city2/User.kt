package app.city2

import e5.c_2
import payment2.WalletBalance
import java.util.Date

/**
 * Each field's wire key comes from its c_2 annotation. phone and walletBalance are var, so both
 * can be reassigned in place; data-class equality and copy still include them.
 */
data class User(
    @c_2("uid") val uid: String,
    @c_2("phone") var phone: String,
    @c_2("approved_phone") val approvedPhone: Boolean,
    @c_2("email") val email: String?,
    @c_2("first_name") val firstName: String?,
    @c_2("rating") val rating: Float,
    @c_2("city_id") val cityId: Int,
    @c_2("is_corporate") val corporate: Boolean,
    @c_2("locale_code") val localeCode: Int,
    @c_2("city") val city: City,
    @c_2("company_name") val companyName: String?,
    @c_2("gender") val gender: String?,
    @c_2("birth_date") val birthDate: Date?,
    @c_2("wallet_balance") var walletBalance: WalletBalance?
)
