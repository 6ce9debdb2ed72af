/*
 * Type key for resolving a BlacklistedDriversMapper from the injector.
 */
package app.di

import app.usecase.BlacklistedDriversMapper
import org.kodein.di.TypeReference

internal class DependencyTypeTokenAN : TypeReference<BlacklistedDriversMapper>()
