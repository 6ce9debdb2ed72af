/*
 * Exposes four payment-screen values as LiveData: payment type, rider, comment for the driver and
 * the count of additional services. Each value is read from its own section view of the shared
 * FlowInteractor. Every value is seeded at construction and refreshed from that section's
 * observable once subscribe runs. A car class emission resets payment type and rider to their
 * defaults and recounts the options. The reset, save and submit methods forward to the section
 * actions and do not write LiveData themselves.
 */
package orderui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.asDataSection
import app.adapter.asProfileSection
import app.adapter.asSessionSection
import app.adapter.asSignInSection
import app.adapter.asUserSection
import app.payments.PaymentMethod
import app.order.ui.Rider
import orderflow.FlowInteractor
import ui.base.SubscriptionHolder

class PaymentOptionsViewModel(private val orderFlowInteractor: FlowInteractor) : SubscriptionHolder() {

    /**
     * Each section view supplies one value: the user section gives payment type, the data section
     * gives rider, the sign-in section gives the comment and the session section gives options.
     */
    private val paymentTypeInteractor = orderFlowInteractor.asUserSection()
    private val riderFlowInteractor = orderFlowInteractor.asDataSection()
    private val orderCommentInteractor = orderFlowInteractor.asSignInSection()
    private val orderOptionsInteractor = orderFlowInteractor.asSessionSection()

    /**
     * Initial values are read at construction, so observers get data before subscribe runs.
     */
    private val paymentTypeLiveData = MutableLiveData<PaymentMethod>(getDefaultPaymentType())
    private val riderLiveData = MutableLiveData<Rider>(getDefaultRider())
    private val orderCommentForDriverLiveData = MutableLiveData(getComment())
    private val orderOptionsCounterLiveData = MutableLiveData(getAdditionalServicesSize())

    override fun subscribe(handleNonFatalErrorListener: ((Throwable) -> Unit)?) {
        paymentTypeInteractor.dataProvider().paymentTypeObservable()
            .subscribe {
                paymentTypeLiveData.value = it
            }
            .addDisposable()

        // A car class change overrides whatever the payment type and rider observables last
        // pushed, putting both back to their defaults, and recounts the options.
        orderFlowInteractor.asProfileSection().dataProvider().carClassObservable()
            .subscribe {
                paymentTypeLiveData.value = getDefaultPaymentType()
                orderOptionsCounterLiveData.value = getAdditionalServicesSize()
                riderLiveData.value = getDefaultRider()
            }
            .addDisposable()

        riderFlowInteractor.dataProvider().getRiderObservable()
            .subscribe {
                riderLiveData.value = it
            }
            .addDisposable()

        orderCommentInteractor.dataProvider().commentForDriverObservable()
            .subscribe {
                orderCommentForDriverLiveData.value = it
            }
            .addDisposable()

        // The emitted options are ignored. The count is read again through
        // getAdditionalServicesSize, which uses the flow interactor's own data provider rather
        // than the session section's.
        orderOptionsInteractor.dataProvider().orderOptionsObservable()
            .subscribe {
                orderOptionsCounterLiveData.value = getAdditionalServicesSize()
            }
            .addDisposable()
    }

    fun getCommentLive(): LiveData<String> = orderCommentForDriverLiveData

    fun getOptionsCountLive(): LiveData<Int> = orderOptionsCounterLiveData

    fun getPaymentTypeLive(): LiveData<PaymentMethod> = paymentTypeLiveData

    fun getRiderLive(): LiveData<Rider> = riderLiveData

    /**
     * Counts the additional services in the current order options; for example, two selected
     * services give 2, and none give 0.
     */
    fun getAdditionalServicesSize(): Int = orderFlowInteractor.dataProvider().orderOptions().additionalServices.size

    fun getDefaultPaymentType(): PaymentMethod = paymentTypeInteractor.dataProvider().getDefaultPaymentType()

    fun getDefaultRider(): Rider = riderFlowInteractor.dataProvider().getDefaultRider()

    fun getComment(): String = orderCommentInteractor.dataProvider().getComment()

    fun canSelectPayment(): Boolean = orderFlowInteractor.canSelectPayment

    fun resetCarClass() {
        orderFlowInteractor.actions().resetCarClass()
    }

    fun resetRider() {
        riderFlowInteractor.actions().resetRider()
    }

    fun saveComment() {
        // Passes the comment currently held by the section's data provider back to saveComment;
        // the LiveData value is not used.
        orderCommentInteractor.actions().saveComment(orderCommentInteractor.dataProvider().getComment())
    }

    fun submitOptions() {
        // Submits the options currently held by the session section's data provider; the counter
        // LiveData changes only when the options observable emits.
        orderOptionsInteractor.actions().setOptions(orderOptionsInteractor.dataProvider().orderOptions())
    }

}
