/*
 * Runtime-retained Kodein type key for BlacklistedDriversMapper bindings and lookups.
 */
package app.di

import app.usecase.BlacklistedDriversMapper
import org.kodein.di.TypeReference

internal class BlacklistedDriversMapperToken : TypeReference<BlacklistedDriversMapper>()
