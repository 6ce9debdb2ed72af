/*
 * Captures the RemoteUserProvider type so the container can bind and resolve it.
 */
package app.di

import app.user.sections.RemoteUserProvider
import org.kodein.di.TypeReference

class RemoteUserProviderTypeToken : TypeReference<RemoteUserProvider>()
