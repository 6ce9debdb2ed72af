/*
 * Captures the nested AppRepository.StateHandler type for Kodein lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TypeTokenEs : TypeReference<AppRepository.StateHandler>()
