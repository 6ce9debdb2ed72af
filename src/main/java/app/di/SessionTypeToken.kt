package app.di

import app.carclass2.OrderDetailsProvider
import di.core.e0_2

/**
 * Type token naming OrderDetailsProvider as the binding to resolve.
 */
class SessionTypeToken : e0_2<OrderDetailsProvider>()
