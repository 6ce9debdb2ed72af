/*
 * Runtime type token for UserProvider, used as a Kodein binding key.
 */
package app.di

import app.user.sections.UserProvider
import org.kodein.di.TypeReference

class ProviderTypeToken17 : TypeReference<UserProvider>()
