/*
 * Kodein TypeReference keeping RiderWarningResolver's full type for binding and lookup.
 */
package app.di

import app.usecase.RiderWarningResolver
import org.kodein.di.TypeReference

class RiderWarningResolverTypeToken : TypeReference<RiderWarningResolver>()
