/*
 * Captures the RemoteUserProvider type as a Kodein generic type reference.
 */
package app.di

import org.kodein.di.TypeReference
import app.user.sections.RemoteUserProvider

class RemoteUserProviderTypeKey : TypeReference<RemoteUserProvider>()
