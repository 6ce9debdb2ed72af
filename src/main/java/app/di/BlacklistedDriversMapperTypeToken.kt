/*
 * Captures BlacklistedDriversMapper as a runtime type for Kodein binding lookups.
 */
package app.di

import app.usecase.BlacklistedDriversMapper
import org.kodein.di.TypeReference

class BlacklistedDriversMapperTypeToken : TypeReference<BlacklistedDriversMapper>() {
}
