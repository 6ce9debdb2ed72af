package ua.com.renritra.base.data.remote.rest.response

import e5.c_2

/**
 * Every field is non-null with no default, so each value the server sends is taken as required.
 * The amount, orderDate, holdTimeout and apiVersion fields are Int, while the product price and
 * count fields are strings.
 */
class AddCardResponse(
        @c_2("merchantAuthType")
        val merchantAuthType: String,
        @c_2("amount")
        val amount: Int,
        @c_2("currency")
        val currency: String,
        @c_2("merchantTransactionType")
        val merchantTransactionType: String,
        @c_2("merchantDomainName")
        val merchantDomainName: String,
        @c_2("merchantTransactionSecureType")
        val merchantTransactionSecureType: String,
        @c_2("merchantSignature")
        val merchantSignature: String,
        @c_2("orderDate")
        val orderDate: Int,
        @c_2("productName")
        val productName: String,
        @c_2("productPrice")
        val productPrice: String,
        @c_2("productCount")
        val productCount: String,
        @c_2("orderReference")
        val orderReference: String,
        @c_2("clientFirstName")
        val clientFirstName: String,
        @c_2("clientLastName")
        val clientLastName: String,
        @c_2("clientPhone")
        val clientPhone: String,
        @c_2("clientEmail")
        val clientEmail: String,
        @c_2("clientCity")
        val clientCity: String,
        @c_2("serviceUrl")
        val serviceUrl: String,
        @c_2("returnUrl")
        val returnUrl: String,
        @c_2("language")
        val language: String,
        @c_2("holdTimeout")
        val holdTimeout: Int,
        @c_2("apiVersion")
        val apiVersion: Int,
        @c_2("merchantAccount")
        val merchantAccount: String)
