package app.di

import app.usecase.BlacklistedDriversMapper
import di.core.TypeToken

/**
 * Type key for resolving a BlacklistedDriversMapper from the injector.
 */
internal class DependencyTypeTokenAN : TypeToken<BlacklistedDriversMapper>()
