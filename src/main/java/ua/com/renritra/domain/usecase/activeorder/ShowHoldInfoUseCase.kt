package ua.com.renritra.domain.usecase.activeorder

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.getPaymentMethod
import java.util.Date

/**
 * Проверяем, нужно-ли пользователю показывать инфосообщение по поводу того,
 * что на карте будет замороженная сумма.
 * Показываем не чаще, чем раз в заданный интервал.
 *
 * @see [isCardPaymentOrder] - не показываем пользователю замороженную сумму,
 * если способ оплаты не карта
 *
 * @see [isHoldInfoTimeElapsed] - проверяем, истек ли интервал с последнего показа
 */
class ShowHoldInfoUseCase(
    private val appSection: DataSource.AppSection
) : UseCase.ResultUseCaseParams<ActiveOrder, Boolean> {

    override fun execute(param: ActiveOrder): Boolean {
        // The time check runs first, so the payment method is only looked up once the interval has
        // passed.
        return isHoldInfoTimeElapsed() && param.isCardPaymentOrder()
    }

    /**
     * Both stored values are in milliseconds; with last shown at 1000, interval 500, now 1500
     * yields false, since the gap must exceed the interval strictly.
     */
    private fun isHoldInfoTimeElapsed(): Boolean {
        val timeNow = Date().time
        val timeLast = appSection.holdInfoShownLastTime
        val timeToShow = appSection.timeToShowHoldInfo
        return timeNow - timeLast > timeToShow
    }

    private fun ActiveOrder.isCardPaymentOrder(): Boolean {
        // A null payment method gives a null type, which isCardPayment receives as is.
        val paymentType = getPaymentMethod()?.paymentType
        return PaymentTypes.isCardPayment(paymentType)
    }
}
