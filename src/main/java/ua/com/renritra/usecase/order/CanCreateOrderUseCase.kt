package ua.com.renritra.usecase.order

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.models.UIRider

/**
 * The use case allow to determine is order can be created by the given payment and rider
 *
 * Checks is order creation for other enabled by the remote config params
 */
class CanCreateOrderUseCase(private val remoteConfigSection: DataSource.RemoteConfigSection) :
        UseCase.ResultUseCaseParams<CanCreateOrderUseCase.Param, Boolean> {

    /**
     * Convenience entry point that wraps the arguments into a Param.
     */
    fun invoke(payment: UIPaymentMethod, rider: UIRider?) = execute(Param(payment, rider))

    /**
     * Allowed when the config permits cash orders for others, or when the order is not a cash
     * order for someone else.
     */
    override fun execute(param: Param) =
            remoteConfigSection.canCreateCashOrderForOther() || isCashPaymentForOther(param).not()

    /**
     * Checks is rider selected to order create is not user
     *
     * @return <code>true</code> if `Cash` payment type selected and rider not user
     */
    private fun isCashPaymentForOther(params: Param) =
            (PaymentTypes.isCashPayment(params.payment.paymentType) && params.rider?.me?.not() == true)

    /**
     * A null rider means the order is for the current user.
     */
    data class Param(val payment: UIPaymentMethod, val rider: UIRider?)
}
