package app.di

import growth.analytics.DoubleCancelGroupProvider
import di.core.e0_2

/**
 * Type token naming DoubleCancelGroupProvider as the binding to resolve.
 */
class OrderTypeToken2 : e0_2<DoubleCancelGroupProvider>()
