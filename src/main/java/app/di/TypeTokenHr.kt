/*
 * Captures nested AppRepository.RiderRepository as a Kodein type token for lookup.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenHr : TypeReference<AppRepository.RiderRepository>()
