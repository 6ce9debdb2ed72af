/*
 * Describes the ride order form's state twice: each value as a plain property, and most also as an
 * RxJava subject. Steps read the property for the current value and subscribe for changes; the
 * subject type decides what a late subscriber sees.
 */
package flow

import order2.UIOrderOptions as OrderOptions
import app.address.OrderTime
import app.payments.PaymentMethod
import app.address.UIAddress
import app.address.UIProductFare as ProductFare
import app.address.OrderCost
import app.order.ui.Rider
import app.order.ui.UiAdditionalService
import app.order.ui.UiCarClass
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.address.OrderOptions as CarClass

/**
 * The order form of the ride flow: what the form shows (route, time, rider, payment, car class,
 * options, cost) and the streams its steps observe as the rider changes them.
 */
interface FlowInteractor {

    interface OrderFormListener {
        val carClasses: List<UiCarClass>
        /**
         * A PublishSubject (rider, services, route, time, start address, payment, tip, comment)
         * gives only items emitted after subscribing, so a step attaching late reads the matching
         * property for the current value.
         */
        val riderSubject: PublishSubject<Rider>
        val toggleSubject: BehaviorSubject<Boolean>
        val additionalServicesSubject: PublishSubject<List<UiAdditionalService>>
        val routePointsSubject: PublishSubject<List<UIAddress>>
        val orderTimeSubject: PublishSubject<OrderTime>
        val startAddressSubject: PublishSubject<UIAddress>
        val paymentTypeSubject: PublishSubject<PaymentMethod>
        val tipSubject: PublishSubject<Int>
        val orderCommentSubject: PublishSubject<String>
        /**
         * A BehaviorSubject (toggle, cost, car classes, selected class) replays its latest value
         * to each new subscriber, so even a late step gets it at once.
         */
        val costSubject: BehaviorSubject<OrderCost>
        val carClassesSubject: BehaviorSubject<List<UiCarClass>>
        val selectedCarClassSubject: BehaviorSubject<UiCarClass>
        val costCategory: Int
        val isCardPayment: Boolean
        val orderTime: OrderTime
        val startAddress: UIAddress?
        var routePoints: List<UIAddress>
        val orderComment: String?
        val additionalServices: List<UiAdditionalService>
        var paymentType: PaymentMethod
        val cost: OrderCost?
        val rider: Rider
        /**
         * CarClass is app.address.OrderOptions under an import alias, while orderOptions below is
         * order2.UIOrderOptions, so the two same-named types differ.
         */
        val carClass: CarClass?
        val selectedCarClass: UiCarClass?
        var startPosition: Int
        var orderOptions: OrderOptions
        val estimates: Observable<List<ProductFare>>
        val featureEnabled: Boolean

        fun selectCarClass(carClass: CarClass)
        fun setStartAddress(startAddress: UIAddress)
        fun addFinishAddress(finishAddress: UIAddress)
        fun setFinishAddress(finishAddress: UIAddress)
        fun setOrderComment(comment: String)
        fun observeOrderOptions(): Observable<OrderOptions>
        fun setRider(rider: Rider)
        fun setTip(extraTip: Int)
        fun setToggle(isChecked: Boolean)
        /**
         * Car classes after an estimate have their own observe and set pair, apart from
         * setCarClasses and carClassesSubject.
         */
        fun observeCarClassesAfterEstimate(): Observable<List<UiCarClass>>
        fun setCarClassesAfterEstimate(list: List<UiCarClass>)
        fun setCarClasses(carClassList: List<UiCarClass>)
        fun setAdditionalServices(list: List<UiAdditionalService>)
        fun setCost(cost: OrderCost)
    }
}
