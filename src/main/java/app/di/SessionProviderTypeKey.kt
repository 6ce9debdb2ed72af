package app.di

import app.payment.model.SessionProvider
import di.core.TypeToken

/**
 * Injection key under which SessionProvider is bound and looked up.
 */
class SessionProviderTypeKey : TypeToken<SessionProvider>()
