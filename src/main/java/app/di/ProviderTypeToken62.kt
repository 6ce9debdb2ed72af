/*
 * Captures UserProfileProvider as a runtime type token for Kodein bindings.
 */
package app.di

import app.user.sections.UserProfileProvider
import org.kodein.di.TypeReference

class ProviderTypeToken62 : TypeReference<UserProfileProvider>()
