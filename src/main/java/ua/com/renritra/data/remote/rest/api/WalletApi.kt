/*
 * Declares Retrofit endpoints for the wallet. These cover applying and listing promo codes,
 * reading the balance, and listing, adding, editing and removing payment methods. They also pay a
 * debt, read a card status and look up the message for a reason code. Reads return a Single with
 * the parsed body, and calls that only change state return Completable. Every path starts with
 * /api/v1 and is resolved from the host root.
 */
package ua.com.renritra.data.remote.rest.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.renritra.data.models.AddCardParamsRequest
import ua.com.renritra.data.models.AddCardResponse
import ua.com.renritra.data.models.ReasonCodeMessage
import ua.com.renritra.data.remote.rest.request.wallet.ApplyPromocodeRequest
import ua.com.renritra.data.remote.rest.request.wallet.PayDebtRequest
import ua.com.renritra.data.remote.rest.response.GetGooglePayPaymentMethodResponse
import ua.com.renritra.data.remote.rest.response.GetWalletBalanceResponse
import ua.com.renritra.domain.models.payment.AddCardEvrivelRequest
import ua.com.renritra.domain.models.payment.AddCardEvrivelResponse
import ua.com.renritra.domain.models.payment.BindCardData
import ua.com.renritra.domain.models.payment.CardStatus
import ua.com.renritra.domain.models.payment.PaymentMethodRequest
import ua.com.renritra.domain.models.payment.PaymentMethodsResponse
import ua.com.renritra.domain.models.wallet.SelfPromoCode
import ua.com.renritra.domain.models.wallet.gateway.PromoCode
import ua.com.renritra.domain.models.wallet.googlepay.GooglePayRequest

interface WalletApi {
    @POST("/api/v1/promo-codes/apply")
    fun addPromoCode(@Body request: ApplyPromocodeRequest): Completable

    @GET("/api/v1/wfp-reason-messages")
    fun getReasonCode(@Query("reasonCode") reasonCode: Int): Single<ReasonCodeMessage>

    @GET("/api/v1/payments/wallet-balance")
    fun getBalance(): Single<GetWalletBalanceResponse>

    @GET("/api/v1/payment-methods")
    fun getPaymentMethods(): Single<PaymentMethodsResponse>

    /**
     * getAddCardParams and getBindCardData post the same AddCardParamsRequest to the same path.
     * They differ only in the type the reply is parsed into, so a caller picks whichever fields it
     * needs.
     */
    @POST("/api/v1/payment-methods/frame")
    fun getAddCardParams(@Body request: AddCardParamsRequest): Single<AddCardResponse>

    @POST("/api/v1/payment-methods/frame")
    fun getBindCardData(@Body request: AddCardParamsRequest): Single<BindCardData>

    @POST("/api/v1/payment-methods/google")
    fun getGooglePayPaymentMethod(@Body request: GooglePayRequest): Single<GetGooglePayPaymentMethodResponse>

    /**
     * Shares its path with getPaymentMethods. The HTTP method selects the operation: POST here
     * adds a card, and GET there lists methods.
     */
    @POST("/api/v1/payment-methods")
    fun addCardEvrivel(@Body addCard: AddCardEvrivelRequest): Single<AddCardEvrivelResponse>

    @POST("/api/v1/payments/pay-debt")
    fun payDebt(@Body payDebtRequest: PayDebtRequest): Completable

    /**
     * The card id fills {card} under /payments, not under /payment-methods as in removal and
     * editing.
     */
    @GET("/api/v1/payments/{card}")
    fun getCardStatus(@Path("card") cardId: String): Single<CardStatus>

    @DELETE("/api/v1/payment-methods/{cardId}")
    fun removePaymentMethod(@Path("cardId") cardId: String): Completable

    @PUT("/api/v1/payment-methods/{cardId}")
    fun editPaymentMethod(@Path("cardId") cardId: String, @Body paymentMethod: PaymentMethodRequest): Completable

    @GET("/api/v1/promo-codes/invite")
    fun getPersonalPromoCode(): Single<SelfPromoCode>

    @GET("/api/v1/promo-codes")
    fun getPromoCodes(): Single<List<PromoCode>>
}
