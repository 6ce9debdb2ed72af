/*
 * TypeReference subclass giving Kodein a runtime type key for LocalUserProvider.
 */
package app.di

import app.user.sections.LocalUserProvider
import org.kodein.di.TypeReference

class LocalUserProviderTypeToken : TypeReference<LocalUserProvider>()
