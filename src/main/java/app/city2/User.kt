package app.city2

import com.google.gson.annotations.SerializedName
import payment2.WalletBalance
import java.util.Date

/**
 * Each field's wire key comes from its @SerializedName annotation. phone and walletBalance are var, so both
 * can be reassigned in place; data-class equality and copy still include them.
 */
data class User(
    @SerializedName("uid") val uid: String,
    @SerializedName("phone") var phone: String,
    @SerializedName("approved_phone") val approvedPhone: Boolean,
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("rating") val rating: Float,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("is_corporate") val corporate: Boolean,
    @SerializedName("locale_code") val localeCode: Int,
    @SerializedName("city") val city: City,
    @SerializedName("company_name") val companyName: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("birth_date") val birthDate: Date?,
    @SerializedName("wallet_balance") var walletBalance: WalletBalance?,
    // Set for tester accounts, which the growth experiments keep in their DEFAULT groups.
    @SerializedName("analytics") val analytics: Boolean = false
)
