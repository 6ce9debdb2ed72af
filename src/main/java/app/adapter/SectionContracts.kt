package app.adapter

import app.route.contract.FlowInteractor
import mvp.OrderState

/** The section contracts of the order flow that SectionAdapters' adapters wrap and give. */
interface FlowSection : OrderState<FlowInteractor.RoutePointsListener, FlowInteractor.RouteScreenData>

interface FlowDetails : OrderState<FlowInteractor.RoutePointsListener, FlowInteractor.RouteScreenData>

interface FlowContract : OrderState<FlowInteractor.RoutePointsListener, FlowInteractor.RouteScreenData>

/** A flow opened in a mode of its own, read like the flow itself. */
interface OpenMode : OrderState<FlowInteractor.RoutePointsListener, FlowInteractor.RouteScreenData>
