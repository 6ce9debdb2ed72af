/*
 * Retrofit endpoints for promo codes, payment methods, card binding, Google Pay and debt payment.
 * The interface is internal, so only its own module can use it. Queries return an RxJava Single of
 * the parsed body, and most writes return a Completable that only reports success or failure.
 */
package ua.com.renritra.base.data.remote.rest.api

import app.payment.GooglePayRequest
import app.payments.AddCardResult
import app.payments.BindCardData
import app.payments.CardHolderRequest
import app.payments.CardRequest
import app.payments.CardStatus
import app.payments.PaymentMethodsResponse
import app.promo2.PromoCode
import payment2.InviteStatisticsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import payment2.PromocodeValidation
import reasoncode.ReasonCodeMessage
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.renritra.base.data.remote.rest.request.wallet.ApplyPromocodeRequest
import ua.com.renritra.base.data.remote.rest.request.wallet.PayDebtRequest
import ua.com.renritra.base.data.remote.rest.response.AddCardResponse
import ua.com.renritra.base.data.remote.rest.response.GetGooglePayPaymentMethodResponse
import ua.com.renritra.data.models.AddCardParamsRequest
import wallet.PersonalPromocodeRequest

internal interface WalletApi {
    @POST("/api/v1/promo-codes/apply")
    fun addPromoCode(@Body request: ApplyPromocodeRequest): Completable

    /**
     * reasonCode is an Int sent as a query. For example, 5 gives ?reasonCode=5.
     */
    @GET("/api/v1/wfp-reason-messages")
    fun getReasonCode(@Query("reasonCode") reasonCode: Int): Single<ReasonCodeMessage>

    @GET("/api/v1/payment-methods")
    fun getPaymentMethods(): Single<PaymentMethodsResponse>

    @POST("/api/v1/payment-methods/frame")
    fun getAddCardParams(@Body request: AddCardParamsRequest): Single<AddCardResponse>

    /**
     * This uses the same POST path and AddCardParamsRequest body as getAddCardParams. Only the
     * type Gson parses the answer into differs: AddCardResponse there, BindCardData here.
     */
    @POST("/api/v1/payment-methods/frame")
    fun getBindCardData(@Body request: AddCardParamsRequest): Single<BindCardData>

    @POST("/api/v1/payment-methods/google")
    fun getGooglePayPaymentMethod(@Body request: GooglePayRequest): Single<GetGooglePayPaymentMethodResponse>

    /**
     * This has the same path as getPaymentMethods but uses POST. It sends a CardRequest and
     * answers an AddCardResult.
     */
    @POST("/api/v1/payment-methods")
    fun addCardEvrivel(@Body addCard: CardRequest): Single<AddCardResult>

    @POST("/api/v1/payments/pay-debt")
    fun payDebt(@Body payDebtRequest: PayDebtRequest): Completable

    /**
     * This path is under payments, not payment-methods, unlike the remove and edit calls below.
     */
    @GET("/api/v1/payments/{card}")
    fun getCardStatus(@Path("card") cardId: String): Single<CardStatus>

    @DELETE("/api/v1/payment-methods/{cardId}")
    fun removePaymentMethod(@Path("cardId") cardId: String): Completable

    /**
     * DELETE and PUT share the payment-methods/{cardId} path. Edit sends only a CardHolderRequest
     * body.
     */
    @PUT("/api/v1/payment-methods/{cardId}")
    fun editPaymentMethod(@Path("cardId") cardId: String, @Body request: CardHolderRequest): Completable

    /**
     * years is an Int query, for example ?years=1.
     */
    @GET("/api/v1/promo-codes/invite/statistics")
    fun getInviteStatistics(@Query("years") years: Int): Single<InviteStatisticsResponse>

    @PUT("/api/v1/promo-codes/invite")
    fun updatePersonalPromocode(@Body request: PersonalPromocodeRequest): Completable

    /**
     * Retrofit URL-encodes the code in the query, so spaces or symbols in it are escaped.
     */
    @GET("/api/v1/promo-codes/validation")
    fun validatePromocode(@Query("code") promocode: String): Single<PromocodeValidation>

    @GET("/api/v1/promo-codes")
    fun getPromoCodes(): Single<List<PromoCode>>
}
