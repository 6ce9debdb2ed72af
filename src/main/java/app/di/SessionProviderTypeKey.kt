/*
 * Captures the SessionProvider type as a Kodein generic type reference.
 */
package app.di

import app.payment.model.SessionProvider
import org.kodein.di.TypeReference

class SessionProviderTypeKey : TypeReference<SessionProvider>()
