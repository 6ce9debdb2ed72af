package app.di

import app.invite.CompletedOrdersProvider
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is CompletedOrdersProvider.
 */
class CompletedOrdersProviderTypeToken : TypeToken<CompletedOrdersProvider>()
