/*
 * Kodein type token capturing LocalUserProvider for lookup through TT().
 */
package app.di

import app.user.sections.LocalUserProvider
import org.kodein.di.TypeReference

class LocalUserProviderToken : TypeReference<LocalUserProvider>()
