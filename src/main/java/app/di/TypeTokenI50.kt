/*
 * Captures nested AppRepository.StateHandler as a Kodein type token for lookup.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenI50 : TypeReference<AppRepository.StateHandler>()
