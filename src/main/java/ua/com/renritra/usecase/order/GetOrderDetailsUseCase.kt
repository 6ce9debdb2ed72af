/*
 * Loads one order by uid and turns it into UI order details. First it fetches the order details.
 * Their payment method id and type then select a method from the payment section's list through
 * `FetchPaymentUseCase`. Finally both values feed `UiOrderDetailsMapper` together with the user's
 * country info.
 */
package ua.com.renritra.usecase.order

import io.reactivex.Single

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.OrderDetails
import app.payments.PaymentMethod
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.mapper.UiOrderDetailsMapper
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.usecase.FetchPaymentUseCase
import ua.com.renritra.util.rx.flatMapPair

class GetOrderDetailsUseCase(
    private val orderSection: DataSource.OrderSection,
    private val paymentSection: DataSource.PaymentSection,
    private val fetchPaymentUseCase: FetchPaymentUseCase,
    private val userDataSection: DataSource.UserDataSection
) : UseCase.SingleUseCaseWithParams<GetOrderDetailsUseCase.Param, UIOrderDetails> {

    /**
     * Fetches the full list of payment methods on each call; choosing the one matching the order's
     * id and type is left to `fetchPaymentUseCase`.
     */
    private fun fetchPaymentMethod(orderDetails: OrderDetails): Single<PaymentMethod> {
        return paymentSection.getPaymentMethods()
            .map {
                fetchPaymentUseCase.invoke(
                    orderDetails.paymentMethodId,
                    orderDetails.paymentType, it.paymentMethods
                )
            }
    }

    override fun execute(param: Param): Single<UIOrderDetails> {
        // The second lambda gets both the loaded order details and the payment method fetched for
        // them. The country info is read when that lambda runs.
        return orderSection.getOrderDetails(param.uid)
            .flatMapPair({ fetchPaymentMethod(it) }, { orderDetails, paymentMethod ->
                UiOrderDetailsMapper(
                    userDataSection.getCountryInfo(),
                    paymentMethod
                ).map(orderDetails)
            })
    }

    data class Param(val uid: String)

}
