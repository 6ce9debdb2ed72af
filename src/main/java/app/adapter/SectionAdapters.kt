/*
 * Wraps interactors and section sources in anonymous objects that implement other contracts, so an
 * object of one type can be passed where another is required. Each wrapper keeps its receiver and
 * forwards every call when it is made, so results follow the receiver's current state instead of a
 * copy taken when it was wrapped. Each call makes a new wrapper, so two wraps of one receiver are
 * different instances.
 */
package app.adapter

import app.route.contract.FlowInteractor
import section.Driver
import section.DriverHeaderModel
import app.route.contract.OrderInfoContract
import app.route.contract.OrderInteractor
import section.PaymentInteractor
import section.SectionSource
import app.order.interactor.DeliveryFlowInteractor

// Each adapter exposes the receiver through a narrower section contract by delegating to it.

fun FlowInteractor.asFlowSection(): FlowSection = object : FlowSection {
    // The labelled this points at the extension receiver; an unqualified actions() here would
    // resolve to this object's own override and call itself without end.
    override fun actions() = this@asFlowSection.actions()
    override fun state() = this@asFlowSection.state()
}

/**
 * Overloads with the same name on different receivers are picked by the receiver's static type at
 * the call site, not its runtime type.
 */
fun SectionSource.asOrderInteractor(): OrderInteractor = object : OrderInteractor {
    override fun actions() = this@asOrderInteractor.actions()
    override fun state() = this@asOrderInteractor.state()
}

fun FlowInteractor.asOrderInteractor(): OrderInteractor = object : OrderInteractor {
    override fun actions() = this@asOrderInteractor.actions()
    override fun state() = this@asOrderInteractor.state()
}

fun FlowInteractor.asFlowDetails(): FlowDetails = object : FlowDetails {
    override fun actions() = this@asFlowDetails.actions()
    override fun state() = this@asFlowDetails.state()
}

fun FlowInteractor.asDriverHeaderModel(): DriverHeaderModel = object : DriverHeaderModel {
    override fun actions() = this@asDriverHeaderModel.actions()
    override fun state() = this@asDriverHeaderModel.state()
}

fun OpenMode.asDriverHeaderModel(): DriverHeaderModel = object : DriverHeaderModel {
    override fun actions() = this@asDriverHeaderModel.actions()
    override fun state() = this@asDriverHeaderModel.state()
}

/**
 * Driver forwards only state, so the receiver's actions cannot be reached through this wrapper.
 */
fun SectionSource.asDriver(): Driver = object : Driver {
    override fun state() = this@asDriver.state()
}

fun FlowInteractor.asDriver(): Driver = object : Driver {
    override fun state() = this@asDriver.state()
}

/**
 * PaymentInteractor forwards only actions; the receiver's state is not exposed.
 */
fun SectionSource.asPaymentInteractor(): PaymentInteractor = object : PaymentInteractor {
    override fun actions() = this@asPaymentInteractor.actions()
}

fun FlowInteractor.asPaymentInteractor(): PaymentInteractor = object : PaymentInteractor {
    override fun actions() = this@asPaymentInteractor.actions()
}

fun FlowInteractor.asFlowContract(): FlowContract = object : FlowContract {
    override fun actions() = this@asFlowContract.actions()
    override fun state() = this@asFlowContract.state()
}

fun SectionSource.asOrderInfoContract(): OrderInfoContract = object : OrderInfoContract {
    override fun actions() = this@asOrderInfoContract.actions()
    override fun state() = this@asOrderInfoContract.state()
}

/**
 * A DeliveryFlowInteractor can be used where an OrderInfoContract is expected, in the same way as
 * SectionSource and FlowInteractor.
 */
fun DeliveryFlowInteractor.asOrderInfoContract(): OrderInfoContract = object : OrderInfoContract {
    override fun actions() = this@asOrderInfoContract.actions()
    override fun state() = this@asOrderInfoContract.state()
}

fun FlowInteractor.asOrderInfoContract(): OrderInfoContract = object : OrderInfoContract {
    override fun actions() = this@asOrderInfoContract.actions()
    override fun state() = this@asOrderInfoContract.state()
}
