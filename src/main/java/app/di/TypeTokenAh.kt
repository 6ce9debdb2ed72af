package app.di

import app.invite.CompletedOrdersProvider
import di.core.e0_2

/**
 * The subclass fixes CompletedOrdersProvider as its superclass type argument.
 */
class TypeTokenAh : e0_2<CompletedOrdersProvider>()
