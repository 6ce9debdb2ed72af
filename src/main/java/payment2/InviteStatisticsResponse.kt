package payment2

import com.google.gson.annotations.SerializedName

/**
 * The invite statistics the wallet answers: the rider's invite promocode, its activations and the
 * discount they gave. Null fields are ones the answer left out.
 */
data class InviteStatisticsResponse(
    @SerializedName("total_discount_amount")
    val totalDiscountAmount: Int?,
    @SerializedName("invite_promocode_activations")
    val invitePromocodeActivations: Int?,
    @SerializedName("invite_promocode")
    val invitePromocode: String?,
    @SerializedName("is_invite_promocode_changed")
    val isInvitePromocodeChanged: Boolean?,
    @SerializedName("currency_symbol")
    val currencySymbol: String
)
