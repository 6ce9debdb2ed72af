/*
 * Captures RemoveDriverFromBlacklist, the type that ProviderBindingEp builds.
 */
package app.di

import app.drivers.blacklist.RemoveDriverFromBlacklist
import org.kodein.di.TypeReference

internal class TypeTokenFp : TypeReference<RemoveDriverFromBlacklist>()
