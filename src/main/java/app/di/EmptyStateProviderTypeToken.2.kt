package app.di

import app.address.suggest.EmptyStateProvider
import di.core.e0_2

/**
 * Type token for looking up EmptyStateProvider.
 */
class EmptyStateProviderTypeToken : e0_2<EmptyStateProvider>()
