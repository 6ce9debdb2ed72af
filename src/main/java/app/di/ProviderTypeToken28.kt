/*
 * Captures AuthModeResolver as a runtime type token for Kodein lookups.
 */
package app.di

import app.auth.AuthModeResolver
import org.kodein.di.TypeReference

class ProviderTypeToken28 : TypeReference<AuthModeResolver>()
