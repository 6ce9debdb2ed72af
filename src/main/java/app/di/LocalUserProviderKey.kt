/*
 * Kodein type key capturing LocalUserProvider for explicit TT-based instance lookups.
 */
package app.di

import app.user.sections.LocalUserProvider
import org.kodein.di.TypeReference

internal class LocalUserProviderKey : TypeReference<LocalUserProvider>()
