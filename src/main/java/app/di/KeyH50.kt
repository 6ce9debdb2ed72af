/*
 * Captures nested AppRepository.AppSettingsRepository as a type token for Kodein bindings.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class KeyH50 : TypeReference<AppRepository.AppSettingsRepository>()
