/*
 * Captures nested AppRepository.StateHandler as a Kodein type token for lookup.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenHw : TypeReference<AppRepository.StateHandler>()
