package app.di

import app.address.suggest.EmptyStateProvider
import di.core.TypeToken

/**
 * Key class for EmptyStateProvider; other EmptyStateProvider keys are separate classes.
 */
internal class EmptyStateProviderKey : TypeToken<EmptyStateProvider>()
