/*
 * Captures GpService as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import gp.GpService
import org.kodein.di.TypeReference

class GpServiceTypeToken : TypeReference<GpService>()
