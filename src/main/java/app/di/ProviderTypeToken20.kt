/*
 * Captures the nested AppRepository.StateHandler type for Kodein binding keys.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class ProviderTypeToken20 : TypeReference<AppRepository.StateHandler>()
