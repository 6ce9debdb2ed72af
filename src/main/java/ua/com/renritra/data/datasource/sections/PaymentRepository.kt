/*
 * Serves payment data to the rest of the app by wrapping remote calls in RxJava Singles and
 * Completables, and keeps a small in-memory state between those calls. Payment methods start as a
 * one-entry default list. A remote refresh or a locally added Google Pay method replaces that
 * list, and the other fetching policies read it back without a network call. The balance is cached
 * for the session and is dropped by clearSessionCache, by a completed debt payment and by
 * clearData. clearData resets every field and completes the promo-code count subject before
 * creating a new one, so subscribers must fetch the observable again afterward.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.util.toUtf8
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import resource.DataWrapper
import ua.com.renritra.domain.models.payment.AddCardEvrivelRequest
import ua.com.renritra.domain.models.payment.AddCardEvrivelResponse
import ua.com.renritra.domain.models.payment.BindCardData
import ua.com.renritra.domain.models.payment.CardStatus
import ua.com.renritra.domain.models.payment.CardTypes
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.payment.PaymentMethodsResponse
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.domain.models.wallet.SelfPromoCode
import ua.com.renritra.domain.models.wallet.gateway.PromoCode
import ua.com.renritra.domain.models.wallet.googlepay.GooglePayRequest

class PaymentRepository(repositoryProvider: RepositoryProvider,
                        private val userDataSection: DataSource.UserDataSection)
    : BaseRepository(repositoryProvider), DataSource.PaymentSection {

    /**
     * Replays the latest promo-code count to new subscribers. It holds no value until
     * getPromoCodes succeeds, and it is a var because clearData swaps in a fresh subject.
     */
    private var unusedPromoCodeCountSubject: BehaviorSubject<DataWrapper<Int>> = BehaviorSubject.create()
    /**
     * Never null. It starts as a single cash method with no last method, and savePaymentMethods,
     * setCorporatePaymentMethod, addGooglePayMethod and clearData each replace it as a whole.
     */
    private var paymentMethodsResponse = defaultPaymentMethods()
    /**
     * Kept apart from paymentMethodsResponse.last, which is what getRealLastPaymentMethod returns.
     */
    private var sessionLastPayment: PaymentMethod? = null
    private var balanceSessionCache: Double? = null
    private var googlePayEnabledFlag: Boolean = false

    /**
     * The response body is decoded with toUtf8 only after API errors have been mapped, and
     * subscribeOn runs the remote call on the IO scheduler.
     */
    override fun getAddCardParams(provider: String): Single<String> {
        return remote.getAddCardParams(provider).handleApiException()
                .flatMap { toUtf8(it) }
                .subscribeOn(Schedulers.io())
    }

    override fun updateGooglePayEnabled(enabled: Boolean) {
        this.googlePayEnabledFlag = enabled
    }

    override fun googlePayEnabled() = googlePayEnabledFlag

    /**
     * On success the new method id is first stored as a Google Pay entry in the cached list and
     * then emitted. A failed call skips doOnSuccess, so the cache keeps its previous list.
     */
    override fun getGooglePayPaymentMethod(request: GooglePayRequest): Single<String> {
        return (remote
                .getGooglePayPaymentMethod(request)
                .doOnSuccess { addGooglePayMethod(it.paymentMethodId, request.paymentMethodData.info.cardNetwork) }
                .map { it.paymentMethodId }).handleApiException()
    }

    /**
     * The URL is read from appData when this method is called, not at subscription, because
     * Single.just takes a value that is already computed.
     */
    override fun getWfpUrl(): Single<String> {
        return Single.just(appData.getWpfUrl()).subscribeOn(Schedulers.io())
    }

    override fun getBindCardData(provider: String): Single<BindCardData> {
        return remote.getBindCardData(provider)
                .subscribeOn(Schedulers.io())
    }

    /**
     * LOCAL_ONLY never calls the network and returns 0.0 when nothing is cached.
     * SESSION_CACHE_OR_REMOTE returns the cache if it holds a value. Any other policy, or an empty
     * cache, fetches remotely and stores the amount. For example, after a remote result of 12.5,
     * LOCAL_ONLY returns 12.5 until clearSessionCache sets the cache to null, and 0.0 after that.
     */
    override fun getBalance(dataFetchingPolicy: DataFetchingPolicy): Single<Double> {
        // Read once into a local so the null checks and the returned value see the same value.
        val cachedBalance = balanceSessionCache
        if (dataFetchingPolicy == DataFetchingPolicy.LOCAL_ONLY) {
            val balance = if (cachedBalance != null) {
                Single.just(cachedBalance)
            } else {
                Single.just(0.0)
            }
            return balance
        } else if (dataFetchingPolicy == DataFetchingPolicy.SESSION_CACHE_OR_REMOTE && cachedBalance != null) {
            return Single.just(cachedBalance)
        }
        return (remote.getBalance()
                .map { it.amount }
                .doOnSuccess { balanceSessionCache = it }).handleApiException()
    }

    override fun clearSessionCache() {
        balanceSessionCache = null
    }

    /**
     * Every policy except REMOTE_ONLY returns the cached response without a network call. The
     * remote path retries once after an error, then prepares the response and caches it.
     */
    override fun getPaymentMethods(dataFetchingPolicy: DataFetchingPolicy): Single<PaymentMethodsResponse> {
        return if (dataFetchingPolicy != DataFetchingPolicy.REMOTE_ONLY) {
            Single.just(paymentMethodsResponse)
        } else {
            remote.getPaymentMethods().handleApiException()
                    .retry(1)
                    .map({ preparePaymentMethods(it) })
                    .doOnSuccess { savePaymentMethods(it) }
        }
    }

    override fun addCardEvrivel(param: AddCardEvrivelRequest): Single<AddCardEvrivelResponse> {
        return remote
                .addCardEvrivel(param)
                .subscribeOn(Schedulers.io())
    }

    override fun getCardStatus(id: String): Single<CardStatus> {
        return remote.getCardStatus(id)
    }

    override fun removePaymentCard(cardId: String): Completable {
        return remote.removePaymentCard(cardId).handleApiException()
    }

    override fun editPaymentCard(paymentMethodId: String, name: String): Completable {
        return remote.editPaymentMethod(paymentMethodId, name).handleApiException()
    }

    /**
     * The currency comes from the user's country info. On completion the balance cache is cleared,
     * so the next SESSION_CACHE_OR_REMOTE call goes to the network again.
     */
    override fun payDebt(paymentMethodId: String, debt: Double): Completable {
        return (remote.payDebt(paymentMethodId, debt, getCurrencyCode())
                .doOnComplete { balanceSessionCache = null }).handleApiException()
    }

    /**
     * Returns the cached list as it is; without a remote refresh this is the one-entry default.
     */
    override fun getCachedPayments(): List<PaymentMethod> {
        return paymentMethodsResponse.paymentMethods
    }

    /**
     * Replaces any cached methods, including a refreshed list and its last method, with the
     * corporate wallet default.
     */
    override fun setCorporatePaymentMethod() {
        paymentMethodsResponse = defaultPaymentMethods(isCorporate = true)
    }

    override fun getSessionLastPayment(): PaymentMethod? = sessionLastPayment

    override fun getPersonalPromoCode(): Single<SelfPromoCode> {
        return remote.getPersonalPromoCode().handleApiException()
    }

    /**
     * Each successful fetch pushes the list size into the count subject; for example, three promo
     * codes emit 3.
     */
    override fun getPromoCodes(): Single<List<PromoCode>> {
        return remote.getPromoCodes().handleApiException().doOnSuccess {
            unusedPromoCodeCountSubject.onNext(DataWrapper(it.size))
        }
    }

    /**
     * Builds a new response whose last method and list both exclude Apple Pay, after filling in
     * the last method's description on the input object.
     */
    private fun preparePaymentMethods(paymentMethodsResponse: PaymentMethodsResponse): PaymentMethodsResponse {
        fillLastDescription(paymentMethodsResponse)
        val last = getLastNonApplePay(paymentMethodsResponse)
        val nonApplePayMethodList = getWithoutApplePay(paymentMethodsResponse)
        return PaymentMethodsResponse(last, nonApplePayMethodList)
    }

    private fun getWithoutApplePay(paymentMethodsResponse: PaymentMethodsResponse): MutableList<PaymentMethod> {
        // Copies into a new ArrayList so removeAll leaves the response's own list unchanged.
        val nonApplePayMethodList = ArrayList(paymentMethodsResponse.paymentMethods)
        nonApplePayMethodList.removeAll { PaymentTypes.isApplePayPayment(paymentType = it.paymentType) }
        return nonApplePayMethodList
    }

    private fun getLastNonApplePay(paymentMethodsResponse: PaymentMethodsResponse): PaymentMethod? {
        val last = paymentMethodsResponse.last
        // When last is null the result is null whatever isApplePayPayment returns.
        return if (PaymentTypes.isApplePayPayment(last?.paymentType))
            null else last
    }

    override fun addPromoCode(promo: String): Completable {
        return remote.addPromoCode(promo).handleApiException()
    }

    override fun getRealLastPaymentMethod() = paymentMethodsResponse.last

    override fun setSessionLastPayment(paymentMethod: PaymentMethod?) {
        sessionLastPayment = paymentMethod
    }

    override fun getUnusedPromoCodeCountObservable() = unusedPromoCodeCountSubject

    private fun getCurrencyCode(): String {
        return userDataSection.getCountryInfo().currencyCode
    }

    private fun savePaymentMethods(paymentMethodsResponse: PaymentMethodsResponse) {
        this.paymentMethodsResponse = paymentMethodsResponse
    }

    override fun getReasonCode(reasonCode: Int): Single<String> {
        return remote.getReasonCode(reasonCode).handleApiException()
                .map { it.message }
                .subscribeOn(Schedulers.io())
    }

    /**
     * The old subject is completed so current subscribers get onComplete, then a new subject
     * replaces it, and super.clearData runs last.
     */
    override fun clearData() {
        sessionLastPayment = null
        paymentMethodsResponse = defaultPaymentMethods()
        googlePayEnabledFlag = false
        unusedPromoCodeCountSubject.onComplete()
        unusedPromoCodeCountSubject = BehaviorSubject.create()
        clearSessionCache()
        super.clearData()
    }

    // A card payment without description takes it from the matching entry of the list
    private fun fillLastDescription(paymentMethodsResponse: PaymentMethodsResponse) {
        // Only a card last method with a null or empty description is changed. It takes the
        // description of the list entry with the same id, or null if no entry matches, and the
        // change is written onto the passed object itself.
        val last = paymentMethodsResponse.last
        val isCardPayment = last != null && PaymentTypes.isCardPayment(last.paymentType)
        if (isCardPayment) {
            val lastDescription = last!!.description
            if (lastDescription.isNullOrEmpty()) {
                val cardPaymentMethod = paymentMethodsResponse.paymentMethods.firstOrNull { it.id == last.id }
                last.description = cardPaymentMethod?.description
            }
        }
    }

    /**
     * Keeps at most one Google Pay entry: existing ones are removed, the new one is appended at
     * the end, and a Google Pay last method is cleared to null. For example, a list of cash plus
     * an old Google Pay becomes cash plus the new Google Pay.
     */
    private fun addGooglePayMethod(paymentMethodId: String, cardNetwork: String) {
        val cardType = CardTypes.parseCardType(cardNetwork)
        val existingPaymentMethods = paymentMethodsResponse.paymentMethods
                .filterNot { PaymentTypes.isGooglePayPayment(it.paymentType) }.toMutableList()
        val lastNonGooglePay = paymentMethodsResponse.last
                .let { if (PaymentTypes.isGooglePayPayment(it?.paymentType)) null else it }
        existingPaymentMethods.add(PaymentMethod(
                "GOOGLE", paymentMethodId, "Google Pay", cardType))
        paymentMethodsResponse = PaymentMethodsResponse(lastNonGooglePay,
                existingPaymentMethods)
    }

    companion object {

        /**
         * The default response holds exactly one fixed method and no last method: cash, unless
         * isCorporate is true.
         */
        private fun defaultPaymentMethods(isCorporate: Boolean = false) = PaymentMethodsResponse(
                null, listOf(if (isCorporate) corporateWalletMethod() else cashMethod()))

        private fun corporateWalletMethod() = PaymentMethod(
                "CORPORATEWALLET", "1ecf6c4804c04eb4a656c2ee22e3e164", "")

        private fun cashMethod() = PaymentMethod(
                "CASH", "6a81c070bcdc4aa6814317a50b022e97", "")
    }
}
