/*
 * Captures the nested AppRepository.LocationTracker type for Kodein binding keys.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class ProviderTypeToken34 : TypeReference<AppRepository.LocationTracker>()
