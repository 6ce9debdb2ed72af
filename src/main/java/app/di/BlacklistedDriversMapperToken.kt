package app.di

import app.usecase.BlacklistedDriversMapper
import di.core.TypeToken

/**
 * Captures BlacklistedDriversMapper as a reified type key for container lookups.
 */
internal class BlacklistedDriversMapperToken : TypeToken<BlacklistedDriversMapper>()
