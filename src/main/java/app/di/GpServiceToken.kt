/*
 * Kodein type key whose type argument is GpService.
 */
package app.di

import app.gp.GpService
import org.kodein.di.TypeReference

class GpServiceToken : TypeReference<GpService>()
