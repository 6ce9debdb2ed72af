/*
 * Subclassing TypeReference keeps VibratorProvider as a runtime type for container lookups.
 */
package app.di

import app.payment.model.VibratorProvider
import org.kodein.di.TypeReference

class VibratorProviderTypeToken : TypeReference<VibratorProvider>()
