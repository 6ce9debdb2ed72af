package app.di

import app.usecase.BlacklistedDriversMapper
import di.core.TypeToken

/**
 * Type token that keys the BlacklistedDriversMapper binding.
 */
class BlacklistedDriversMapperTypeToken : TypeToken<BlacklistedDriversMapper>() {
}
