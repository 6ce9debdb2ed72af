/*
 * Keeps the rider's payment methods in memory and forwards most payment operations to remote.
 * paymentMethods starts as a one-entry default list, either cash or the corporate wallet.
 * getPaymentMethods loads from remote while that default is still held, or when REMOTE_ONLY is
 * requested. Loaded results lose their Apple entries before they are cached. The selection made
 * during a session is held apart from the server's last-used method. A switch away from Google
 * Pay, through either of these, is reported to analytics. clearCache returns all of this state to
 * its initial values and then asks userSection to refresh.
 */
package app.geo

import app.payment.GooglePayRequest
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import app.payments.AddCardResult
import app.payments.BindCardData
import app.payments.CardBrandDetector
import app.payments.CardRequest
import app.payments.CardStatus
import app.payments.PaymentMethod2
import app.payments.PaymentMethods
import app.payments.PaymentMethodsResponse
import ua.com.renritra.domain.models.payment.PaymentTypes
import payment2.InviteStatisticsResponse
import payment2.PromocodeValidation
import payment2.WalletBalance
import app.promo2.PromoCode
import remoteconfig.RemoteConfigProvider
import app.repository.AppDependencies
import resource.DataWrapper
import app.text.buildQueryString
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import ua.com.renritra.base.data.remote.rest.request.DonationRequest

@Suppress("TooManyFunctions")
internal class PaymentMethodsPresenter(
        repositoryProvider: AppDependencies,
        private val analyticsSection: AppRepository.Analytics,
        private val userSection: AppRepository.RiderRepository,
        private val remoteConfigSection: AppRepository.AppSettingsRepository,
        private val remoteConfigProvider: RemoteConfigProvider
) : BaseSection(repositoryProvider), AppRepository.PaymentRepository {

    /**
     * Set through setProcessing and setAutoPayEnabled; cleared by resetPaymentState and
     * clearCache.
     */
    private var isProcessing: Boolean = false
    /**
     * Null until setCurrentPaymentMethod is called. When set, it takes precedence over
     * paymentMethods.last as the "old" type in change tracking.
     */
    private var sessionPaymentMethod: PaymentMethod2? = null
    /**
     * Compared with == against freshly built defaults, so the list counts as not loaded for as
     * long as it equals one of them.
     */
    private var paymentMethods: PaymentMethodsResponse = getDefaultPaymentMethods()
    /**
     * Only read as a field of the analytics event.
     */
    private var gpayOnDeviceEnabled = false

    /**
     * A BehaviorSubject, so each new subscriber at once gets the latest count. Nothing is emitted
     * until getPromoCodes succeeds or clearCache runs.
     */
    private val promoCountSubject = BehaviorSubject.create<DataWrapper<Int>>()

    /**
     * Null while a default list is held, because defaults carry no last-used method.
     */
    override fun getDefaultPaymentMethod() = paymentMethods.last

    /**
     * The corporate default still counts as unloaded, so the next getPaymentMethods call loads
     * from remote.
     */
    fun setCorporateWalletDefault() {
        paymentMethods = getDefaultPaymentMethods(true)
    }

    override fun getCachedPaymentMethods(): List<PaymentMethod2> {
        return paymentMethods.paymentMethods
    }

    override fun getPaymentMethods(dataFetchingPolicy: CachePolicy): Single<PaymentMethodsResponse> {
        // Example: with any policy other than REMOTE_ONLY and a list already loaded, the cached
        // response is returned without a request. retry(RETRY_COUNT) allows at most two attempts.
        // The response is prepared before it is saved, so the cache never holds Apple entries.
        val loadRemote = dataFetchingPolicy == CachePolicy.REMOTE_ONLY || paymentMethods == getDefaultPaymentMethods() ||
                paymentMethods == getDefaultPaymentMethods(true)
        return when {
            loadRemote -> remote.getPaymentMethods()
                    .retry(RETRY_COUNT)
                    .map { preparePaymentMethods(it) }
                    .doOnSuccess { savePaymentMethods(it) }
            else -> Single.just(paymentMethods)
        }
    }

    override fun addCardEvrivel(param: CardRequest): Single<AddCardResult> {
        return remote.addCardEvrivel(param)
    }

    override fun getAddCardParams(provider: String): Single<String> {
        return remote
                .initAddCard(provider)
                .flatMap { it.buildQueryString() }
    }

    override fun getBindCardData(provider: String): Single<BindCardData> {
        return remote.getCardInfo(provider)
    }

    override fun getPromoCodes(): Single<List<PromoCode>> {
        // The size of the promo-code list feeds promoCountSubject, which observeCardCount exposes.
        return remote.getPromoCodes().doOnSuccess { promoCountSubject.onNext(DataWrapper(it.size)) }
    }

    override fun activatePromoCode(promocode: String): Completable {
        return remote.deleteChat(promocode)
    }

    override fun validatePromoCode(promocode: String): Single<PromocodeValidation> {
        return remote.validatePromocode(promocode)
    }

    override fun applyPromocode(promo: String): Completable {
        return remote.cancelRide(promo)
    }

    override fun getInviteStatistics(offset: Int): Single<InviteStatisticsResponse> {
        return remote.getInviteStatistics(offset)
    }

    override fun observeCardCount(): Observable<DataWrapper<Int>> {
        return promoCountSubject
    }

    override fun payDebt(paymentMethodId: String, amount: Double, currency: String): Completable {
        // doFinally refreshes rider state after success, failure or disposal alike.
        return remote.payDebt(paymentMethodId, amount, currency)
            .doFinally { notifyPaymentMethodsChanged() }
    }

    override fun removeCard(cardId: String): Completable {
        return remote.archiveChat(cardId)
    }

    override fun updatePaymentMethodName(paymentMethodId: String, name: String): Completable {
        return remote.joinChat(paymentMethodId, name)
    }

    /**
     * Built from the companion's fixed cash method, not from the loaded list, so the id is never
     * null.
     */
    fun getCashMethodId(): Single<String> = Single.just(cashMethod().id!!)

    override fun getCardStatus(id: String): Single<CardStatus> {
        return remote.getCardStatus(id)
    }

    fun setProcessing(processing: Boolean) {
        isProcessing = processing
    }

    fun isProcessingFlag(): Boolean  = isProcessing

    /**
     * Shares the isProcessing flag with setProcessing.
     */
    override fun setAutoPayEnabled(enabled: Boolean) = setProcessing(enabled)

    override fun resetPaymentState() {
        sessionPaymentMethod = null
        isProcessing = false
    }

    override fun clearPaymentMethods() {
        paymentMethods = getDefaultPaymentMethods()
    }

    // Anything but the defaults means methods were loaded.
    override fun hasPaymentMethods(): Boolean =
        paymentMethods != getDefaultPaymentMethods() && paymentMethods != getDefaultPaymentMethods(true)

    override fun isCardPaymentEnabled(): Boolean = userSection.isCashlessPaymentEnabled()

    /**
     * The payment method id is passed to getBindCardData as its provider argument.
     */
    override fun getCardToken(paymentMethodId: String): Single<String> = getBindCardData(paymentMethodId).map { it.signature }

    override fun getBindToken(): Single<String> = getAddCardParams("wayforpay")

    // The app info keeps the WayForPay add-card page under its locale entry (see PaymentConfig).
    override fun getWfpUrl(): Single<String> = Single.just(config.locale)

    override fun setDefaultPaymentMethod(paymentMethodId: String): Completable = Completable.fromAction {
        // fromAction defers the lookup until subscription. An id that is not in the list selects
        // null, which clears the session choice and can still be reported as a change.
        setCurrentPaymentMethod(paymentMethods.paymentMethods.firstOrNull { it.id == paymentMethodId })
    }

    // Paid like a debt, in the selected city's currency.
    override fun pay(orderId: String, amount: Double, paymentMethodId: String): Completable =
        payDebt(paymentMethodId, amount, userSection.getSelectedCity()?.currency?.code.orEmpty())

    override fun saveCard(cardId: String, last4: String, expiryMonth: Int, holderName: String): Completable =
        updatePaymentMethodName(cardId, holderName)

    override fun updateCard(cardId: String, token: String): Completable = updatePaymentMethodName(cardId, token)

    override fun deletePaymentMethod(paymentMethodId: String): Completable = removeCard(paymentMethodId)

    fun notifyPaymentMethodsChanged() = userSection.refreshRiderState()

    override fun getWalletBalance(dataFetchingPolicy: CachePolicy): Single<WalletBalance> {
        return userSection.getWalletBalance(dataFetchingPolicy)
    }

    override fun sendDonation(
        paymentId: String,
        paymentMethodId: String,
        donationAmount: Int,
        currency: String
    ): Completable {
            return remote.sendDonation(
                DonationRequest(paymentId, paymentMethodId, donationAmount, currency)
            )
    }

    override fun setCurrentPaymentMethod(paymentMethod: PaymentMethod2?) {
        // The previous type is read before assignment, so tracking sees the old selection. It
        // falls back to the server's last-used method when nothing was chosen this session.
        val oldPaymentType = this.sessionPaymentMethod?.paymentType ?: paymentMethods.last?.paymentType
        trackPaymentMethodChange(
            oldPaymentType = oldPaymentType,
            newPaymentType = paymentMethod?.paymentType,
            sourceType = "session"
        )
        this.sessionPaymentMethod = paymentMethod
    }

    override fun getCurrentPaymentMethod(): PaymentMethod2? = sessionPaymentMethod

    override fun getReasonCode(apiLevel: Int): Single<String> {
        return remote.getReasonCode(apiLevel).map { it.message }
    }

    override fun getGooglePayPaymentMethod(request: GooglePayRequest): Single<String> {
        return remote.getGooglePayPaymentMethod(request)
                .doOnSuccess {
                    // doOnSuccess runs before map, so the cache already holds the new method when
                    // its id is emitted. A null paymentMethodId throws inside the callback and the
                    // Single fails with NullPointerException.
                    addNewGpayMethod(
                            it.paymentMethodId!!,
                            request.paymentMethodData.info.cardNetwork
                    )
                }.map {
                    it.paymentMethodId!!
                }
    }

    override fun setGooglePayEnabled(enabled: Boolean) {
        this.gpayOnDeviceEnabled = enabled
    }

    override fun refreshAll() = notifyPaymentMethodsChanged()

    override fun clearCache() {
        sessionPaymentMethod = null
        paymentMethods = getDefaultPaymentMethods()
        isProcessing = false
        gpayOnDeviceEnabled = false
        // The count is reset; the subject stays open so later loads still reach its
        // subscribers.
        promoCountSubject.onNext(DataWrapper(0))
        // Asks userSection to refresh rider state once the local reset is done.
        refreshAll()
        super.clearCache()
    }

    private fun preparePaymentMethods(response: PaymentMethodsResponse): PaymentMethodsResponse {
        // Descriptions are filled in first, while last still holds an Apple method that is about
        // to be dropped. The supported card-bind providers are kept as they are.
        response.fillSelectedMethodName()
        val lastUsed = response.excludeCashMethod()
        val methods = response.sortCycleBeforeRideStatus()
        return PaymentMethodsResponse(lastUsed, methods, response.supportedCardBindProviders)
    }

    // The last used method may arrive without a description; take it from the matching list entry
    private fun PaymentMethodsResponse.fillSelectedMethodName() {
        // Example: last is a card with id "a" and an empty description, and the list holds id "a"
        // described "Visa 1234"; last then takes "Visa 1234". If no entry matches, the description
        // becomes null. The response's own last object is changed in place.
        last?.let { preselectedMethod ->
            if (PaymentTypes.isCardOrGooglePay(preselectedMethod.paymentType) && preselectedMethod.description.isNullOrEmpty()) {
                preselectedMethod.description = paymentMethods.find { method -> method.id == preselectedMethod.id }?.description
            }
        }
    }

    private fun PaymentMethodsResponse.sortCycleBeforeRideStatus(): List<PaymentMethod2> {
        // The Apple entries are removed from a copy, so the response's list stays untouched.
        return paymentMethods.toMutableList().apply {
            removeAll { PaymentMethods.isApple(it.paymentType) }
        }
    }

    private fun PaymentMethodsResponse.excludeCashMethod(): PaymentMethod2? {
        // An Apple last-used method is dropped as well, so last never points at an entry that the
        // list no longer holds.
        return if (PaymentMethods.isApple(last?.paymentType)) null else last
    }

    private fun savePaymentMethods(newPaymentMethods: PaymentMethodsResponse) {
        // Compares the server's last-used types only; the session selection is not involved here.
        val oldPaymentType = paymentMethods.last?.paymentType
        val newPaymentType = newPaymentMethods.last?.paymentType
        trackPaymentMethodChange(
            oldPaymentType = oldPaymentType,
            newPaymentType = newPaymentType,
            sourceType = "remote"
        )
        paymentMethods = newPaymentMethods
    }

    // Reported only when Google Pay stops being the selected payment type
    private fun trackPaymentMethodChange(
        oldPaymentType: String?,
        newPaymentType: String?,
        sourceType: String
    ) {
        // Example: Google Pay to cash is reported; cash to Google Pay is not. Google Pay to null
        // is reported with new_payment_type set to "".
        if (PaymentMethods.isGooglePay(oldPaymentType) && !PaymentMethods.isGooglePay(newPaymentType)) {
            analyticsSection.trackEvent(
                TEN_POINT_CHECKLIST_EVENT,
                mapOf(
                    "city_settings_fetched" to userSection.isCitySettingsFetched(),
                    "uwallet_enabled" to userSection.isUwalletEnabled(),
                    "supported_online_payments.google_pay" to userSection.isGooglePaySupported(),
                    "gpay_provider_fetched" to remoteConfigProvider.isActivated(),
                    "gpay_provider" to remoteConfigSection.googlePayRemoteSettings.toString(),
                    "gpay_on_device_enabled" to gpayOnDeviceEnabled,
                    "source_type" to sourceType,
                    "new_payment_type" to newPaymentType.orEmpty()
                )
            )
        }
    }

    private fun addNewGpayMethod(paymentMethodId: String, cardNetwork: String) {
        val paymentMethod = PaymentMethod2(
                paymentType = "GOOGLE",
                id = paymentMethodId,
                description = "Google Pay",
                cardType = CardBrandDetector.detectCardBrand(cardNetwork))

        // Any existing Google Pay entries are replaced, and the new method is appended at the end
        // of the list.
        val paymentMethods = this.paymentMethods
                .paymentMethods
                .filter { !PaymentMethods.isGooglePay(it.paymentType) }
                .toMutableList()
                .apply {
                    add(paymentMethod)
                }

        val previousLastUsed = this.paymentMethods.last

        // A last-used Google Pay method is cleared, since its entry was just filtered out. Any
        // other last-used method is kept.
        val lastUsedPaymentMethod = if (!PaymentMethods.isGooglePay(previousLastUsed?.paymentType)) {
            previousLastUsed
        } else {
            null
        }

        this.paymentMethods = PaymentMethodsResponse(lastUsedPaymentMethod, paymentMethods, this.paymentMethods.supportedCardBindProviders)
    }

    companion object {

        /**
         * One retry after the first failure, so at most two requests.
         */
        private const val RETRY_COUNT = 1L

        private const val TEN_POINT_CHECKLIST_EVENT = "Last Payment Method Changed"

        /**
         * Builds a fresh instance on each call: last is null and the list holds exactly one
         * method.
         */
        private fun getDefaultPaymentMethods(corp: Boolean = false): PaymentMethodsResponse {
            val paymentMethod = if (corp) {
                corporateWalletMethod()
            } else {
                cashMethod()
            }
            return PaymentMethodsResponse(last = null, paymentMethods = listOf(paymentMethod))
        }

        /**
         * The id is fixed, so getCashMethodId always returns the same value.
         */
        private fun cashMethod() = PaymentMethod2(
            paymentType = "CASH",
            id = "6a81c070bcdc4aa6814317a50b022e97",
            description = ""
        )

        private fun corporateWalletMethod() = PaymentMethod2(
            paymentType = "CORPORATEWALLET",
            id = "1ecf6c4804c04eb4a656c2ee22e3e164",
            description = ""
        )
    }
}
