package app.di

import app.promo.bridge.OrderFlowTracker
import di.core.TypeToken

/**
 * Injection key under which OrderFlowTracker is bound and looked up.
 */
class OrderFlowTrackerTypeKey : TypeToken<OrderFlowTracker>()
