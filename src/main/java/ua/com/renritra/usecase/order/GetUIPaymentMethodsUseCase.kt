/*
 * Loads the user's payment methods and prepares them for the UI. The payment section's response is
 * unwrapped to its method list and mapped to UIPaymentMethod values. The list is then rebuilt
 * without any Google Pay entries from that source, and a locally created Google Pay method is
 * placed first when the flag is on.
 */
package ua.com.renritra.usecase.order

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.util.createGooglePayPaymentMethod

open class GetUIPaymentMethodsUseCase(
    private val dataSection: DataSource.PaymentSection
) : UseCase.SingleUseCaseWithParams<GetUIPaymentMethodsUseCase.Param, List<UIPaymentMethod>> {

    data class Param(
        val googlePayEnabled: Boolean,
        val isPaymentListForOrder: Boolean
    )

    override fun execute(param: Param): Single<List<UIPaymentMethod>> = loadPaymentMethods(param)

    private fun loadPaymentMethods(params: Param): Single<List<UIPaymentMethod>> =
        dataSection.getPaymentMethods()
            .map(PaymentMethodsExtractor)
            .map(PaymentMethodListMapper)
            .map<List<UIPaymentMethod>> { methods -> addGooglePayMethod(methods, params.googlePayEnabled) }
            .subscribeOn(Schedulers.io())

    /**
     * Example: enabled, with [card, googlePay, cash], gives [localGooglePay, card, cash]; disabled
     * gives [card, cash].
     */
    private fun addGooglePayMethod(list: List<UIPaymentMethod>, isGooglePayPaymentEnabled: Boolean): MutableList<UIPaymentMethod> {
        return mutableListOf<UIPaymentMethod>().apply {
            if (isGooglePayPaymentEnabled) {
                add(createGooglePayMethod())
            }

            addAll(list.withoutGooglePayMethods())
        }
    }

    private fun createGooglePayMethod(): UIPaymentMethod = createGooglePayPaymentMethod("00000000000000000000000000000000", false)

    /**
     * Keeps the original order of the items that are not Google Pay.
     */
    private fun List<UIPaymentMethod>.withoutGooglePayMethods(): List<UIPaymentMethod> {
        return mutableListOf<UIPaymentMethod>().apply {
            this@withoutGooglePayMethods.forEach { item ->
                if (!PaymentTypes.isGooglePayPayment(item.paymentType)) add(item)
            }
        }
    }
}
