/*
 * Receives, through Gson, the parameters for adding a card: merchant settings, a signature, order
 * and product data, client contact details, and service and return URLs. Its keys are camelCase,
 * unlike the snake_case keys of the other classes here, so each SerializedName must match the
 * server's spelling exactly.
 */
package ua.com.renritra.base.data.remote.rest.response

import com.google.gson.annotations.SerializedName

/**
 * No field has a default and none is nullable, so absent keys get no Kotlin fallback. amount,
 * orderDate, holdTimeout and apiVersion are Int, while productPrice and productCount are Strings.
 */
class AddCardResponse(
        @SerializedName("merchantAuthType")
        val merchantAuthType: String,
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("merchantTransactionType")
        val merchantTransactionType: String,
        @SerializedName("merchantDomainName")
        val merchantDomainName: String,
        @SerializedName("merchantTransactionSecureType")
        val merchantTransactionSecureType: String,
        @SerializedName("merchantSignature")
        val merchantSignature: String,
        @SerializedName("orderDate")
        val orderDate: Int,
        @SerializedName("productName")
        val productName: String,
        @SerializedName("productPrice")
        val productPrice: String,
        @SerializedName("productCount")
        val productCount: String,
        @SerializedName("orderReference")
        val orderReference: String,
        @SerializedName("clientFirstName")
        val clientFirstName: String,
        @SerializedName("clientLastName")
        val clientLastName: String,
        @SerializedName("clientPhone")
        val clientPhone: String,
        @SerializedName("clientEmail")
        val clientEmail: String,
        @SerializedName("clientCity")
        val clientCity: String,
        @SerializedName("serviceUrl")
        val serviceUrl: String,
        @SerializedName("returnUrl")
        val returnUrl: String,
        @SerializedName("language")
        val language: String,
        @SerializedName("holdTimeout")
        val holdTimeout: Int,
        @SerializedName("apiVersion")
        val apiVersion: Int,
        @SerializedName("merchantAccount")
        val merchantAccount: String)
