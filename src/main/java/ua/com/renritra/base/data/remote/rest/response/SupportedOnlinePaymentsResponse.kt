/*
 * Flags whether Google Pay is offered as an online payment; false by default.
 */
package ua.com.renritra.base.data.remote.rest.response

import com.google.gson.annotations.SerializedName

class SupportedOnlinePaymentsResponse(

    @SerializedName(value = "google_pay")
    val googlePay: Boolean = false
)
