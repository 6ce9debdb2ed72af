package app.di

import app.promo.bridge.OrderFlowTracker
import di.core.TypeToken

class TypeTokenI5 : TypeToken<OrderFlowTracker>()
