package app.di

import app.payment.model.SessionProvider
import di.core.TypeToken

/**
 * Type key for resolving a SessionProvider from the injector.
 */
internal class DependencyTypeTokenS : TypeToken<SessionProvider>()
