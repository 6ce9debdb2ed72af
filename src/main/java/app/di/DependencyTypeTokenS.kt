/*
 * Type key for resolving a SessionProvider from the injector.
 */
package app.di

import app.payment.model.SessionProvider
import org.kodein.di.TypeReference

internal class DependencyTypeTokenS : TypeReference<SessionProvider>()
